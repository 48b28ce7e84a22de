/*
 * Gson model of a table recognition reply, converted into a TableRecognitionResult. The conversion
 * gathers the cells of every TableResult and builds one Rect for each table that has corner
 * points. It then writes excel_file to an .xlsx file through saveBase64ToFile and wraps the
 * resource, the file Uri, the cells and the rects together.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import android.graphics.Rect
import android.net.Uri
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.TableRecognitionResult
import com.dp.smartscanner.utils.saveBase64ToFile
import com.google.gson.annotations.SerializedName

data class TableResponse(
    @SerializedName("tables_result")
    val tablesResult: List<TableResult>?,

    @SerializedName("table_num")
    val tableNum: Int,

    @SerializedName("log_id")
    val logId: Long,

    @SerializedName("excel_file")
    val excel_file: String?,

    @SerializedName("error_msg")
    val error_message: String?,
    @SerializedName("error_code")
    val error_code: Int?
) {
    /**
     * A null tablesResult yields empty cell and rect lists, but it does not by itself cause a null
     * result.
     */
    suspend fun toTableRecognitionResult(typedResource: TypedResource): TableRecognitionResult? {
        val cells = tablesResult.orEmpty().flatMap { it.toTableCells() }.toMutableList()
        val tables = mutableListOf<Rect>()
        tablesResult?.forEach { tableResult ->
            // The table bounds run from the first corner point to the third (opposite) one
            tableResult.tableLocation?.let {
                val left = it[0].x
                val top = it[0].y
                val right = it[2].x
                val bottom = it[2].y
                tables.add(Rect(left, top, right, bottom))
            }
        }

        // Returns null whenever excel_file is null, which discards the cells and rects already
        // built.
        val excel = excel_file?.let { saveBase64ToFile(excel_file, ".xlsx") } ?: return null

        return TableRecognitionResult(
            typedResource,
            TypedResource.Excel(Uri.fromFile(excel)),
            cells,
            tables)
    }
}
