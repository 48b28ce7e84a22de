/*
 * Groups five packed Int color values for drawing a point, with four shared presets in the
 * companion object.
 */
package com.dp.smartscanner.model

data class PointColor(
        val borderColor: Int,
        val solidColor: Int,
        val addBorderColor: Int,
        val addSolidColor: Int,
        val textColor: Int
) {
    companion object {
        val default = PointColor(-0x782ec1, -0x782ec1, -0x5ffe8, -0x5ffe8, 0)
        /**
         * Only preset whose solid colors differ from its border colors.
         */
        val circleNumber =
                PointColor(-0xf2ac01, -0x7ff2ac01, -0xff5116, -0x7fff5116, -0x1)
        val rectangle = PointColor(-0xe9aa01, -0xe9aa01, -0x43ebf, -0x43ebf, 0)
        /**
         * Same as rectangle except for textColor.
         */
        val rectangleNumber =
                PointColor(-0xe9aa01, -0xe9aa01, -0x43ebf, -0x43ebf, -0x1)
    }
}
