/*
 * Groups recognized lines under one region with its box, direction and language.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

data class Region(
    val boundingBox: String,
    val dir: String,
    val lang: String,
    val lines: List<Line>
)
