/*
 * Response with a code and a message, and no payload.
 */
package com.xz.easytranslator.dpmodule.dpsubscribe.dpapi.dpbean

data class DpReadBean(

    var code: Int?,
    var msg: String?,
) {
    /**
     * A null code, or any value other than 200, gives false.
     */
    fun isSucceed(): Boolean {
        return code != null && 200 == code
    }
}
