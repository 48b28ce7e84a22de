/*
 * Holds a table parse reply; both fields are nullable and default to null.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

import com.google.gson.annotations.SerializedName

data class TableParseResult(
    @SerializedName("orientation") val orientation: String? = null,
    @SerializedName("tables") val tables: List<String>? = null,
)
