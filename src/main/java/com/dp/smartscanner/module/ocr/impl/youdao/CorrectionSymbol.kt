/*
 * Gson model for correction symbol data, holding symbol regions and labels as untyped lists.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to null, so absent keys stay null.
 */
data class CorrectionSymbol(
    @field:SerializedName("symbolRegions") val symbolRegions: List<Any>? = null,
    @field:SerializedName("symbolLabels") val symbolLabels: List<Any>? = null
)
