/*
 * Holds one recognized item from a detection JSON reply. Gson maps each annotated key to a
 * nullable property. The type property has no annotation, so Gson matches it by its own name.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

/**
 * Only name and keyword are var, so only these two can be changed after parsing.
 */
data class DetectItem(
        @SerializedName("score") val score: Float?,
        @SerializedName("root") val root: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("has_calorie") val hasCalorie: Boolean?,
        @SerializedName("calorie") val calorie: String?,
        @SerializedName("probability") val probability: String?,
        @SerializedName("baike_info") val baikeInfo: BaikeInfo?,
        @SerializedName("location") val location: Location?,
        @SerializedName("currencyName") val currencyName: String?,
        @SerializedName("hasdetail") val hasdetail: Int?,
        @SerializedName("currencyDenomination") val currencyDenomination: String?,
        @SerializedName("year") val year: String?,
        @SerializedName("keyword") var keyword: String?,

        val type: Int
) {
    /**
     * Builds an item that carries only a name, with every other field null and type set to 1.
     */
    constructor(name: String) : this(null, null, name, null, null, null,
            null, null, null, null, null, null, null, 1)
}
