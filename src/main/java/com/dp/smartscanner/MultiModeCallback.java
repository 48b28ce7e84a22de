/*
 * Shared implementation of several callback interfaces, whose behavior depends on mode and two
 * untyped slots, first and second, that each branch casts. The resolver uses mode 0 for CameraX
 * initialization and any other mode to store a surface-recreation completer. The image listener
 * uses mode 2 for a NoMetadataImageReader and any other mode for a SafeCloseImageReaderProxy. The
 * permission callback and the text-range measure policy ignore mode. An instance is therefore
 * usable only through the interface its mode and slot types were chosen for.
 */
package com.dp.smartscanner;

import android.content.Context;
import android.os.SystemClock;
import android.util.Range;

import androidx.camera.core.CameraX;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.NoMetadataImageReader;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.dp.smartscanner.dialog.PermissionExpDialog;
import com.dp.smartscanner.utils.ShareUtil;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class MultiModeCallback implements CallbackToFutureAdapter.Resolver, Config.OptionMatcher, ImageReaderProxy.OnImageAvailableListener, RequestCallback, TextRangeScopeMeasurePolicy {
    public final int mode;
    public final Object first;
    public final Object second;

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public void a(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
        ShareUtil.onPermissionResult((Function0) this.first, (PermissionExpDialog) this.second, allGranted, grantedList, deniedList);
    }

    public MultiModeCallback(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object c(CallbackToFutureAdapter.Completer completer) {
        // Both slots are read once before branching; each branch casts them to the types it needs.
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.mode) {
            case 0:
                {
                    CameraX cameraX = (CameraX) obj;
                    // Mode 0 takes the elapsed-realtime timestamp now, before the task is queued
                    // on CameraX's executor d. It passes that timestamp to the task with the
                    // context, executor and completer, and completion happens inside that task.
                    Executor executor = cameraX.d;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Context context = (Context) obj2;
                    executor.execute(new androidx.camera.core.c(cameraX, context, executor, completer, elapsedRealtime));
                    return "CameraX initInternal";
                }
            default:
                {
                    Range<Integer> ignored = SurfaceRequest.m;
                    // Any other mode only stores the completer in the AtomicReference held in
                    // second, so whoever later reads that reference decides when the future
                    // completes. The label includes the request's hash code so that requests can
                    // be told apart.
                    SurfaceRequest surfaceRequest = (SurfaceRequest) obj;
                    ((AtomicReference) obj2).set(completer);
                    return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
                }
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void d(ImageReaderProxy imageReaderProxy) {
        // Relays an image-available event to the listener in second, passing the wrapping reader
        // from first instead of the proxy that fired, so the downstream listener sees the wrapper.
        // Mode 2 expects a NoMetadataImageReader in first, and every other mode expects a
        // SafeCloseImageReaderProxy.
        switch (this.mode) {
            case 2:
                NoMetadataImageReader noMetadataImageReader = (NoMetadataImageReader) this.first;
                ((ImageReaderProxy.OnImageAvailableListener) this.second).d(noMetadataImageReader);
                return;
            default:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy = (SafeCloseImageReaderProxy) this.first;
                ((ImageReaderProxy.OnImageAvailableListener) this.second).d(safeCloseImageReaderProxy);
                return;
        }
    }

    @Override // androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
    public TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        return TextLinkScope.a((TextLinkScope) this.first, (AnnotatedString.Range) this.second, textRangeLayoutMeasureScope);
    }
}
