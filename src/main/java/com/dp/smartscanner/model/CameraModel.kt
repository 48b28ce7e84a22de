/*
 * Describes each camera mode by its index, name string, text and background colors, icon and
 * optional guide assets: a guide message, a Lottie JSON path and its image folder. The entries are
 * Parcelable, so a mode can be put into an Intent or Bundle. The companion maps a stored index
 * back to its mode and builds the list of modes offered for picking.
 */
package com.dp.smartscanner.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dp.smartscanner.R
import kotlinx.parcelize.Parcelize

/**
 * arg1 is a var on enum constants, so a write to it is seen by every holder of that entry for the
 * rest of the process.
 */
@Parcelize
enum class CameraModel(
    val index: Int,@StringRes val nameRes: Int,
    @ColorRes val textColor: Int,
    @ColorRes val bgColor: Int,
    @DrawableRes val iconRes: Int = 0,
    @StringRes val guideMessageRes: Int = 0,
    val guideLottieName: String = "",
    val guideImages: String = "",
    var arg1: Int = -1
) : Parcelable {

    /**
     * ALL has index 8 and, like Credentials and AR_MEASURE, passes no guide message or Lottie
     * paths, so it keeps the defaults of 0 and empty strings.
     */
    ALL(8, R.string.camera_all, R.color.c_0D53FF, R.color.c_1A0D53FF, R.drawable.model_all),

    Count(
        1, R.string.camera_count, R.color.c_FF1A1A,
        R.color.c_1AFF1A1A, R.drawable.model_count,
        R.string.guide_message_count, "lottie/guide_count/data.json", "lottie/guide_count/images"
    ),
    Credentials(
        2, R.string.credentials, R.color.c_8125FF,
        R.color.c_1A8125FF, R.drawable.model_credentials
    ),
    OCR(
        3,
        R.string.camera_ocr, R.color.c_009FD1,
        R.color.c_1A009FD1, R.drawable.model_ocr,
        R.string.guide_message_ocr, "lottie/guide_ocr/data.json", "lottie/guide_ocr/images"
    ),
    Document(
        4,
        R.string.camera_document,
        R.color.c_FF4F0D,
        R.color.c_1AFF4F0D,
        R.drawable.model_document,
        R.string.guide_message_doc, "lottie/guide_doc/data.json", "lottie/guide_doc/images"
    ),
    Table(
        5, R.string.camera_table, R.color.c_24CC46,
        R.color.c_1A24CC46, R.drawable.model_table,
        R.string.guide_message_table, "lottie/guide_table/data.json", "lottie/guide_table/images"
    ),
    Recognize(
        6, R.string.camera_recognize, R.color.c_FF20B7,
        R.color.c_1AFF20B7, R.drawable.model_recognize,
        R.string.guide_message_detect, "lottie/guide_detect/data.json", "lottie/guide_detect/images"
    ),
    AR_MEASURE(7, R.string.camera_ar_measure, R.color.c_0D53FF, R.color.c_1A0D53FF, R.drawable.model_ar_measure);

    companion object {
        /**
         * first throws NoSuchElementException when no entry has the index; valid indexes run from
         * 1 to 8, so for example 4 gives Document.
         */
        fun getCameraModelByIndex(index: Int) = CameraModel.values().first { it.index == index }

        /**
         * Keeps declaration order but drops ALL and AR_MEASURE, giving Count, Credentials, OCR,
         * Document, Table, Recognize; a new list is built on each call.
         */
        fun getCameraPickModel() : List<CameraModel> {
            return mutableListOf<CameraModel>().apply {
               values().forEach {

                   if (it != ALL && it != AR_MEASURE) {
                       add(it)
                   }
               }
           }
        }

    }
}
