package com.dp.smartscanner.vm

/**
 * The shooting mode for a capture session; SINGLE is the default.
 */
enum class ShootingMode {
    /** 单拍 */
    SINGLE,

    /** 多拍 */
    MULTI,

    /** 正反面 */
    FRONT_BACK,


    /** 文档 */
    PDF_DOCUMENT,

    /**
     * 多拍，结果返回多张
     */
    MULTI_FOR_RESULT
}
