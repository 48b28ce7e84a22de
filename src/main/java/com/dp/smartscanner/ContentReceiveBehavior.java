/*
 * Content-receive behavior that consumes nothing: onReceiveContent returns the incoming
 * ContentInfoCompat exactly as given, which leaves the whole payload to the view's default
 * handling.
 */
package com.dp.smartscanner;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        return contentInfoCompat;
    }
}
