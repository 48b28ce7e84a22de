/*
 * Gson model of an integer coordinate read from the x and y JSON keys.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class Point(
    @SerializedName("x")
    val x: Int,
    @SerializedName("y")
    val y: Int
)
