/*
 * Parcelable enumeration of image operations, each with an integer index, plus a check for which
 * operations are manual.
 */
package com.dp.smartscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OperationType(val index: Int): Parcelable {
    CROP_OR_ROTATE(0),
    OCR(1),
    DOC_ENHANCE(2),
    CROP_CREDENTIAL(3),
    TABLE(4),
    ERASE(5);

    /**
     * Only ERASE and CROP_OR_ROTATE count as manual.
     */
    fun operationManual(): Boolean {
        return this == ERASE || this == CROP_OR_ROTATE
    }
}
