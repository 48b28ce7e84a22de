/*
 * One detected region given as four integer corner points from the JSON fields x1 to y4. It is
 * Parcelable so it can pass between Android components, and toRectF uses only corners 1 and 3.
 */
package com.dp.smartscanner.module.count.zhunmou

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ZhunMouRect(
    @SerializedName(value = "x1") val x1: Int,
    @SerializedName(value = "y1") val y1: Int,
    @SerializedName(value = "x2") val x2: Int,
    @SerializedName(value = "y2") val y2: Int,
    @SerializedName(value = "x3") val x3: Int,
    @SerializedName(value = "y3") val y3: Int,
    @SerializedName(value = "x4") val x4: Int,
    @SerializedName(value = "y4") val y4: Int
) : Parcelable
