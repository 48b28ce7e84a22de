/*
 * Maps supported image formats to a numeric index, MIME type and file extension, with
 * case-insensitive lookup from either string.
 */
package com.dp.smartscanner.model

enum class ImageMimeType(val index: Int, val mimeType: String, val extension: String) {
    JPEG(0, "image/jpeg", "jpg"),
    PNG(1, "image/png", "png"),
    WEBP(2, "image/webp", "webp"),
    GIF(3, "image/gif", "gif"),
    BMP(4, "image/bmp", "bmp"),
    HEIC(5, "image/heic", "heic"),
    HEIF(6, "image/heif", "heif"),
    AVIF(7, "image/avif", "avif");

    companion object {
        fun fromExtension(ext: String): ImageMimeType? {
            // Lowercases and then strips a single leading dot, so ".JPG" and "jpg" both resolve to
            // JPEG; unmatched input gives null.
            val cleanedExt = ext.lowercase().removePrefix(".")
            return entries.find { it.extension == cleanedExt }
        }
        fun fromMimeType(mime: String): ImageMimeType? = entries.find { it.mimeType == mime.lowercase() }
    }
}
