/*
 * Eight anchor points: each corner and each edge midpoint, with no centre value.
 */
package com.dp.smartscanner.weight

/** 各种 Drawable 的对齐方式(在绘制的时候如何算坐标)*/
enum class CountGravity {
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,

}
