/*
 * One class implements many callback interfaces, and the int kind and an untyped target together
 * choose what it does. Each method casts target to the type its branch expects, so a dispatcher
 * whose target type does not match the method called throws ClassCastException on invocation. The
 * insets, activity-result and resolver methods branch on kind. The accessibility command,
 * image-available, apply, f, get, transformation-info, forward-to-settings and gateway result
 * methods ignore kind and depend only on what target is.
 */
package com.dp.smartscanner;

import android.content.Intent;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.core.CameraX;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.alipay.sdk.app.H5PayActivity;
import com.dp.smartscanner.activity.AboutActivity;
import com.dp.smartscanner.activity.CountEditActivity;
import com.dp.smartscanner.activity.DocumentEditeActivity;
import com.dp.smartscanner.activity.SettingsActivity;
import com.dp.smartscanner.activity.SmsLoginActivity;
import com.dp.smartscanner.activity.WebViewActivity;
import com.dp.smartscanner.ar.CustomArFragment;
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager;
import com.dp.smartscanner.ui.fragment.SaveAndExportFragment;
import com.dp.smartscanner.utils.ShareUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.common.util.concurrent.ListenableFuture;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

public final class CallbackDispatcher implements OnApplyWindowInsetsListener, CustomArFragment.ArReadyListener, AccessibilityViewCommand, CallbackToFutureAdapter.Resolver, CameraCharacteristicsProvider, ActivityResultCallback, ActivityResultListener, FragmentResultListener, LottieNetworkCacheProvider, ImageReaderProxy.OnImageAvailableListener, AsyncFunction, ForwardToSettingsCallback, SurfaceRequest.TransformationInfoListener {
    /**
     * Branch selector whose meaning depends on which interface method is called. Each branching
     * method has its own default branch for unlisted values.
     */
    public final int kind;
    /**
     * Held as Object and cast on every call; the cast type is fixed by the called method and,
     * where it branches, by kind.
     */
    public final Object target;

    /**
     * Ignores kind and treats target as a BottomSheetDragHandleView. It returns false without
     * acting when the handle's c flag is false. Otherwise it picks a new state from the behavior's
     * current state L. State 4 goes to 3, or to 6 when b is false. State 3 goes to 6, or to 4 when
     * b is true. Any other state goes to 3, or to 4 when the handle's d flag is false. Example:
     * current state 3 with b true passes 4 to the behavior.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean a(View view) {
        int ignored = BottomSheetDragHandleView.e;
        BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) this.target;
        if (!dragHandle.c) {
            return false;
        }
        BottomSheetBehavior<?> bottomSheetBehavior = dragHandle.a;
        boolean fitToContents = bottomSheetBehavior.b;
        int currentState = bottomSheetBehavior.L;
        int alternateState = 6;
        int targetState = 3;
        if (currentState == 4) {
            if (!fitToContents) {
                targetState = 6;
            }
        } else if (currentState == 3) {
            if (fitToContents) {
                alternateState = 4;
            }
            targetState = alternateState;
        } else {
            if (!dragHandle.d) {
                targetState = 4;
            }
        }
        // The chosen state is handed to the behavior's a method, and true reports the command as
        // handled.
        bottomSheetBehavior.a(targetState);
        return true;
    }

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0, 15 and 17 and the default delegate to the matching activity's own insets handler,
     * with target cast to that activity. Kind 10 handles the insets inline.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            case 0:
                return AboutActivity.applyWindowInsets((AboutActivity) this.target, view, windowInsetsCompat);
            case 10:
                {
                    int ignored = H5PayActivity.j;
                    // Kind 10 treats target as a View. It uses the values from k() and h() as its
                    // top and bottom padding, sets left and right padding to zero, and returns the
                    // same insets object it received.
                    int top = windowInsetsCompat.k();
                    int bottom = windowInsetsCompat.h();
                    ((View) this.target).setPadding(0, top, 0, bottom);
                    return windowInsetsCompat;
                }
            case 15:
                return SettingsActivity.applyWindowInsets((SettingsActivity) this.target, view, windowInsetsCompat);
            case 17:
                return SmsLoginActivity.applyWindowInsets((SmsLoginActivity) this.target, view, windowInsetsCompat);
            default:
                return WebViewActivity.applyWindowInsets((WebViewActivity) this.target, view, windowInsetsCompat);
        }
    }

    /**
     * Kind 5 forwards a Uri to CountEditActivity and kind 6 a List to DocumentEditeActivity. Every
     * other kind forwards a Uri to SaveAndExportFragment. The result object is cast to match, so a
     * result of another type throws ClassCastException.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 5:
                CountEditActivity.handleUriResult((CountEditActivity) this.target, (Uri) obj);
                return;
            case 6:
                DocumentEditeActivity.handleListResult((DocumentEditeActivity) this.target, (List) obj);
                return;
            default:
                SaveAndExportFragment.handleUriResult((SaveAndExportFragment) this.target, (Uri) obj);
                return;
        }
    }

    /**
     * Each branch schedules or stores the completer and returns a label string that describes the
     * future.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object c(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 3:
                {
                    Camera2CameraControlImpl camera2CameraControlImpl = (Camera2CameraControlImpl) this.target;
                    // Kind 3 wraps the control and completer in a CompleterTask with selector 0
                    // and runs it on the executor in the control's field c. Completion therefore
                    // happens in that task, not inside this call.
                    CompleterTask task = new CompleterTask(0, camera2CameraControlImpl, completer);
                    camera2CameraControlImpl.c.execute(task);
                    return "updateSessionConfigAsync";
                }
            case 9:
                {
                    // Kind 9 ties the completer to the target future through Futures.i. It passes
                    // Futures.a as the mapping function and CameraXExecutors.a() as the executor.
                    Function identity = Futures.a;
                    Executor executor = CameraXExecutors.a();
                    ListenableFuture future = (ListenableFuture) this.target;
                    Futures.i(false, future, identity, completer, executor);
                    return "nonCancellationPropagating[" + future + "]";
                }
            default:
                {
                    // Any other kind only stores the completer in the target's field d, so
                    // completion is left to the code that reads d.
                    WaitForRepeatingRequestStart waitForRepeatingRequestStart = (WaitForRepeatingRequestStart) this.target;
                    waitForRepeatingRequestStart.d = completer;
                    return "WaitForRepeatingRequestStart[" + waitForRepeatingRequestStart + "]";
                }
        }
    }

    /**
     * Ignores kind. It increments the target reader's counter c while holding its lock object a,
     * then calls k with the reader that fired, outside the lock.
     */
    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void d(ImageReaderProxy imageReaderProxy) {
        MetadataImageReader metadataImageReader = (MetadataImageReader) this.target;
        synchronized (metadataImageReader.a) {
            metadataImageReader.c++;
        }
        metadataImageReader.k(imageReaderProxy);
    }

