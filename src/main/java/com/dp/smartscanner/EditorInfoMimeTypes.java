/*
 * Assigns the given array by reference to the editor info's contentMimeTypes field.
 */
package com.dp.smartscanner;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoMimeTypes {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }
}
