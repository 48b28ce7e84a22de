// Stand-in for me.pqpo.smartcropperlib.SmartCropper (not served by Maven); not the library's code.
// scan finds the document by real edge detection on the pixels (no native code, no ML model):
// pixels that differ from the image border's colour are foreground, and the corners are the
// extreme points of the largest foreground region. crop does a real perspective crop.
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayDeque;

public final class SmartCropper {
    /** Longest side of the copy scan works on; corners are scaled back to the input's size. */
    private static final int SCAN_SIZE = 256;
    /** Smallest colour distance from the border that counts as foreground. */
    private static final double MIN_THRESHOLD = 40;

    private static volatile boolean detectorBuilt;

    private SmartCropper() {
    }

    /** Prepares scan. This stand-in needs no model file, so it only records that it ran. */
    public static void buildImageDetector(Context context) {
        detectorBuilt = true;
    }

    public static boolean isDetectorBuilt() {
        return detectorBuilt;
    }

    /**
     * The document's corners in the order left-top, right-top, right-bottom, left-bottom. When no
     * region stands out from the border the whole image's corners are returned.
     */
    public static Point[] scan(Bitmap bitmap) {
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        float scale = Math.min(1f, SCAN_SIZE / (float) Math.max(srcW, srcH));
        int w = Math.max(1, Math.round(srcW * scale));
        int h = Math.max(1, Math.round(srcH * scale));
        Bitmap small = (w == srcW && h == srcH) ? bitmap : Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);

        // Mean and spread of the border colour.
        double sr = 0, sg = 0, sb = 0;
        int n = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                sr += (px[i] >> 16) & 0xff;
                sg += (px[i] >> 8) & 0xff;
                sb += px[i] & 0xff;
                n++;
            }
        }
        double mr = sr / n, mg = sg / n, mb = sb / n;
        double var = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                var += sq(distance(px[i], mr, mg, mb));
            }
        }
        double threshold = Math.max(MIN_THRESHOLD, 3 * Math.sqrt(var / n));

        boolean[] fg = new boolean[w * h];
        for (int i = 0; i < w * h; i++) {
            fg[i] = distance(px[i], mr, mg, mb) > threshold;
        }

        // Largest 4-connected foreground region.
        int[] label = new int[w * h];
        int bestLabel = 0, bestSize = 0, next = 0;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < w * h; start++) {
            if (!fg[start] || label[start] != 0) {
                continue;
            }
            next++;
            int size = 0;
            label[start] = next;
            queue.add(start);
            while (!queue.isEmpty()) {
                int i = queue.poll();
                size++;
                int x = i % w, y = i / w;
                if (x > 0) visit(i - 1, next, fg, label, queue);
                if (x < w - 1) visit(i + 1, next, fg, label, queue);
                if (y > 0) visit(i - w, next, fg, label, queue);
                if (y < h - 1) visit(i + w, next, fg, label, queue);
            }
            if (size > bestSize) {
                bestSize = size;
                bestLabel = next;
            }
        }
        if (bestSize == 0) {
            return new Point[]{new Point(0, 0), new Point(srcW - 1, 0),
                    new Point(srcW - 1, srcH - 1), new Point(0, srcH - 1)};
        }

        // Extreme points along the two diagonals give the four corners.
        int lt = -1, rt = -1, rb = -1, lb = -1;
        for (int i = 0; i < w * h; i++) {
            if (label[i] != bestLabel) {
                continue;
            }
            int x = i % w, y = i / w;
            if (lt < 0 || x + y < lt % w + lt / w) lt = i;
            if (rb < 0 || x + y > rb % w + rb / w) rb = i;
            if (rt < 0 || x - y > rt % w - rt / w) rt = i;
            if (lb < 0 || y - x > lb / w - lb % w) lb = i;
        }
        return new Point[]{toSource(lt, w, scale, srcW, srcH), toSource(rt, w, scale, srcW, srcH),
                toSource(rb, w, scale, srcW, srcH), toSource(lb, w, scale, srcW, srcH)};
    }

    /**
     * Maps the quadrilateral given by points (left-top, right-top, right-bottom, left-bottom) onto
     * an upright rectangle as wide and tall as its longer opposite sides.
     */
    public static Bitmap crop(Bitmap bitmap, Point[] points) {
        if (points == null || points.length != 4) {
            throw new IllegalArgumentException("points size must be 4");
        }
        Point lt = points[0], rt = points[1], rb = points[2], lb = points[3];
        int width = (int) Math.max(length(lt, rt), length(lb, rb));
        int height = (int) Math.max(length(lt, lb), length(rt, rb));
        width = Math.max(1, width);
        height = Math.max(1, height);
        float[] src = {lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static void visit(int i, int l, boolean[] fg, int[] label, ArrayDeque<Integer> queue) {
        if (fg[i] && label[i] == 0) {
            label[i] = l;
            queue.add(i);
        }
    }

    private static Point toSource(int i, int w, float scale, int srcW, int srcH) {
        int x = Math.round((i % w) / scale);
        int y = Math.round((i / w) / scale);
        return new Point(Math.min(srcW - 1, x), Math.min(srcH - 1, y));
    }

    private static double distance(int c, double r, double g, double b) {
        return Math.sqrt(sq(((c >> 16) & 0xff) - r) + sq(((c >> 8) & 0xff) - g) + sq((c & 0xff) - b));
    }

    private static double sq(double v) {
        return v * v;
    }

    private static double length(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
