// Stand-in for Baidu AI's OAuth token endpoint; not the vendor's code.
package com.dp.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST /oauth/2.0/token (client_credentials) issues an access token when client_id and
 * client_secret equal what the app's native-key setting gives (smartscanner.native.a1 / a2).
 * The Baidu API stand-ins accept only tokens issued here.
 */
final class BaiduAuth implements HttpHandler {
    static final long EXPIRES_IN = 2592000L;
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange.getRequestURI().getRawQuery());
        form.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String id = System.getProperty("smartscanner.native.a1", "");
        String secret = System.getProperty("smartscanner.native.a2", "");
        if (!"client_credentials".equals(form.get("grant_type")) || id.isEmpty()
                || !id.equals(form.get("client_id")) || !secret.equals(form.get("client_secret"))) {
            StandInServer.send(exchange, 401, "application/json",
                    "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}");
            return;
        }
        String token = "24." + UUID.randomUUID().toString().replace("-", "");
        TOKENS.add(token);
        StandInServer.send(exchange, 200, "application/json",
                "{\"access_token\":\"" + token + "\",\"expires_in\":" + EXPIRES_IN + "}");
    }

    /**
     * True when the request carries a token issued here; otherwise answers as Baidu does for a bad
     * token (error_code 110) and returns false.
     */
    static boolean check(HttpExchange exchange) throws IOException {
        String token = form(exchange.getRequestURI().getRawQuery()).get("access_token");
        if (token != null && TOKENS.contains(token)) {
            return true;
        }
        StandInServer.send(exchange, 401, "application/json",
                "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}");
        return false;
    }

    /** Parses an application/x-www-form-urlencoded string. */
    static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
