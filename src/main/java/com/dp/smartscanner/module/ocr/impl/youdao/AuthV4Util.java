/*
 * Declares a package-private class whose only member is an empty constructor.
 */
package com.dp.smartscanner.module.ocr.impl.youdao;

class AuthV4Util {
    public AuthV4Util() {
    }
}
