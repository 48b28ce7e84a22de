/*
 * Gson-decoded reply of the distinguish call, holding a nullable list of detected regions plus the
 * service's error code and optional message.
 */
package com.dp.smartscanner.module.count.zhunmou

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ZhunMouResult(
    @SerializedName(value = "results") val results: List<ZhunMouRect>?,
    @SerializedName(value = "err_code") val err_code: Int,
    @SerializedName(value = "err_msg") val err_msg: String?
) : Parcelable
