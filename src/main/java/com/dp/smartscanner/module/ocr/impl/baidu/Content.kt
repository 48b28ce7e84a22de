/*
 * Gson-mapped item pairing a recognized word with its polygon outline points.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("poly_location")
    val polyLocation: List<Point>,
    @SerializedName("word")
    val word: String
)
