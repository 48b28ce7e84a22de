/*
 * Cycles flash settings OFF, AUTO, ON, each with two integer codes.
 */
package com.dp.smartscanner.weight

enum class FlashMode(val mode: Int, val flag: Int) {
    OFF(0, 2),
    AUTO(1, 0),
    ON(2, 1);


    fun next() = when (this) {
        OFF -> AUTO
        AUTO -> ON
        ON -> OFF
    }
}
