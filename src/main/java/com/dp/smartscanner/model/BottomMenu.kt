/*
 * Binds each bottom-bar menu entry to a drawable id, a string id and the EditAction it triggers.
 * Eight entries pass an action, and the other eight fall back to the default EditAction.NONE.
 */
package com.dp.smartscanner.model

import com.dp.smartscanner.R

enum class BottomMenu(
    val icon: Int,
    val title: Int,
    val editeAction: EditAction = EditAction.NONE
) {
    FINISH(R.drawable.menu_finish, R.string.finish, EditAction.Finish),
    ADD_CONTINUE(R.drawable.menu_add, R.string.menu_add),
    ADJUST(R.drawable.menu_adjust, R.string.menu_adjust),
    CHECK_ALL_RANGE(R.drawable.menu_all_range, R.string.menu_all_range),
    COPY(R.drawable.menu_copy, R.string.menu_copy, EditAction.Copy),
    CROP(R.drawable.menu_crop, R.string.menu_crop, EditAction.Crop),
    CROP_MANUAL(R.drawable.menu_crop_manual, R.string.menu_crop_manual),
    DELETE(R.drawable.menu_delete, R.string.menu_delete, EditAction.Delete),
    EXPORT_IMAGE(R.drawable.menu_export_image, R.string.menu_export_image),
    OCR(R.drawable.menu_ocr, R.string.menu_ocr),
    REPLACE(R.drawable.menu_replace, R.string.menu_replace, EditAction.REPLACE),
    ROTATE(R.drawable.menu_rotate, R.string.menu_rotate),
    RETAKE(R.drawable.menu_retake, R.string.menu_retake, EditAction.Retake),
    ARRENGEMENT(R.drawable.menu_arrange, R.string.menu_arrange, EditAction.ARRENGEMENT),
    SORT(R.drawable.menu_sort, R.string.menu_sort, EditAction.SORT),
    /**
     * EMPTY holds -1 for both ids rather than a real resource, and fills the unused slots in the
     * five-entry menu lists.
     */
    EMPTY(-1, -1)
}
