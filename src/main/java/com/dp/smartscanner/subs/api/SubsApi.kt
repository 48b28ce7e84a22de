/*
 * Declares an empty class; its companion object holds one private string constant.
 */
package com.dp.smartscanner.subs.api

class SubsApi {

    companion object {
        private const val TAG = "productAPI"
        
    }
}
