// Stand-in for the subscription backend's product config and Alipay order routes; not the vendor's code.
package com.dp.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST with a flat JSON body, as the app's SubsActivity and DpSubsApi send it:
 * /subs/v1/get_dual_version_info {contentId} gives that product set from the data file
 * subs_products.json ({contentId: {selectedItem, items}}) as {code, msg, data: {multiContent}};
 * /pay/v1/get_product_token {itemId, accountId | token, ...} gives {code, msg, data: {token}}, token
 * being a signed Alipay app-pay order string for that item at the catalogue's price. Only a logged-in
 * account gets an order: the accountId must be known to the account routes (or the one-key token
 * must log one in there). Orders are only issued: nothing here takes a payment or marks anyone paid.
 * Every reply is HTTP 200; code 200 is success.
 */
final class SubsRoutes implements HttpHandler {
    private static final Logger LOG = Logger.getLogger("stand-in subs");
    private static final String PRODUCTS = "subs_products.json";

    private final StandInServer server;
    private final HttpClient http = HttpClient.newHttpClient();
    /** The merchant key orders are signed with; made per server. */
    private final KeyPair merchantKey;

    SubsRoutes(StandInServer server) {
        this.server = server;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            merchantKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> body = AccountRoutes.flatJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String reply;
        switch (path) {
            case "/subs/v1/get_dual_version_info" -> reply = productConfig(body.get("contentId"));
            case "/pay/v1/get_product_token" -> reply = productToken(body);
            default -> {
                StandInServer.send(exchange, 404, "text/plain", "no subs route " + path);
                return;
            }
        }
        StandInServer.send(exchange, 200, "application/json", reply);
    }

    private String productConfig(String contentId) throws IOException {
        String content = contentId == null ? null : objectAt(catalogue(), contentId);
        if (content == null) {
            return error(404, "商品配置不存在");
        }
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"multiContent\":" + content + "}}";
    }

    private String productToken(Map<String, String> body) throws IOException {
        String accountId = loggedInAccount(body.get("accountId"), body.get("token"));
        if (accountId == null) {
            return error(401, "请先登录");
        }
        String item = body.get("itemId") == null ? null : item(catalogue(), body.get("itemId"));
        if (item == null) {
            return error(404, "商品不存在");
        }
        int price = Integer.parseInt(field(item, "discountPrice", "0"));
        String orderNo = UUID.randomUUID().toString().replace("-", "");
        String bizContent = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\""
                + String.format("%d.%02d", price / 100, price % 100) + "\",\"subject\":\""
                + field(item, "title", "VIP").replace("\"", "") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        LOG.info("order " + orderNo + " for account " + accountId + ": " + bizContent);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"" + orderString(bizContent).replace("\"", "\\\"") + "\"}}";
    }

    /**
     * The id of the logged-in account the request names, asked of the account routes: a known
     * accountId, or the account a one-key token logs in. Null when neither.
     */
    private String loggedInAccount(String accountId, String oneKeyToken) throws IOException {
        if (accountId != null && !accountId.isEmpty()) {
            String info = account("v1/get_account_info", "accountId", accountId);
            return info.contains("\"code\":200") ? accountId : null;
        }
        if (oneKeyToken != null && !oneKeyToken.isEmpty()) {
            String login = account("v1/one_click_login", "token", oneKeyToken);
            Matcher m = Pattern.compile("\"userAccount\":\\{\"id\":\"([^\"]+)\"").matcher(login);
            return login.contains("\"code\":200") && m.find() ? m.group(1) : null;
        }
        return null;
    }

    private String account(String route, String key, String value) throws IOException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.origin() + "/account/" + route))
                .POST(HttpRequest.BodyPublishers.ofString("{\"" + key + "\":\"" + value.replace("\"", "") + "\"}"))
                .header("Content-Type", "application/json")
                .build();
        try {
            return http.send(request, HttpResponse.BodyHandlers.ofString()).body();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    /** The app-pay order string: the sorted, URL-encoded parameters plus their RSA2 signature. */
    private String orderString(String bizContent) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", "standin");
        params.put("biz_content", bizContent);
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        params.put("version", "1.0");
        StringBuilder signed = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (signed.length() > 0) {
                signed.append('&');
                order.append('&');
            }
            signed.append(e.getKey()).append('=').append(e.getValue());
            order.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        try {
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initSign(merchantKey.getPrivate());
            rsa.update(signed.toString().getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(rsa.sign());
            return order.append("&sign=").append(URLEncoder.encode(sign, StandardCharsets.UTF_8)).toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String catalogue() throws IOException {
        byte[] data = server.data(PRODUCTS);
        if (data == null) {
            throw new IOException("no data file " + PRODUCTS);
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /** The item object (items are flat) whose id is itemId, or null. */
    private static String item(String catalogue, String itemId) {
        Matcher m = Pattern.compile("\\{[^{}]*\"id\"\\s*:\\s*" + Pattern.quote(itemId) + "(?![\\d.])[^{}]*}").matcher(catalogue);
        return m.find() ? m.group() : null;
    }

    /** A string or number member of a flat object, or fallback. */
    private static String field(String object, String name, String fallback) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"([^\"]*)\"|(-?\\d+))").matcher(object);
        return !m.find() ? fallback : m.group(2) != null ? m.group(2) : m.group(3);
    }

    /** The JSON object that is the value of key in json, braces balanced, or null. */
    private static String objectAt(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\\{").matcher(json);
        if (!m.find()) {
            return null;
        }
        int start = m.end() - 1;
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return json.substring(start, i + 1);
            }
        }
        return null;
    }

    private static String error(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}";
    }
}
