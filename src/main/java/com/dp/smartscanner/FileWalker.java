/*
 * Static helpers for recursive file operations: prebuilt exceptions for failed deletes and for
 * symlink loops, and a file tree walk with a depth the caller chooses.
 */
package com.dp.smartscanner;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class FileWalker {
    public static FileSystemException deleteFailure() {
        // The message refers readers to suppressed exceptions, so callers should attach each
        // individual failure with addSuppressed before throwing this.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }

    public static FileSystemLoopException loopException(String str) {
        // The string becomes the exception's file, the path at which the loop was found.
        return new FileSystemLoopException(str);
    }

    public static void touch() {
    }

    /**
     * maxDepth is handed to Files.walkFileTree as its maximum depth. IOException from the walk
     * propagates to the caller.
     */
    public static void walkTree(Path path, Set set, int maxDepth, FileVisitor fileVisitor) throws IOException {
        Files.walkFileTree(path, set, maxDepth, fileVisitor);
    }
}
