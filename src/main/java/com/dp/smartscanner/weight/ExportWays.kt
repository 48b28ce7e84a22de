/*
 * Describes each export option as a fixed set of resources: icon, title, hint, optional corner
 * label, colours and an expandable flag. ExportItemsView reads these values to build and style
 * each row. A value of -1 in label and in the two label colours means there is no badge.
 */
package com.dp.smartscanner.weight

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dp.smartscanner.R

/**
 * The label and both label colours must be given together, because the view reads the colours only
 * when label is not -1.
 */
enum class ExportWays(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val hint: Int,
    @StringRes val label: Int,
    val expandable: Boolean,
    @ColorRes val backgroundColor: Int,
    @ColorRes val storkColor: Int,
    @ColorRes val labelBackgroundColor: Int,
    @ColorRes val labelTextColor: Int,
    val hasItemCount: Boolean = false
) {

    /**
     * This is the only entry with a label and with expandable set to true, so only the PDF row
     * shows a badge and the more icon.
     */
    PDF(
        R.drawable.export_pdf,
        R.string.export_pdf,
        R.string.export_pdf_hint,
        R.string.export_recommend,
        true,
        R.color.export_pdf_bg,
        R.color.export_pdf_stork,
        R.color.export_pdf_label,
        R.color.export_pdf_label_text
    ),
    /**
     * The title here receives the item count as its format argument through setExportCount. This
     * is the only entry with hasItemCount set to true.
     */
    ALBUM(R.drawable.export_album, R.string.export_album, R.string.export_album_hint, -1, false, R.color.export_album_bg, R.color.export_album_stork, -1, -1, hasItemCount = true),
    /**
     * The background colour is also passed as the stroke colour, so the border matches the fill.
     */
    LONG_IMAGE(R.drawable.export_long_image, R.string.export_long_image, R.string.export_long_image_hint, -1, false, R.color.export_long_image_bg, R.color.export_long_image_bg, -1, -1),
    COPY_ALL_TEXT(R.drawable.export_text, R.string.export_text, R.string.export_text_hint, -1, false, R.color.export_text_bg, R.color.export_text_stork, -1, -1),
    DOWNLOAD_EXCEL(R.drawable.export_download_excel, R.string.export_download_excel, R.string.export_download_excel_hint, -1, false, R.color.export_download_excel_bg, R.color.export_download_excel_stork, -1, -1),
    SHARE_EXCEL(R.drawable.export_share_excel, R.string.export_share_excel, R.string.export_share_excel_hint, -1, false, R.color.export_share_excel_bg, R.color.export_share_excel_stork, -1, -1),
}
