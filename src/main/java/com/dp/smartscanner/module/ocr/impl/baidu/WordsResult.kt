/*
 * Gson model that pairs a recognized text string with its Location.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class WordsResult(
    @SerializedName("words")
    val words: String,
    @SerializedName("location")
    val location: Location
)
