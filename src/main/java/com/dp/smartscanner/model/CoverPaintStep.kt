/*
 * Records one cover-paint step: the stroke path, its width and its action.
 */
package com.dp.smartscanner.model

import android.graphics.Path
import java.io.Serializable

data class CoverPaintStep (
    val path: Path = Path(),
    val width: Float = 0f,
    val action: CoverPaintAction,
) : Serializable
