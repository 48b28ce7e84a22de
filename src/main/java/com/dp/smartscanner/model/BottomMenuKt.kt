/*
 * Fixed bottom-menu line-ups for the result screens, each built on first read and then reused;
 * Java callers reach them as getters on BottomMenuKt.
 */
@file:JvmName("BottomMenuKt")

package com.dp.smartscanner.model

/**
 * 文字识别结果页 menu
 */
val DOCUMENT_OCR_MENUS by lazy {
    listOf(BottomMenu.CROP, BottomMenu.COPY, BottomMenu.RETAKE, BottomMenu.DELETE, BottomMenu.FINISH)
}


/**
 * 文档识别结果页 menu
 */
val DOCUMENT_SCAN_MENUS by lazy {
    listOf(BottomMenu.CROP, BottomMenu.DELETE, BottomMenu.REPLACE, BottomMenu.SORT, BottomMenu.FINISH)
}


val TABLE_MENUS by lazy {
    // Every list has five entries with FINISH last, and EMPTY pads the middle slots here.
    listOf(BottomMenu.CROP, BottomMenu.COPY, BottomMenu.EMPTY, BottomMenu.EMPTY, BottomMenu.FINISH)
}



val CREDENTIALS_MENUS by lazy {
    listOf(BottomMenu.CROP, BottomMenu.ARRENGEMENT, BottomMenu.EMPTY, BottomMenu.EMPTY, BottomMenu.FINISH)
}
