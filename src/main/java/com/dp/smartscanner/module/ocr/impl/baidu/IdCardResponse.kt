/*
 * Gson model of an identity-card recognition reply. It holds the photo and card-image strings,
 * each paired with a Location box, along with the image status, direction, result count and error
 * code.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class IdCardResponse(
    @SerializedName("log_id")
    val logId: String,

    val direction: Int,

    @SerializedName("image_status")
    val imageStatus: String,

    val photo: String,
    @SerializedName("photo_location")
    val photoLocation: Location,

    @SerializedName("card_image")
    val cardImage: String,

    @SerializedName("card_location")
    val cardLocation: Location,

    // 识别结果数目
    @SerializedName("words_result_num")
    val wordsResultNum: Int,

    @SerializedName("error_code")
    val errorCode: Int
)
