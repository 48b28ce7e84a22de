/*
 * Standard A0–A5 sheet sizes in inches, width before height; CredentialsWriter converts them to
 * pixels.
 */
package com.dp.smartscanner.module.pdf

enum class PaperSize(val widthInch: Float, val heightInch: Float) {
    A5(5.83f, 8.27f),
    A4(8.27f, 11.69f),
    A3(11.69f, 16.54f),
    A2(16.54f, 23.39f),
    A1(23.39f, 33.11f),
    A0(33.11f, 46.81f);

    fun toMillimeter(){

    }
}
