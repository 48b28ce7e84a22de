/*
 * Gson model of the recognised card fields, where bank_card_type is an Int code and the card
 * number's position arrives as a Location.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class BankCardResult(
    @SerializedName("bank_card_number") val bankCardNumber: String,
    @SerializedName("valid_date") val validDate: String,
    @SerializedName("bank_card_type") val bankCardType: Int,
    @SerializedName("bank_name") val bankName: String,
    @SerializedName("holder_name") val holderName: String,
    @SerializedName("bank_card_number_location") val bankCardNumberLocation: Location
)
