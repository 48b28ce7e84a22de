package com.dp.smartscanner.weight

/**
 * Quarter turns an image is shown at. next() steps a quarter turn further and wraps from 270 back
 * to 0.
 */
enum class RotateAngle(private val degrees: Float) {
    ANGLE_0(0f),
    ANGLE_90(90f),
    ANGLE_180(180f),
    ANGLE_270(270f);

    fun next() = when (this) {
        ANGLE_0 -> ANGLE_90
        ANGLE_90 -> ANGLE_180
        ANGLE_180 -> ANGLE_270
        ANGLE_270 -> ANGLE_0
    }

    /** The turn in degrees: 0, 90, 180 or 270. */
    fun toAngle(): Float = degrees
}
