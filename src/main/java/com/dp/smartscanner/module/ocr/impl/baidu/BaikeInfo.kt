/*
 * Gson model of a baike entry, holding its page URL, image URL and description text.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class BaikeInfo(
    @SerializedName("baike_url") val baikeUrl: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("description") val description: String
)
