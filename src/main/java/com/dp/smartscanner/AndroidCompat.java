/*
 * Static one-line wrappers over platform APIs: duration helpers, broadcast receiver registration
 * with the exported flag, Typeface.Builder construction from an asset, file or descriptor, paint
 * font variation, StaticLayout justification, and registration on an ARCore InstallActivity. They
 * hold no state. Apart from the empty noOp, each method makes one platform call and returns its
 * result or exception unchanged.
 */
package com.dp.smartscanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.StaticLayout;

import com.google.ar.core.InstallActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.time.Duration;
import java.time.temporal.ChronoUnit;

public final class AndroidCompat {
    public static Duration millisDuration() {
        // ChronoUnit.MILLIS.getDuration() is a Duration of exactly one millisecond.
        return ChronoUnit.MILLIS.getDuration();
    }

    public static int compareToZero(Duration duration) {
        // Only the sign matters: negative, zero or positive as the duration is below, equal to or
        // above zero, e.g. -5 ms gives a negative result.
        return duration.compareTo(Duration.ZERO);
    }

    public static Intent registerLocalReceiver(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing stays registered; the call just returns the current sticky
        // broadcast matching the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static Typeface.Builder newFontBuilderFromAsset(AssetManager assetManager, String str) {
        return new Typeface.Builder(assetManager, str);
    }

    public static Typeface.Builder newFontBuilderFromFile(File file) {
        return new Typeface.Builder(file);
    }

    public static Typeface.Builder newFontBuilderFromDescriptor(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static void noOp() {
    }

    public static void setFontVariation(Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }

    /**
     * justificationMode must be a constant such as JUSTIFICATION_MODE_NONE or
     * JUSTIFICATION_MODE_INTER_WORD.
     */
    public static void setJustification(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void registerInstallReceiver(InstallActivity installActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Registers on the InstallActivity's own context with RECEIVER_EXPORTED, so the receiver
        // has to be unregistered through that same activity.
        installActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }
}
