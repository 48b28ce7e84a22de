package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

/**
 * @param idCard      照片是否为二代身份证正面// 1: 照片，2: 国徽，0: 未知类型
 * @param portrait    是否有头像信息，等于"0"代表预留的头像字段没有照片，可能是翻拍或PS，也有可能是图像鬼影导致
 * @param quality     图像模糊度分数，越清晰越接近100，推荐阈值50
 * @param borderCodeValue 边框和底纹篡改判断值，大于0.5可判定为假证，大于0.9可判定为PS修改或者拍摄的影印件，推荐阈值0.9。
 * @param warnInfos   质量检测告警码
 */
data class AdvancedInfo(
    @SerializedName("IdCard") val idCard: String? = null,
    @SerializedName("Portrait") val portrait: String? = null,
    @SerializedName("Quality") val quality: Int? = null,
    @SerializedName("BorderCodeValue") val borderCodeValue: Float? = null,
    @SerializedName("WarnInfos") val warnInfos: List<Int>? = null
)
