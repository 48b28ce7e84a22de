package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

/**
 * 银行卡识别结果。
 */
data class BankCardOcrResult(
    @SerializedName("BankInfo") val bankInfo: String? = null,
    @SerializedName("BorderCutImage") val borderCutImage: String? = null,
    @SerializedName("CardCategory") val cardCategory: String? = null,
    @SerializedName("CardName") val cardName: String? = null,
    @SerializedName("CardNo") val cardNo: String? = null,
    @SerializedName("CardNoImage") val cardNoImage: String? = null,
    @SerializedName("CardType") val cardType: String? = null,
    @SerializedName("QualityValue") val qualityValue: Int? = null,
    @SerializedName("RequestId") val requestId: String? = null,
    @SerializedName("ValidDate") val validDate: String? = null,
    @SerializedName("WarningCode") val warningCode: Int? = null
)
