/*
 * Turns a parsed table-recognition reply into a TableRecognitionResult by writing the first
 * returned base64 table to an .xlsx file and wrapping its Uri.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

import android.net.Uri
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.TableRecognitionResult
import com.dp.smartscanner.utils.saveBase64ToFile
import com.google.gson.annotations.SerializedName

data class TableResponse(
    @SerializedName("errorCode")
    val errorCode : String? = null,
    @SerializedName("Result")
    val result: TableParseResult? = null,
) {
    /**
     * Returns null when there is no first table or when saving the file returns null, and starts
     * the result's third argument as an empty mutable list.
     */
    suspend fun toTableParseResult(origin: TypedResource) : TableRecognitionResult? {
        val base64 = result?.tables?.firstOrNull() ?: return null
        val file = saveBase64ToFile(base64, suffix = ".xlsx") ?: return null
        val excel = TypedResource.Excel(Uri.fromFile(file))
        return TableRecognitionResult(origin, excel, mutableListOf())
    }
}
