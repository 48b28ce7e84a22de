package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

/**
 * ID card OCR response
 */
data class IdCardOcrResult(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Sex") val sex: String? = null,
    @SerializedName("Nation") val nation: String? = null,
    @SerializedName("Birth") val birth: String? = null,
    @SerializedName("Address") val address: String? = null,
    @SerializedName("IdNum") val idNum: String? = null,
    @SerializedName("Authority") val authority: String? = null,
    @SerializedName("ValidDate") val validDate: String? = null,
    @SerializedName("ReflectDetailInfos") val reflectDetailInfos: List<Any>? = null,
    @SerializedName("AdvancedInfo") val advancedInfo: AdvancedInfo? = null,
    @SerializedName("RequestId") val requestId: String? = null,
)
