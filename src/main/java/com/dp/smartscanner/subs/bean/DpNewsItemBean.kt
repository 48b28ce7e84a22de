/*
 * Holds one news item's fields and derives a shortened display timestamp and a read flag from
 * them.
 */
package com.dp.smartscanner.subs.bean

import java.text.SimpleDateFormat
import java.util.Locale

data class DpNewsItemBean(
    var id: Int?,
    var title: String?,
    var content: String?,
    var readStatus: Int?,
    var createTime: String?,
    var expand: Boolean?
) {
    fun formatDataString(): String {
        return try {
            var sdf0 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            var sdf = SimpleDateFormat("MM\u6708dd\u65e5 HH:mm", Locale.getDefault())
            // A null or malformed createTime lands in the catch and yields an empty string;
            // otherwise the year and seconds are dropped.
            sdf.format(sdf0.parse(this.createTime))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun hasRead(): Boolean {
        // Null or any other value counts as unread.
        return readStatus != null && readStatus == 2// 2 means read
    }
}
