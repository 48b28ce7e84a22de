/*
 * One recognized word with its bounding box kept as a raw string.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

data class Word(val boundingBox: String, val word: String)
