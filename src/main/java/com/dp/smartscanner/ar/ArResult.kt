/*
 * Holds a distance and its unit, which Gson maps from the JSON keys "distance" and "unit".
 */
package com.dp.smartscanner.ar

import com.google.gson.annotations.SerializedName

data class ArResult(
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("unit")
    val unit: String,
)
