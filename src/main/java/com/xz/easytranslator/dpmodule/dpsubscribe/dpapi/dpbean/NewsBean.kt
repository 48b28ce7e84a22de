/*
 * Response wrapping a Data payload; success requires code 200, and null fails.
 */
package com.xz.easytranslator.dpmodule.dpsubscribe.dpapi.dpbean

data class NewsBean(

    var code: Int?,
    var msg: String?,
    var data: Data?,
) {
    fun isSucceed(): Boolean {
        return code != null && 200 == code
    }
}
