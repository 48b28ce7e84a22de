// Stand-in for the ZhunMou counting API (POST /ai/distinguish_v2); not the vendor's code.
package com.dp.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /ai/distinguish_v2 with the JSON body {file_link, mode_type, on_mini_filter} and the headers
 * Access-Key, Timestamp and Signature. The key must equal the native-key setting
 * smartscanner.native.b1, and the signature must be URL-encoded Base64 of HMAC-SHA256("ts\nsecret")
 * keyed with the secret smartscanner.native.b2, with ts within five minutes of now. The image is
 * fetched from file_link and its separate dark objects are counted: pixels darker than the
 * image's Otsu threshold, joined 8-connected, each blob at least {@link #minArea} pixels; with
 * on_mini_filter 1, blobs under a fifth of the median blob are dropped as specks too. Every
 * mode_type is counted this way. The answer is {err_code:0, err_msg, results:[{x1,y1,...,x4,y4}]},
 * corners clockwise from the top-left; failures answer an HTTP error with a non-zero err_code.
 */
final class ZhunMouRoutes implements HttpHandler {
    static final long MAX_CLOCK_SKEW_MS = 300_000L;

    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            fail(exchange, 405, 405, "method not allowed");
            return;
        }
        String key = System.getProperty("smartscanner.native.b1", "");
        String secret = System.getProperty("smartscanner.native.b2", "");
        String ts = exchange.getRequestHeaders().getFirst("Timestamp");
        String signature = exchange.getRequestHeaders().getFirst("Signature");
        if (key.isEmpty() || !key.equals(exchange.getRequestHeaders().getFirst("Access-Key"))) {
            fail(exchange, 401, 401, "invalid access key");
            return;
        }
        try {
            if (ts == null || Math.abs(System.currentTimeMillis() - Long.parseLong(ts)) > MAX_CLOCK_SKEW_MS) {
                fail(exchange, 401, 402, "timestamp expired");
                return;
            }
        } catch (NumberFormatException e) {
            fail(exchange, 401, 402, "timestamp expired");
            return;
        }
        if (!sign(ts, secret).equals(signature)) {
            fail(exchange, 401, 403, "signature mismatch");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String link = jsonString(body, "file_link");
        if (link == null || link.isEmpty()) {
            fail(exchange, 400, 400, "file_link required");
            return;
        }
        BufferedImage image;
        try {
            HttpResponse<byte[]> got = http.send(HttpRequest.newBuilder(URI.create(link)).GET().build(),
                    HttpResponse.BodyHandlers.ofByteArray());
            image = got.statusCode() == 200 ? ImageIO.read(new ByteArrayInputStream(got.body())) : null;
        } catch (IOException | IllegalArgumentException e) {
            image = null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            image = null;
        }
        if (image == null) {
            fail(exchange, 400, 404, "file_link could not be fetched as an image");
            return;
        }
        List<int[]> boxes = count(image, "1".equals(jsonNumber(body, "on_mini_filter")));
        StringBuilder out = new StringBuilder("{\"err_code\":0,\"err_msg\":\"success\",\"results\":[");
        for (int i = 0; i < boxes.size(); i++) {
            int[] b = boxes.get(i);
            out.append(i == 0 ? "" : ",").append(String.format(
                    "{\"x1\":%d,\"y1\":%d,\"x2\":%d,\"y2\":%d,\"x3\":%d,\"y3\":%d,\"x4\":%d,\"y4\":%d}",
                    b[0], b[1], b[2], b[1], b[2], b[3], b[0], b[3]));
        }
        StandInServer.send(exchange, 200, "application/json", out.append("]}").toString());
    }

    /** Smallest blob counted as an object: 9 pixels, or one in 20,000 of the image if that is more. */
    static int minArea(int width, int height) {
        return Math.max(9, (int) ((long) width * height / 20_000));
    }

    /** Boxes {left, top, right, bottom} (right/bottom exclusive) of the separate dark blobs. */
    static List<int[]> count(BufferedImage image, boolean miniFilter) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] lum = new int[w * h];
        int[] histogram = new int[256];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = image.getRGB(x, y);
                int a = argb >>> 24;
                int l = (299 * ((argb >> 16) & 255) + 587 * ((argb >> 8) & 255) + 114 * (argb & 255)) / 1000;
                // Transparent pixels count as the (white) background.
                l = (l * a + 255 * (255 - a)) / 255;
                lum[y * w + x] = l;
                histogram[l]++;
            }
        }
        int threshold = otsu(histogram, w * h);
        List<int[]> blobs = new ArrayList<>();
        if (threshold < 0) {
            return blobs;
        }
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        int min = minArea(w, h);
        List<Integer> areas = new ArrayList<>();
        for (int start = 0; start < w * h; start++) {
            if (seen[start] || lum[start] > threshold) {
                continue;
            }
            int top = 0;
            stack[top++] = start;
            seen[start] = true;
            int area = 0;
            int left = w, right = -1, up = h, down = -1;
            while (top > 0) {
                int p = stack[--top];
                int px = p % w;
                int py = p / w;
                area++;
                left = Math.min(left, px);
                right = Math.max(right, px);
                up = Math.min(up, py);
                down = Math.max(down, py);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = px + dx;
                        int ny = py + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) {
                            continue;
                        }
                        int q = ny * w + nx;
                        if (!seen[q] && lum[q] <= threshold) {
                            seen[q] = true;
                            stack[top++] = q;
                        }
                    }
                }
            }
            if (area >= min) {
                blobs.add(new int[] {left, up, right + 1, down + 1, area});
                areas.add(area);
            }
        }
        if (miniFilter && !blobs.isEmpty()) {
            areas.sort(null);
            int median = areas.get(areas.size() / 2);
            blobs.removeIf(b -> b[4] * 5 < median);
        }
        return blobs;
    }

    /**
     * Otsu's threshold: the grey level that best splits the histogram into dark and light. -1 when
     * the image has a single level, so nothing stands out from the background.
     */
    static int otsu(int[] histogram, int total) {
        long sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += (long) i * histogram[i];
        }
        long sumDark = 0;
        int dark = 0;
        double best = -1;
        int threshold = -1;
        for (int t = 0; t < 255; t++) {
            dark += histogram[t];
            sumDark += (long) t * histogram[t];
            int light = total - dark;
            if (dark == 0 || light == 0) {
                continue;
            }
            double meanDark = (double) sumDark / dark;
            double meanLight = (double) (sum - sumDark) / light;
            double between = (double) dark * light * (meanDark - meanLight) * (meanDark - meanLight);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        return threshold;
    }

    static String sign(String ts, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal((ts + "\n" + secret).getBytes(StandardCharsets.UTF_8));
            return URLEncoder.encode(Base64.getEncoder().encodeToString(hash), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void fail(HttpExchange exchange, int status, int code, String message) throws IOException {
        StandInServer.send(exchange, status, "application/json",
                "{\"err_code\":" + code + ",\"err_msg\":\"" + message + "\",\"results\":null}");
    }

    /** The string value of a top-level field of a flat JSON object, unescaped; null when absent. */
    static String jsonString(String json, String field) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(field) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            return null;
        }
        String raw = m.group(1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c != '\\') {
                out.append(c);
                continue;
            }
            char e = raw.charAt(++i);
            switch (e) {
                case 'n' -> out.append('\n');
                case 't' -> out.append('\t');
                case 'r' -> out.append('\r');
                case 'b' -> out.append('\b');
                case 'f' -> out.append('\f');
                case 'u' -> {
                    out.append((char) Integer.parseInt(raw.substring(i + 1, i + 5), 16));
                    i += 4;
                }
                default -> out.append(e);
            }
        }
        return out.toString();
    }

    /** The number value of a top-level field of a flat JSON object, as written; null when absent. */
    static String jsonNumber(String json, String field) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(field) + "\"\\s*:\\s*(-?[0-9.eE+-]+)").matcher(json);
        return m.find() ? m.group(1) : null;
    }
}
