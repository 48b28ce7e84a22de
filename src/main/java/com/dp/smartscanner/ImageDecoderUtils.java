/*
 * Static helpers that configure an ImageDecoder with software or hardware pixel allocation and the
 * low-RAM memory-size policy, plus a call that creates a decoder Source from a ByteBuffer.
 */
package com.dp.smartscanner;

import android.graphics.ImageDecoder;

import java.nio.ByteBuffer;

public final class ImageDecoderUtils {

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * MEMORY_POLICY_LOW_RAM allows the decoder to choose a smaller pixel format, such as RGB_565
     * for opaque images, to reduce memory use.
     */
    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * Hardware allocation produces immutable bitmaps stored in graphics memory, which software
     * canvas drawing cannot read.
     */
    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void discardSource(Object object) {
        ImageDecoder.Source source = (ImageDecoder.Source) object;
    }

    public static void createSource(ByteBuffer byteBuffer) {
        ImageDecoder.createSource(byteBuffer);
    }
}
