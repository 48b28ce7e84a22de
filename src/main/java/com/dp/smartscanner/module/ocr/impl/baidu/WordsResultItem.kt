/*
 * Gson model of one recognized item with its probability, Location and type; the JSON key is
 * spelled probablity, so renaming it breaks parsing.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class WordsResultItem(
    @SerializedName("probablity")
    val probability: Double,
    @SerializedName("location")
    val location: Location,
    @SerializedName("type")
    val type: String
)
