/*
 * Gson model for one dewarp result: the dewarped output, document type, correction symbol and
 * dewarp flag, each kept as a string.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

import com.google.gson.annotations.SerializedName

/**
 * Default nulls let Gson fill in only the keys that are present.
 */
data class DewarpResult(
    @field:SerializedName("dewarped") val dewarped: String? = null,

    @field:SerializedName("docType") val docType: String? = null,

    @field:SerializedName("correctionSymbol") val correctionSymbol: String? = null,

    @field:SerializedName("isDewarped") val isDewarped: String? = null
)
