/*
 * Acts as a one-argument Kotlin function for six unrelated call sites: the AR screen, a
 * count-result fragment, the history, home and search composables, and the typed-resource DAO. Two
 * values are bound at construction and the third arrives as the invoke argument. Each kind casts
 * all three and calls one static helper with them in the order first, second, argument, returning
 * that helper's result.
 */
package com.dp.smartscanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import com.dp.smartscanner.ar.ArMeasureDistanceActivity;
import com.dp.smartscanner.model.TypedResource;
import com.dp.smartscanner.room.dao.TypedResourceDao;
import com.dp.smartscanner.room.dao.TypedResourceDao_Impl;
import com.dp.smartscanner.ui.compose.HistoryScreenKt;
import com.dp.smartscanner.ui.compose.HomeScreenKt;
import com.dp.smartscanner.ui.compose.SearchBarKt;
import com.dp.smartscanner.ui.fragment.CountResultFragment;
import com.dp.smartscanner.vm.HistoryViewModel;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.rendering.Material;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenCallback implements Function1 {
    /**
     * Kinds 0 to 4 each select one helper. Every other value goes to the DAO insert, which
     * receives a Continuation as the invoke argument.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // For example, kind 0 built with an activity and an AnchorNode, then invoked with
                // a Material, calls initAnchorMaterial(activity, node, material).
                return ArMeasureDistanceActivity.initAnchorMaterial((ArMeasureDistanceActivity) obj3, (AnchorNode) obj2, (Material) obj);
            case 1:
                // Here the first value is a View and the second is the owning fragment, the
                // reverse of case 0, where the owner comes first.
                return CountResultFragment.saveBitmapAfterPermission((View) obj3, (CountResultFragment) obj2, (Bitmap) obj);
            case 2:
                return HistoryScreenKt.onHistorySearch((HistoryViewModel) obj3, (MutableState) obj2, (String) obj);
            case 3:
                return HomeScreenKt.createHomeToolbarAction((Function0) obj3, (Function0) obj2, (Context) obj);
            case 4:
                return SearchBarKt.onSearchKeyboardAction((Function0) obj3, (FocusManager) obj2, (KeyboardActionScope) obj);
            default:
                // The DAO implementation must be first and the resource second when building kind
                // 5 or any higher value.
                return TypedResourceDao.DefaultImpls.insert((TypedResourceDao_Impl) obj3, (TypedResource) obj2, (Continuation) obj);
        }
    }
}