    /**
     * Ignores both its input and kind, and returns the future held in the CameraX target's field
     * j, so a chained stage waits on that future.
     */
    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object obj) {
        ProcessCameraProvider ignored = ProcessCameraProvider.f;
        return ((CameraX) this.target).j;
    }

    /**
     * Passes the request key and bundle, together with target cast to a two-argument Kotlin
     * function, to FragmentKt.a.
     */
    public void f(String requestKey, Bundle bundle) {
        FragmentKt.a((Function2) this.target, requestKey, bundle);
    }

    /**
     * Passes the FLASH_INFO_AVAILABLE key to the compat wrapper's a method and returns its result
     * unchanged.
     */
    @Override // androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
    public Object get() {
        CameraCharacteristics.Key<Boolean> key = CameraCharacteristics.FLASH_INFO_AVAILABLE;
        return ((CameraCharacteristicsCompat) this.target).a(key);
    }

    /**
     * Ignores kind and treats target as a map from output configs to SurfaceEdges. Each edge
     * receives a rotation derived from the request's c() and its own config, wrapped into the
     * range 0 to 359.
     */
    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public void e(SurfaceRequest.TransformationInfo transformationInfo) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            // The rotation is the request's c() minus the config's d(), negated when the config's
            // c() is true. Example: 90 minus 180 gives -90, which wraps to 270. When negated it is
            // 90, which stays 90.
            int rotation = transformationInfo.c() - ((SurfaceProcessorNode.OutConfig) entry.getKey()).d();
            if (((SurfaceProcessorNode.OutConfig) entry.getKey()).c()) {
                rotation = -rotation;
            }
            RectF ignored = TransformUtils.a;
            // Normalize the rotation into [0, 360)
            int normalizedRotation = (rotation % 360 + 360) % 360;
            ((SurfaceEdge) entry.getValue()).h(normalizedRotation, -1);
        }
    }

    /**
     * Ignores kind and forwards the scope and list, with target as the FragmentActivity, to
     * ShareUtil.onForwardToSettings.
     */
    @Override // com.permissionx.guolindev.callback.ForwardToSettingsCallback
    public void b(ForwardScope scope, ArrayList list) {
        ShareUtil.onForwardToSettings((FragmentActivity) this.target, scope, list);
    }

    /**
     * Passes the request code, result code and intent unchanged to the login manager held in
     * target. Kind is not consulted.
     */
    @Override // com.mobile.auth.gatewayauth.ActivityResultListener
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        DpOneKeyLoginManager.handleActivityResult((DpOneKeyLoginManager) this.target, requestCode, resultCode, intent);
    }
}
