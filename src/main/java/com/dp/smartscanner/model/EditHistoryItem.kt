/*
 * Parcelable record of one edit step: an operation's source and result resources, an optional
 * manual override, and a creation timestamp.
 */
package com.dp.smartscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditHistoryItem(
    val fromResource: TypedResource,
    val handledResource: TypedResource,
    val operation: OperationType,
    var manualEditResource: TypedResource = TypedResource.Empty,
    val time: Long = System.currentTimeMillis()
): Parcelable {
    fun currentText(): String {
        // Manual edit text takes precedence over the operation's result, and if neither is Text
        // the result is empty; explicit casts are needed because the var property cannot be
        // smart-cast.
        if (manualEditResource is TypedResource.Text) {
            return (manualEditResource as TypedResource.Text).text
        }
        if (handledResource is TypedResource.Text) {
            return (handledResource as TypedResource.Text).text
        }
        return ""
    }
}
