/*
 * Static pass-throughs to platform APIs for content insertion (ContentInfo), window rounded
 * corners and view translation. Every method forwards its arguments unchanged and adds no checks,
 * so the platform's API-level requirements and null rules apply at each call site. The translation
 * methods write and read the value stored under the "android:text" key, so a request built with
 * setTranslationText pairs with a response read by getTranslatedText.
 */
package com.dp.smartscanner;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public final class ContentInfoHelper {
    public static void setTranslationText(final ViewTranslationRequest.Builder builder, final TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }

    public static RoundedCorner getTopRightRoundedCorner(final WindowInsets windowInsets) {
        // The result is null when the display has no rounded corner there. Needs API level 31.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /**
     * The content source is passed through unchanged.
     */
    public static ContentInfo.Builder newContentInfoBuilder(final ClipData clipData, final int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    /**
     * Same as getTopRightRoundedCorner but for POSITION_TOP_LEFT; the result is null when the
     * display has no rounded corner there.
     */
    public static RoundedCorner getTopLeftRoundedCorner(final WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static TranslationResponseValue getTranslatedText(final ViewTranslationResponse viewTranslationResponse) {
        // Reads the same "android:text" key that setTranslationText writes on the request side.
        return viewTranslationResponse.getValue("android:text");
    }

    public static android.view.translation.ViewTranslationCallback asTranslationCallback(final Object o) {
        // Unchecked cast: throws ClassCastException if o is not a platform
        // ViewTranslationCallback, while null passes through as null.
        return (android.view.translation.ViewTranslationCallback) o;
    }

    /**
     * virtualChildId names a virtual child within the view identified by autofillId.
     */
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(final AutofillId autofillId, final long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void noOp() {
    }

    public static void setContentFlags(final ContentInfo.Builder builder, final int flags) {
        // The flags are passed as given, so to set several the caller combines them with bitwise
        // OR before the call.
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(final ContentInfo.Builder builder, final Uri uri) {
        // Forwards the uri unchanged to the builder.
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(final ContentInfo.Builder builder, final Bundle bundle) {
        // Forwards the bundle unchanged to the builder.
        builder.setExtras(bundle);
    }
}
