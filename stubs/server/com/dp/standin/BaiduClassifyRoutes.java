// Stand-in for Baidu AI's image classification (POST /rest/2.0/image-classify/...: v2/advanced_general,
// v1/plant, v1/animal, v1/classify/ingredient, v2/dish, v2/logo); not the vendor's code.
package com.dp.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

/**
 * No package here classifies images, so this stand-in names what it can see: the dominant colours
 * of the posted image (form field image, Base64). Each colour that covers at least 2% of the
 * image becomes a candidate "<colour> <category>" (for example "green plant" on v1/plant), ranked by
 * the share of pixels it covers, which is also its score. Every candidate carries a baike_info
 * whose baike_url is a placeholder page for that keyword. At most five candidates are given.
 * Only tokens issued by BaiduAuth are accepted. Errors come as Baidu's error_code / error_msg.
 */
final class BaiduClassifyRoutes implements HttpHandler {
    static final String PREFIX = "/rest/2.0/image-classify/";
    /** The placeholder encyclopedia a candidate links to. */
    static final String BAIKE = "https://baike.example/item/";
    private static final int MAX_RESULTS = 5;
    private static final double MIN_SHARE = 0.02;
    /** Route (after the prefix) to the category word its candidates are named with. */
    private static final Map<String, String> CATEGORIES = new LinkedHashMap<>();

    static {
        CATEGORIES.put("v2/advanced_general", "object");
        CATEGORIES.put("v1/plant", "plant");
        CATEGORIES.put("v1/animal", "animal");
        CATEGORIES.put("v1/classify/ingredient", "ingredient");
        CATEGORIES.put("v2/dish", "dish");
        CATEGORIES.put("v2/logo", "logo");
    }

    BaiduClassifyRoutes(StandInServer server) {
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInServer.send(exchange, 405, "text/plain", "POST only");
            return;
        }
        String category = CATEGORIES.get(exchange.getRequestURI().getPath().substring(PREFIX.length()));
        if (category == null) {
            error(exchange, 3, "Unsupported openapi method");
            return;
        }
        if (!BaiduAuth.check(exchange)) {
            return;
        }
        Map<String, String> form = BaiduAuth.form(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String image = form.get("image");
        if (image == null || image.isEmpty()) {
            error(exchange, 216200, "empty image");
            return;
        }
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)));
        } catch (IllegalArgumentException | IOException e) {
            img = null;
        }
        if (img == null) {
            error(exchange, 216201, "image format error");
            return;
        }
        StringBuilder json = new StringBuilder("{\"log_id\":")
                .append(ThreadLocalRandom.current().nextLong(1L, Long.MAX_VALUE))
                .append(",\"result\":[");
        List<Map.Entry<String, Double>> ranked = dominantColours(img);
        for (int i = 0; i < ranked.size(); i++) {
            String colour = ranked.get(i).getKey();
            double share = ranked.get(i).getValue();
            String keyword = colour + " " + category;
            if (i > 0) {
                json.append(',');
            }
            json.append("{\"keyword\":\"").append(keyword)
                    .append("\",\"score\":").append(String.format(Locale.ROOT, "%.4f", share))
                    .append(",\"root\":\"").append(category).append('-').append(colour)
                    .append("\",\"baike_info\":{\"baike_url\":\"").append(BAIKE)
                    .append(URLEncoder.encode(keyword, StandardCharsets.UTF_8).replace("+", "%20"))
                    .append("\",\"description\":\"")
                    .append(String.format(Locale.ROOT, "%s covers %.0f%% of the image.", colour, share * 100))
                    .append("\",\"image_url\":\"\"}}");
        }
        json.append("],\"result_num\":").append(ranked.size()).append('}');
        StandInServer.send(exchange, 200, "application/json", json.toString());
    }

    /** Colour names covering at least MIN_SHARE of the pixels, largest share first, at most MAX_RESULTS. */
    static List<Map.Entry<String, Double>> dominantColours(BufferedImage img) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        // Every pixel of a small image; a grid of about 200x200 samples of a large one.
        int stepX = Math.max(1, img.getWidth() / 200);
        int stepY = Math.max(1, img.getHeight() / 200);
        int total = 0;
        float[] hsb = new float[3];
        for (int y = 0; y < img.getHeight(); y += stepY) {
            for (int x = 0; x < img.getWidth(); x += stepX) {
                int argb = img.getRGB(x, y);
                if ((argb >>> 24) < 128) {
                    continue; // transparent pixels show no colour
                }
                Color.RGBtoHSB((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, hsb);
                counts.merge(name(hsb[0] * 360f, hsb[1], hsb[2]), 1, Integer::sum);
                total++;
            }
        }
        List<Map.Entry<String, Double>> ranked = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            double share = e.getValue() / (double) total;
            if (share >= MIN_SHARE) {
                ranked.add(Map.entry(e.getKey(), share));
            }
        }
        ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        return ranked.size() > MAX_RESULTS ? ranked.subList(0, MAX_RESULTS) : ranked;
    }

    /** The everyday name of a colour given as hue (degrees), saturation and brightness. */
    static String name(float hue, float sat, float bri) {
        if (bri < 0.2f) {
            return "black";
        }
        if (sat < 0.15f) {
            return bri > 0.85f ? "white" : "grey";
        }
        if (hue < 15f || hue >= 345f) {
            return bri < 0.55f ? "brown" : "red";
        }
        if (hue < 45f) {
            return bri < 0.6f ? "brown" : "orange";
        }
        if (hue < 70f) {
            return "yellow";
        }
        if (hue < 165f) {
            return "green";
        }
        if (hue < 195f) {
            return "cyan";
        }
        if (hue < 255f) {
            return "blue";
        }
        if (hue < 290f) {
            return "purple";
        }
        return "pink";
    }

    private static void error(HttpExchange exchange, int code, String msg) throws IOException {
        StandInServer.send(exchange, 200, "application/json",
                "{\"error_code\":" + code + ",\"error_msg\":\"" + msg + "\"}");
    }
}
