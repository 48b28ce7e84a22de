/*
 * Receives activity-result callbacks for the permission library's InvisibleFragment and hands each
 * result to one of nine static fragment helpers picked by kind. Results arrive as Object and are
 * cast per kind: a Map for kind 0, a Boolean for kinds 1 and 7, and an ActivityResult for the
 * rest. Each callback must therefore be registered with a launcher whose contract yields the
 * matching type, or the cast fails on delivery.
 */
package com.dp.smartscanner;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    /**
     * Any value outside 0 to 7 reaches InvisibleFragment.e. The helper letters follow no order, so
     * check the switch before adding or reusing a kind.
     */
    public final int kind;
    public final InvisibleFragment fragment;

    public PermissionResultCallback(InvisibleFragment invisibleFragment, int i) {
        this.kind = i;
        this.fragment = invisibleFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                InvisibleFragment.d(this.fragment, (Map) obj);
                return;
            case 1:
                InvisibleFragment.k(this.fragment, (Boolean) obj);
                return;
            case 2:
                InvisibleFragment.h(this.fragment, (ActivityResult) obj);
                return;
            case 3:
                InvisibleFragment.c(this.fragment, (ActivityResult) obj);
                return;
            case 4:
                InvisibleFragment.i(this.fragment, (ActivityResult) obj);
                return;
            case 5:
                InvisibleFragment.j(this.fragment, (ActivityResult) obj);
                return;
            case 6:
                InvisibleFragment.f(this.fragment, (ActivityResult) obj);
                return;
            case 7:
                InvisibleFragment.g(this.fragment, (Boolean) obj);
                return;
            default:
                InvisibleFragment.e(this.fragment, (ActivityResult) obj);
                return;
        }
    }
}
