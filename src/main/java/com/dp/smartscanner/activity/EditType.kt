/*
 * Lists the editing modes and maps each one to the camera mode used when retaking pages. The
 * activity passes these by ordinal, not by their index value.
 */
package com.dp.smartscanner.activity

import android.os.Parcelable
import com.dp.smartscanner.model.CameraModel
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EditType(val index: Int) : Parcelable {
    OCR(0),
    DOCUMENT_SCAN(1),
    TABLE(2),
    CARD(3);


    fun toCameraModel(): CameraModel {
        return when (this) {
            OCR -> CameraModel.OCR
            DOCUMENT_SCAN -> CameraModel.Document
            TABLE -> CameraModel.Table
            CARD -> CameraModel.Credentials
        }
    }
}
