/*
 * Static helpers that each forward to one platform call: a depth-one file tree walk, canvas
 * clip-out, FileSystemException construction, and clearing of BitmapFactory.Options colour fields.
 */
package com.dp.smartscanner;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class FileCompat {
    public static void walkTree(Path path, Set set, FileVisitor fileVisitor) {
        try {
            // Depth 1 visits only the start path and its direct entries; subdirectories are
            // reported to visitFile and are not entered.
            Files.walkFileTree(path, set, 1, fileVisitor);
        } catch (Throwable e) {
            // A checked IOException leaves through here without a throws clause, so the compiler
            // will not force callers to handle it.
            throw sneakyThrow(e);
        }
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the current clip, so later drawing skips it until the canvas
        // state is restored.
        canvas.clipOutRect(rectF);
    }

    public static FileSystemException newFileSystemException(String str) {
        return new FileSystemException(str);
    }

    public static void noOp() {
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        // Nulling outColorSpace or outConfig clears what an earlier decode left in an Options
        // object that is being reused.
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    // Rethrows the original exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
