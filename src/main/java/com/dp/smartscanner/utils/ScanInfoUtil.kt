/*
 * Builds display file names from a camera mode's localized name plus the current time, formatted
 * as "yyyy-MM-dd HH:mm:ss" in the default locale. Every supported mode uses the pattern name,
 * space, timestamp. Recognize may replace the name with a detection category. A missing context or
 * an unlisted mode yields "unknown".
 */
package com.dp.smartscanner.utils

import android.content.Context
import com.dp.smartscanner.R
import com.dp.smartscanner.app.App
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.DetectCategoryEnum
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ScanInfoUtil {
    private fun createSimpleDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    /**
     * A single formatter is created on first use and reused by every timeSuffix read.
     */
    val simpleDateFormat: SimpleDateFormat by lazy {
        createSimpleDateFormat()
    }

    /**
     * Reads the clock on every access, so two names built in the same second share a suffix.
     */
    val timeSuffix: String
        get() {
            val time = Date()
            return simpleDateFormat.format(time)
        }

    fun getFileName(mode: CameraModel, context: Context? = App.context): String {
        if (context == null) return "unknown"
        return when (mode) {
            CameraModel.Count -> {
                "${context.getString(mode.nameRes)} $timeSuffix"
            }

            CameraModel.Document -> {
                "${context.getString(mode.nameRes)} $timeSuffix"
            }

            CameraModel.Table -> {
                "${context.getString(mode.nameRes)} $timeSuffix"
            }

            CameraModel.Recognize -> {
                // arg1 indexes DetectCategoryEnum entries. Index 0 and out-of-range values fall
                // back to the mode name. For example, arg1 = 2 gives the category name, the detect
                // text with no space between them, then the timestamp.
                if (mode.arg1 <= 0 || mode.arg1 >= DetectCategoryEnum.entries.size) {
                    "${context.getString(mode.nameRes)} $timeSuffix"
                } else {
                    "${context.getString(DetectCategoryEnum.entries[mode.arg1].nameRes)}${context.getString(R.string.detect)} $timeSuffix"
                }
            }

            CameraModel.OCR -> {
                "${context.getString(mode.nameRes)} $timeSuffix"
            }

            CameraModel.Credentials ->
                "${context.getString(mode.nameRes)} $timeSuffix"

            CameraModel.AR_MEASURE ->
                "${context.getString(mode.nameRes)} $timeSuffix"

            else -> "unknown"
        }

    }

}
