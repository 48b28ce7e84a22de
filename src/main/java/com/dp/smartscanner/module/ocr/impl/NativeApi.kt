/*
 * Loads the smartscanner native library on first use and exposes four native string getters.
 */
package com.dp.smartscanner.module.ocr.impl

object NativeApi {

    init {
        System.loadLibrary("smartscanner")
    }

    external fun a1(): String

    external fun a2(): String

    external fun b1(): String

    external fun b2(): String
}
