package com.dp.smartscanner;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    /**
     * The same options object is returned. This setter exists only on API 34 and later.
     */
    public static ActivityOptions withBackgroundStartMode(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
