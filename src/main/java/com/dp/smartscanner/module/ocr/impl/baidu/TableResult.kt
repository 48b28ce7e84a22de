/*
 * Turns a Gson-parsed table result into the module's flat TableCell list by converting each cell
 * with its toTableCell method.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.dp.smartscanner.module.ocr.TableCell
import com.google.gson.annotations.SerializedName

data class TableResult(
    @SerializedName("table_location")
    val tableLocation: List<Point>?,
    @SerializedName("header")
    val header: List<BTableCell>?,
    @SerializedName("body")
    val body: List<BTableCell>?,
    @SerializedName("footer")
    val footer: List<BTableCell>?
) {
    fun toTableCells(): List<TableCell> {
        val result = mutableListOf<TableCell>()
        // Null sections add nothing, so cells come out header first, then body, then footer; if
        // all three are null the list is empty.
        result += header?.map { it.toTableCell() }.orEmpty()
        result += body?.map { it.toTableCell() }.orEmpty()
        result += footer?.map { it.toTableCell() }.orEmpty()
        return result
    }
}
