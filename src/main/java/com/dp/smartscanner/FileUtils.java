/*
 * Static wrappers over java.nio.file and Context, each delegating to a single platform call. The
 * varargs parameters are declared as plain arrays, so callers must pass explicit String,
 * FileAttribute or OpenOption arrays.
 */
package com.dp.smartscanner;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;

public final class FileUtils {

    /**
     * Builds a path whose first segment is the parent directory; for example, {"a","b"} gives
     * ../a/b on a Unix-style file system.
     */
    public static Path parentPathOf(String[] moreSegments) {
        return Paths.get("..", moreSegments);
    }

    /**
     * Paths.get drops the empty first segment, so {"a","b"} gives a/b and an empty array gives the
     * empty path.
     */
    public static Path relativePathOf(String[] moreSegments) {
        return Paths.get("", moreSegments);
    }

    /**
     * Context.startForegroundService needs API 26 or later, and the started service must then call
     * startForeground promptly.
     */
    public static void startService(Context context, Intent it) {
        context.startForegroundService(it);
    }

    public static void createSymlink(Path link, Path target, FileAttribute<?>[] attrs) throws IOException {
        Files.createSymbolicLink(link, target, attrs);
    }

    /**
     * With an empty options array, Files.write creates the file or truncates an existing one
     * before writing.
     */
    public static void writeBytes(Path path, byte[] bytes, OpenOption[] options) throws IOException {
        Files.write(path, bytes, options);
    }
}
