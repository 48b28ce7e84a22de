package com.dp.smartscanner.module.ocr

/**
 * value is each mode's numeric code. Codes are neither contiguous nor in declaration order, so
 * persist or compare value, never ordinal.
 */
enum class DocEnhanceType(val value: Int) {
    // crop enhance 1
    CROP_ENHANCE(1),

    // document dewarp 2
    DEWARP(2),

    // 黑白模式 202
    BLACK_WHITE_MODE(202),

    // 提亮模式 204
    BRIGHTEN_MODE(204),

    // 灰度模式 205
    GRAYSCALE_MODE(205),

    // 节约墨水模式 207
    INK_SAVING_MODE(207),

    // 文本清晰模式 208
    TEXT_SHARPENING(208),

    // 自动增强 300
    AUTO_ENHANCE(300),

    // 去摩尔纹 301
    REMOVE_MOIRE(301),

    // 去阴影 302
    REMOVE_SHADOW(302),

    // 去模糊 303
    REMOVE_BLUR(303),

    // 去过曝 304
    REMOVE_OVEREXPOSURE(304),

    // 抹除手写内容 3
    REMOVE_HANDWRITING(3),

    // 纯文档修复 6
    DOC_ENHANCE_GENERAL(6),

    // 文档修复 4
    DOC_REPAIR(4),
}
