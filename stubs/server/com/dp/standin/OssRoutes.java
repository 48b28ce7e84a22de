// Stand-in for Aliyun OSS (the object PUT/GET the OSS Android SDK sends, and presigned GET URLs)
// and for the app's STS token URL that hands out the temporary OSS credentials; not the vendor's code.
package com.dp.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET {@value #TOKEN_PATH} (with a pkg header) issues STS credentials as {data:{ak,sk,token,expire}},
 * expire in epoch milliseconds. Any other path is an object in a bucket, addressed path-style
 * (/bucket/key, as the SDK does for an IP endpoint): PUT stores the body, GET and HEAD serve it.
 * Objects put here live in memory; a GET of one never put here is served from the data file
 * oss/bucket/key. Requests must carry credentials issued here: a security token header with an
 * Authorization naming the issued access key id (V1 "OSS ak:..." or V4 "Credential=ak/..."), or a
 * presigned query (V4 x-oss-credential, or V1 OSSAccessKeyId) that has not expired. Signatures
 * themselves are not checked.
 */
final class OssRoutes implements HttpHandler {
    static final String TOKEN_PATH = "/scan/api/st/resp/v1";
    /** How long issued credentials last. */
    static final long TOKEN_LIFETIME_MS = 3_600_000L;

    private final StandInServer server;
    /** Issued access key id -> {secret, security token, expiry millis}. */
    private final Map<String, String[]> credentials = new ConcurrentHashMap<>();
    /** "bucket/key" -> object bytes / content type. */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    OssRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals(TOKEN_PATH)) {
            issueToken(exchange);
            return;
        }
        int slash = path.indexOf('/', 1);
        if (slash < 0 || slash == path.length() - 1) {
            error(exchange, 400, "InvalidObjectName", "No object key in " + path);
            return;
        }
        String bucket = path.substring(1, slash);
        String key = path.substring(slash + 1);
        if (!authorized(exchange)) {
            return;
        }
        String name = bucket + "/" + key;
        switch (exchange.getRequestMethod()) {
            case "PUT" -> {
                byte[] body = exchange.getRequestBody().readAllBytes();
                objects.put(name, body);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                types.put(name, type == null ? "application/octet-stream" : type);
                exchange.getResponseHeaders().set("ETag", etag(body));
                exchange.getResponseHeaders().set("x-oss-request-id", requestId());
                StandInServer.send(exchange, 200, "application/xml", new byte[0]);
            }
            case "GET", "HEAD" -> {
                byte[] body = objects.get(name);
                String type = types.getOrDefault(name, "application/octet-stream");
                if (body == null) {
                    body = server.data("oss/" + name);
                }
                if (body == null) {
                    error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                exchange.getResponseHeaders().set("ETag", etag(body));
                exchange.getResponseHeaders().set("x-oss-request-id", requestId());
                if (exchange.getRequestMethod().equals("HEAD")) {
                    exchange.getResponseHeaders().set("Content-Type", type);
                    exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    StandInServer.send(exchange, 200, type, body);
                }
            }
            default -> error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed.");
        }
    }

    private void issueToken(HttpExchange exchange) throws IOException {
        String pkg = exchange.getRequestHeaders().getFirst("pkg");
        if (!"GET".equals(exchange.getRequestMethod()) || pkg == null || pkg.isEmpty()) {
            StandInServer.send(exchange, 400, "application/json", "{\"code\":400,\"msg\":\"pkg header required\"}");
            return;
        }
        String ak = "STS." + UUID.randomUUID().toString().replace("-", "");
        String sk = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID() + "." + UUID.randomUUID();
        long expire = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        credentials.put(ak, new String[] {sk, token, String.valueOf(expire)});
        StandInServer.send(exchange, 200, "application/json", "{\"code\":0,\"data\":{\"ak\":\"" + ak
                + "\",\"sk\":\"" + sk + "\",\"token\":\"" + token + "\",\"expire\":" + expire + "}}");
    }

    /** True when the request carries live credentials issued here; otherwise answers as OSS does and returns false. */
    private boolean authorized(HttpExchange exchange) throws IOException {
        Map<String, String> query = BaiduAuth.form(exchange.getRequestURI().getRawQuery());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String ak = null;
        String token;
        if (auth != null) {
            if (auth.startsWith("OSS4-HMAC-SHA256")) {
                int at = auth.indexOf("Credential=");
                ak = at < 0 ? null : auth.substring(at + "Credential=".length()).split("/", 2)[0];
            } else if (auth.startsWith("OSS ")) {
                ak = auth.substring(4).split(":", 2)[0];
            }
            token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
        } else if (query.containsKey("x-oss-credential")) {
            ak = query.get("x-oss-credential").split("/", 2)[0];
            token = query.get("x-oss-security-token");
            try {
                LocalDateTime date = LocalDateTime.parse(query.get("x-oss-date"),
                        DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"));
                long expires = Long.parseLong(query.get("x-oss-expires"));
                if (Instant.now().isAfter(date.toInstant(ZoneOffset.UTC).plusSeconds(expires))) {
                    error(exchange, 403, "AccessDenied", "Request has expired.");
                    return false;
                }
            } catch (RuntimeException e) {
                error(exchange, 403, "AccessDenied", "Invalid x-oss-date or x-oss-expires.");
                return false;
            }
        } else if (query.containsKey("OSSAccessKeyId")) {
            ak = query.get("OSSAccessKeyId");
            token = query.get("security-token");
            String expires = query.get("Expires");
            if (expires == null || System.currentTimeMillis() / 1000 > Long.parseLong(expires)) {
                error(exchange, 403, "AccessDenied", "Request has expired.");
                return false;
            }
        } else {
            error(exchange, 403, "AccessDenied", "You have no right to access this object.");
            return false;
        }
        String[] issued = ak == null ? null : credentials.get(ak);
        if (issued == null || System.currentTimeMillis() > Long.parseLong(issued[2])) {
            error(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            return false;
        }
        if (!issued[1].equals(token)) {
            error(exchange, 403, "InvalidSecurityToken", "The security token you provided is invalid.");
            return false;
        }
        return true;
    }

    /** An OSS error body. */
    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String id = requestId();
        exchange.getResponseHeaders().set("x-oss-request-id", id);
        StandInServer.send(exchange, status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<Error><Code>" + code + "</Code><Message>" + message + "</Message><RequestId>" + id
                + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase();
    }

    private static String etag(byte[] body) {
        try {
            return "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
