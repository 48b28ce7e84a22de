/*
 * Holds a list of notice items and a lastMinTime string; either may be null.
 */
package com.xz.easytranslator.dpmodule.dpsubscribe.dpapi.dpbean

import com.dp.smartscanner.subs.bean.DpNewsItemBean

data class Data(
    var noticeList: ArrayList<DpNewsItemBean>?,
    var lastMinTime: String?,
)
