// Stand-in for Baidu AI's document image calls (doc_crop_enhance, remove_handwriting,
// remove_moire, doc_repair); not the vendor's code.
package com.dp.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * POST with ?access_token= (issued by {@link BaiduAuth}) and a JSON or form body carrying
 * "image" (base64 JPEG/PNG/BMP). The image is processed here and sent back as base64 JPEG in
 * "image_processed":
 * <ul>
 * <li>doc_crop_enhance: finds the page (the largest bright region against the background),
 * returns its four corners in "points" (top-left, top-right, bottom-right, bottom-left, in the
 * posted image's pixels), and with scan_type 2 or 3 warps that quadrilateral to an upright
 * rectangle; enhance_type 1 brightens, 2 whitens the paper and stretches contrast, 3 makes it
 * black and white, 0 leaves the colours.</li>
 * <li>remove_handwriting: paints coloured ink strokes (saturated pixels) with the paper colour.</li>
 * <li>remove_moire: a 3x3 median filter, which takes out fine screen patterns.</li>
 * <li>doc_repair: evens out shadows by dividing by the local paper brightness.</li>
 * </ul>
 * A PDF sent as "pdf_file" (base64) is rendered with PDFBox (test scope) at 72 dpi, one pixel
 * per point, and page "pdf_file_num" (1-based, default 1) is processed as the image. A file that
 * is no readable PDF, a page it does not have, or an image that does not decode gets Baidu's
 * image-format error.
 */
final class BaiduEnhanceRoutes implements HttpHandler {
    /** The paths the app calls, each registered as a full path. */
    static final String[] PATHS = {
            "/rest/2.0/ocr/v1/doc_crop_enhance",
            "/rest/2.0/ocr/v1/remove_handwriting",
            "/rest/2.0/image-process/v1/remove_moire",
            "/rest/2.0/image-process/v1/doc_repair",
    };
    private static final AtomicLong LOG_ID = new AtomicLong(System.currentTimeMillis());

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!BaiduAuth.check(exchange)) {
            return;
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange);
        String image = params.get("image");
        String pdf = params.get("pdf_file");
        if ((image == null || image.isEmpty()) && (pdf == null || pdf.isEmpty())) {
            error(exchange, 216101, "param[image] not exist");
            return;
        }
        BufferedImage src;
        try {
            src = image != null && !image.isEmpty()
                    ? ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)))
                    : pdfPage(Base64.getMimeDecoder().decode(pdf), intParam(params, "pdf_file_num", 1));
        } catch (IllegalArgumentException | IOException e) {
            src = null;
        }
        if (src == null) {
            error(exchange, 216201, "image format error");
            return;
        }
        int[][] corners = null;
        BufferedImage out;
        if (path.endsWith("/doc_crop_enhance")) {
            corners = findPage(src);
            int scanType = intParam(params, "scan_type", 3);
            out = scanType >= 2 ? warp(src, corners) : src;
            switch (intParam(params, "enhance_type", 0)) {
                case 1 -> out = brighten(out);
                case 2 -> out = whiten(out);
                case 3 -> out = blackWhite(whiten(out));
                default -> { }
            }
        } else if (path.endsWith("/remove_handwriting")) {
            out = removeColouredInk(src);
        } else if (path.endsWith("/remove_moire")) {
            out = median3(src);
        } else {
            out = flattenShadows(src);
        }
        StringBuilder json = new StringBuilder("{\"log_id\":").append(LOG_ID.incrementAndGet())
                .append(",\"image_processed\":\"").append(jpegBase64(out)).append('"');
        if (corners != null) {
            json.append(",\"points\":[");
            for (int i = 0; i < 4; i++) {
                json.append(i == 0 ? "" : ",").append("{\"x\":").append(corners[i][0])
                        .append(",\"y\":").append(corners[i][1]).append('}');
            }
            json.append(']');
        }
        StandInServer.send(exchange, 200, "application/json", json.append('}').toString());
    }

    private static void error(HttpExchange exchange, int code, String msg) throws IOException {
        StandInServer.send(exchange, 200, "application/json", "{\"log_id\":" + LOG_ID.incrementAndGet()
                + ",\"error_code\":" + code + ",\"error_msg\":\"" + msg + "\"}");
    }

    // ---- request ----

    /** The body's fields: a flat JSON object (as the app sends) or a urlencoded form. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!body.startsWith("{")) {
            return BaiduAuth.form(body);
        }
        // A flat object: "key": "string" | number | true | false, separated by commas.
        Map<String, String> map = new HashMap<>();
        int i = 1, n = body.length();
        while (i < n) {
            int k0 = body.indexOf('"', i);
            if (k0 < 0) break;
            int k1 = body.indexOf('"', k0 + 1);
            int colon = body.indexOf(':', k1 + 1);
            if (k1 < 0 || colon < 0) break;
            String key = body.substring(k0 + 1, k1);
            int v = colon + 1;
            while (v < n && Character.isWhitespace(body.charAt(v))) v++;
            if (v < n && body.charAt(v) == '"') {
                StringBuilder sb = new StringBuilder();
                int j = v + 1;
                for (; j < n && body.charAt(j) != '"'; j++) {
                    char ch = body.charAt(j);
                    if (ch == '\\' && j + 1 < n) {
                        char e = body.charAt(++j);
                        sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e);
                    } else {
                        sb.append(ch);
                    }
                }
                map.put(key, sb.toString());
                i = j + 1;
            } else {
                int j = v;
                while (j < n && body.charAt(j) != ',' && body.charAt(j) != '}') j++;
                map.put(key, body.substring(v, j).trim());
                i = j + 1;
            }
        }
        return map;
    }

    /** Page num (1-based) of the PDF, or null when the document has no such page. */
    private static BufferedImage pdfPage(byte[] pdf, int num) throws IOException {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            if (num < 1 || num > doc.getNumberOfPages()) {
                return null;
            }
            return new PDFRenderer(doc).renderImage(num - 1, 1f, ImageType.RGB);
        }
    }

    private static int intParam(Map<String, String> p, String name, int def) {
        try {
            return p.containsKey(name) ? Integer.parseInt(p.get(name).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String jpegBase64(BufferedImage img) throws IOException {
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(img, 0, 0, null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", bytes);
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    // ---- page corners ----

    private static int luma(int rgb) {
        return (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
    }

    /**
     * Corners of the page: Otsu's threshold splits bright paper from the background, the largest
     * bright 4-connected region (on an image scaled to at most 256 px) is the page, and its
     * extreme points along the diagonals are the corners. Without a clear split the whole image
     * is the page.
     */
    static int[][] findPage(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int step = Math.max(1, Math.max(w, h) / 256);
        int sw = (w + step - 1) / step, sh = (h + step - 1) / step;
        int[] lum = new int[sw * sh];
        int[] hist = new int[256];
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int l = luma(img.getRGB(Math.min(w - 1, x * step), Math.min(h - 1, y * step)));
                lum[y * sw + x] = l;
                hist[l]++;
            }
        }
        int t = otsu(hist, lum.length);
        int[][] whole = {{0, 0}, {w - 1, 0}, {w - 1, h - 1}, {0, h - 1}};
        if (t < 0) {
            return whole;
        }
        // Largest bright region.
        int[] label = new int[lum.length];
        int best = 0, bestSize = 0, next = 0;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < lum.length; i++) {
            if (lum[i] <= t || label[i] != 0) continue;
            int id = ++next, size = 0;
            label[i] = id;
            queue.add(i);
            while (!queue.isEmpty()) {
                int p = queue.poll();
                size++;
                int px = p % sw, py = p / sw;
                int[] nb = {px > 0 ? p - 1 : -1, px < sw - 1 ? p + 1 : -1, py > 0 ? p - sw : -1, py < sh - 1 ? p + sw : -1};
                for (int q : nb) {
                    if (q >= 0 && label[q] == 0 && lum[q] > t) {
                        label[q] = id;
                        queue.add(q);
                    }
                }
            }
            if (size > bestSize) {
                bestSize = size;
                best = id;
            }
        }
        // A page smaller than 5% of the picture is no page.
        if (bestSize * 20 < lum.length) {
            return whole;
        }
        int[] tl = null, tr = null, br = null, bl = null;
        for (int i = 0; i < lum.length; i++) {
            if (label[i] != best) continue;
            int x = i % sw, y = i / sw;
            if (tl == null || x + y < tl[0] + tl[1]) tl = new int[]{x, y};
            if (br == null || x + y > br[0] + br[1]) br = new int[]{x, y};
            if (tr == null || x - y > tr[0] - tr[1]) tr = new int[]{x, y};
            if (bl == null || x - y < bl[0] - bl[1]) bl = new int[]{x, y};
        }
        int[][] c = {tl, tr, br, bl};
        for (int[] p : c) {
            p[0] = Math.min(w - 1, p[0] * step + (p[0] == sw - 1 ? step - 1 : 0));
            p[1] = Math.min(h - 1, p[1] * step + (p[1] == sh - 1 ? step - 1 : 0));
        }
        return c;
    }

    /** Otsu's threshold, or -1 when the two classes are too close to tell paper from background. */
    private static int otsu(int[] hist, int total) {
        double sum = 0;
        for (int i = 0; i < 256; i++) sum += (double) i * hist[i];
        double sumB = 0, best = -1;
        int wB = 0, t = -1;
        for (int i = 0; i < 256; i++) {
            wB += hist[i];
            if (wB == 0) continue;
            int wF = total - wB;
            if (wF == 0) break;
            sumB += (double) i * hist[i];
            double mB = sumB / wB, mF = (sum - sumB) / wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                t = i;
            }
        }
        if (t < 0) return -1;
        // Class means must differ by at least 24 grey levels.
        double sB = 0, sF = 0;
        int nB = 0, nF = 0;
        for (int i = 0; i < 256; i++) {
            if (i <= t) { sB += (double) i * hist[i]; nB += hist[i]; } else { sF += (double) i * hist[i]; nF += hist[i]; }
        }
        if (nB == 0 || nF == 0 || sF / nF - sB / nB < 24) return -1;
        return t;
    }

    // ---- perspective crop ----

    /** Maps the quadrilateral c (tl, tr, br, bl) onto an upright rectangle of its edge lengths. */
    static BufferedImage warp(BufferedImage src, int[][] c) {
        int ow = (int) Math.round(Math.max(dist(c[0], c[1]), dist(c[3], c[2]))) + 1;
        int oh = (int) Math.round(Math.max(dist(c[0], c[3]), dist(c[1], c[2]))) + 1;
        ow = Math.max(1, ow);
        oh = Math.max(1, oh);
        double[] hm = homography(new double[][]{{0, 0}, {ow - 1, 0}, {ow - 1, oh - 1}, {0, oh - 1}}, c);
        BufferedImage out = new BufferedImage(ow, oh, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < oh; y++) {
            for (int x = 0; x < ow; x++) {
                double d = hm[6] * x + hm[7] * y + 1;
                double sx = (hm[0] * x + hm[1] * y + hm[2]) / d;
                double sy = (hm[3] * x + hm[4] * y + hm[5]) / d;
                out.setRGB(x, y, bilinear(src, sx, sy));
            }
        }
        return out;
    }

    private static double dist(int[] a, int[] b) {
        return Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    /** The 3x3 homography (h33 = 1) taking each from[i] to to[i]. */
    private static double[] homography(double[][] from, int[][] to) {
        double[][] a = new double[8][9];
        for (int i = 0; i < 4; i++) {
            double x = from[i][0], y = from[i][1], u = to[i][0], v = to[i][1];
            a[2 * i] = new double[]{x, y, 1, 0, 0, 0, -u * x, -u * y, u};
            a[2 * i + 1] = new double[]{0, 0, 0, x, y, 1, -v * x, -v * y, v};
        }
        for (int col = 0; col < 8; col++) {
            int piv = col;
            for (int r = col + 1; r < 8; r++) if (Math.abs(a[r][col]) > Math.abs(a[piv][col])) piv = r;
            double[] tmp = a[col]; a[col] = a[piv]; a[piv] = tmp;
            if (Math.abs(a[col][col]) < 1e-12) {
                // Degenerate corners: identity-like scale onto the bounding box.
                return new double[]{1, 0, to[0][0], 0, 1, to[0][1], 0, 0};
            }
            for (int r = 0; r < 8; r++) {
                if (r == col) continue;
                double f = a[r][col] / a[col][col];
                for (int k = col; k < 9; k++) a[r][k] -= f * a[col][k];
            }
        }
        double[] h = new double[8];
        for (int i = 0; i < 8; i++) h[i] = a[i][8] / a[i][i];
        return h;
    }

    private static int bilinear(BufferedImage src, double x, double y) {
        int w = src.getWidth(), h = src.getHeight();
        x = Math.max(0, Math.min(w - 1, x));
        y = Math.max(0, Math.min(h - 1, y));
        int x0 = (int) x, y0 = (int) y, x1 = Math.min(w - 1, x0 + 1), y1 = Math.min(h - 1, y0 + 1);
        double fx = x - x0, fy = y - y0;
        int p00 = src.getRGB(x0, y0), p10 = src.getRGB(x1, y0), p01 = src.getRGB(x0, y1), p11 = src.getRGB(x1, y1);
        int rgb = 0;
        for (int s = 16; s >= 0; s -= 8) {
            double v = ((p00 >> s) & 255) * (1 - fx) * (1 - fy) + ((p10 >> s) & 255) * fx * (1 - fy)
                    + ((p01 >> s) & 255) * (1 - fx) * fy + ((p11 >> s) & 255) * fx * fy;
            rgb |= clamp((int) Math.round(v)) << s;
        }
        return rgb;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }

    // ---- colour work ----

    private interface PixelOp {
        int apply(int r, int g, int b);
    }

    private static BufferedImage map(BufferedImage src, PixelOp op) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int p = src.getRGB(x, y);
                out.setRGB(x, y, op.apply((p >> 16) & 255, (p >> 8) & 255, p & 255));
            }
        }
        return out;
    }

    private static int rgb(int r, int g, int b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    /** The luminance below which the given share of pixels lie. */
    private static int percentile(BufferedImage img, double share) {
        return percentile(img, share, -1);
    }

    /** The value of the channel at bit shift (16 red, 8 green, 0 blue; -1 luminance) below which the share lies. */
    private static int percentile(BufferedImage img, double share, int shift) {
        int[] hist = new int[256];
        int n = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y);
                hist[shift < 0 ? luma(p) : (p >> shift) & 255]++;
                n++;
            }
        }
        int acc = 0;
        for (int i = 0; i < 256; i++) {
            acc += hist[i];
            if (acc >= share * n) return i;
        }
        return 255;
    }

    static BufferedImage brighten(BufferedImage src) {
        return map(src, (r, g, b) -> rgb(r + (255 - r) / 3, g + (255 - g) / 3, b + (255 - b) / 3));
    }

    /**
     * In each colour channel paper (the 90th percentile) becomes 255 and ink (the 2nd percentile)
     * 0, linearly between, so tinted paper turns white. A page without ink (the two within 16) is
     * only scaled so its paper is white.
     */
    static BufferedImage whiten(BufferedImage src) {
        int[] lo = new int[3], span = new int[3];
        for (int c = 0; c < 3; c++) {
            int l = percentile(src, 0.02, 16 - 8 * c), h = percentile(src, 0.90, 16 - 8 * c);
            if (h - l < 16) {
                l = 0;
            }
            lo[c] = l;
            span[c] = Math.max(1, h - l);
        }
        return map(src, (r, g, b) -> rgb((r - lo[0]) * 255 / span[0], (g - lo[1]) * 255 / span[1],
                (b - lo[2]) * 255 / span[2]));
    }

    static BufferedImage blackWhite(BufferedImage src) {
        return map(src, (r, g, b) -> luma(rgb(r, g, b)) < 128 ? 0 : 0xFFFFFF);
    }

    /** Saturated (coloured) pixels take the paper colour; grey and black print stays. */
    static BufferedImage removeColouredInk(BufferedImage src) {
        int paper = percentile(src, 0.90);
        return map(src, (r, g, b) -> {
            int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
            return max - min > 60 ? rgb(paper, paper, paper) : rgb(r, g, b);
        });
    }

    static BufferedImage median3(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] v = new int[9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = 0;
                for (int s = 16; s >= 0; s -= 8) {
                    int n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int px = Math.max(0, Math.min(w - 1, x + dx)), py = Math.max(0, Math.min(h - 1, y + dy));
                            v[n++] = (src.getRGB(px, py) >> s) & 255;
                        }
                    }
                    java.util.Arrays.sort(v);
                    rgb |= v[4] << s;
                }
                out.setRGB(x, y, rgb);
            }
        }
        return out;
    }

    /** Each pixel divided by the brightest luminance in its 1/16-of-the-image neighbourhood. */
    static BufferedImage flattenShadows(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        int cell = Math.max(1, Math.max(w, h) / 16);
        int cw = (w + cell - 1) / cell, ch = (h + cell - 1) / cell;
        int[] bright = new int[cw * ch];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = (y / cell) * cw + x / cell;
                bright[i] = Math.max(bright[i], luma(src.getRGB(x, y)));
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int bg = Math.max(1, bright[(y / cell) * cw + x / cell]);
                int p = src.getRGB(x, y);
                out.setRGB(x, y, rgb(((p >> 16) & 255) * 255 / bg, ((p >> 8) & 255) * 255 / bg, (p & 255) * 255 / bg));
            }
        }
        return out;
    }
}
