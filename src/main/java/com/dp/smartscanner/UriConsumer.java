/*
 * Consumer of Uri values; accept casts its argument to Uri, so a non-null value of any other type
 * throws ClassCastException.
 */
package com.dp.smartscanner;

import android.net.Uri;

import androidx.core.util.Consumer;

public final class UriConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
    }
}
