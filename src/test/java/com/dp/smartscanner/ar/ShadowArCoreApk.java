package com.dp.smartscanner.ar;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.google.ar.core.ArCoreApk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The ARCore check of a test device: with {@link #availability} set, ArCoreApk.getInstance()
 * answers it, as Google's ArCoreApk would on a phone in that state; null leaves Google's own check.
 */
@Implements(ArCoreApk.class)
public class ShadowArCoreApk {
    public static ArCoreApk.Availability availability;

    private static final ArCoreApk DEVICE = new ArCoreApk() {
        @Override
        public Availability checkAvailability(Context context) {
            return availability;
        }
    };

    @Implementation
    protected static ArCoreApk getInstance() {
        return availability == null ? reflector(ArCoreApkReflector.class).getInstance() : DEVICE;
    }

    @ForType(ArCoreApk.class)
    interface ArCoreApkReflector {
        @Static
        @Direct
        ArCoreApk getInstance();
    }
}
