/*
 * Pairs an ARCore anchor with a text label and a mutable distance value.
 */
package com.dp.smartscanner.ar

import com.google.ar.core.Anchor

data class AnchorInfoBean(
        var dataText: String,
        //锚信息
        var anchor: Anchor,
        //距离
        var length: Double)
