/*
 * Gson-serialized request body for a detection call.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class DetectBody @JvmOverloads constructor(
    @SerializedName("image")
    val image: String,
    @SerializedName("scenes")
    val scenes: List<String> = listOf(),
    @SerializedName("top_num")
    val topNum: Int = 6,
    @SerializedName("baike_num")
    val baikeNum: Int = 2,
)
