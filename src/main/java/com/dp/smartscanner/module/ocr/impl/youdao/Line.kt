/*
 * Holds one recognized text line with its words, box and language.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

data class Line(
    val boundingBox: String,
    val text_height: Int,
    val words: List<Word>,
    val style: String,
    val text: String,
    val lang: String
)
