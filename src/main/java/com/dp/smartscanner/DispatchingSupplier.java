/*
 * Packages one of four deferred app actions as a Kotlin no-argument function. It holds two untyped
 * arguments that are cast on invoke according to kind. The first is passed as the helper's first
 * parameter and the second as its second, so construction order matters: DispatchingSupplier(3,
 * activity, text) calls handleSmsLogin(activity, text).
 */
package com.dp.smartscanner;

import android.app.Activity;
import android.content.Context;

import com.dp.smartscanner.activity.SmsLoginActivity;
import com.dp.smartscanner.model.CameraModel;
import com.dp.smartscanner.ui.fragment.SaveAndExportFragment;
import com.dp.smartscanner.utils.DpFreeUsageExample;
import com.dp.smartscanner.weight.DpCameraView;
import com.dp.smartscanner.weight.ExportWays;

import kotlin.jvm.functions.Function0;

public final class DispatchingSupplier implements Function0 {
    /**
     * Kind 0 creates the camera remake binding, 1 launches the scan, and 2 saves all from the
     * export fragment. Every other value goes to the SMS login. A wrong object type shows up only
     * as a ClassCastException at invoke time.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return DpCameraView.createRemakeViewBinding((Context) obj2, (DpCameraView) obj);
            case 1:
                return DpFreeUsageExample.launchScan((Activity) obj2, (CameraModel) obj);
            case 2:
                return SaveAndExportFragment.saveAllFromCompact((SaveAndExportFragment) obj2, (ExportWays) obj);
            default:
                return SmsLoginActivity.handleSmsLogin((SmsLoginActivity) obj2, (String) obj);
        }
    }
}
