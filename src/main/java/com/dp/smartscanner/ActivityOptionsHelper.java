package com.dp.smartscanner;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    /**
     * Mode 1 is the platform's allowed value, and the same options object is returned. This setter
     * exists only on API 34 and later.
     */
    public static ActivityOptions withBackgroundStartMode(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }
}
