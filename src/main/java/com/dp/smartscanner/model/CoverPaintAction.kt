/*
 * Names the three kinds of step a cover-paint stroke records.
 */
package com.dp.smartscanner.model

enum class CoverPaintAction  {
    DRAW, WIPE, RESET
}
