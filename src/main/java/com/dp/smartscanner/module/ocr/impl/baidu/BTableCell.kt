/*
 * Holds one Gson-parsed table cell and converts it into a TableCell using its words text and its
 * corner points.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import android.graphics.Rect
import com.dp.smartscanner.module.ocr.TableCell
import com.google.gson.annotations.SerializedName

data class BTableCell(
    @SerializedName("cell_location")
    val cellLocation: List<Point>? = null,

    @SerializedName("col_start")
    val colStart: Int? = null,

    @SerializedName("row_start")
    val rowStart: Int? = null,

    @SerializedName("row_end")
    val rowEnd: Int? = null,

    @SerializedName("col_end")
    val colEnd: Int? = null,

    @SerializedName("words")
    val words: String,

    @SerializedName("contents")
    val contents: List<Content>? = null,

    @SerializedName("location")
    val location: List<Point>? = null,
) {
    fun toTableCell(): TableCell {
        val rect = Rect()
        // A null cellLocation leaves the Rect at all zeros.
        cellLocation?.also {
            // Point 0 gives left and top and point 2 gives right and bottom, so fewer than three
            // points throws; for example (10,20),(90,20),(90,60) gives Rect(10,20,90,60).
            rect.set(it[0].x, it[0].y, it[2].x, it[2].y)
        }
        return TableCell(words, rect)
    }
}
