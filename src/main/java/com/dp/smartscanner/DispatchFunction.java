/*
 * One Function1 type reused across activities, fragments, Compose code, Room DAOs and PDF code.
 * The constructor binds an untyped target and an id. invoke casts the target and argument to the
 * types that id expects, then calls the matching static or instance method. Pairing the right
 * target with the right id is the caller's job, and a mismatch only shows up as a
 * ClassCastException when invoke runs.
 */
package com.dp.smartscanner;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.collection.LongSparseArray;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.dp.smartscanner.activity.CountEditActivity;
import com.dp.smartscanner.activity.DocumentEditeActivity;
import com.dp.smartscanner.activity.SmsLoginActivity;
import com.dp.smartscanner.ar.ArResultActivity;
import com.dp.smartscanner.home.fragment.HistoryFragment;
import com.dp.smartscanner.model.BottomMenu;
import com.dp.smartscanner.model.CameraModel;
import com.dp.smartscanner.room.dao.PageDao_Impl;
import com.dp.smartscanner.room.dao.ScanHistoryDao_Impl;
import com.dp.smartscanner.subs.bean.DpLoginBean;
import com.dp.smartscanner.ui.compose.HistoryScreenKt;
import com.dp.smartscanner.ui.fragment.CountResultFragment;
import com.dp.smartscanner.ui.fragment.CropFragment;
import com.dp.smartscanner.ui.fragment.SortFragment;
import com.dp.smartscanner.utils.Pdf;
import com.dp.smartscanner.utils.PdfRender;
import com.dp.smartscanner.vm.HistoryViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared Function1 whose behaviour is selected by caseId.
public final class DispatchFunction implements Function1 {
    public final int caseId;
    /**
     * Declared as Object because its real type depends on caseId: a MutableState for 6, a
     * HistoryViewModel for 7, a DAO for 8 and 10, and a Uri for 9.
     */
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Cases that return another method's result pass back whatever that method
                // returns, typed as Object.
                return ArResultActivity.onRenameFinished((ArResultActivity) this.target, (String) obj);
            case 1:
                return CountEditActivity.onBitmapLoaded((CountEditActivity) this.target, (Bitmap) obj);
            case 2:
                return CountResultFragment.setFileName((CountResultFragment) this.target, (String) obj);
            case 3:
                return CropFragment.onMenuItemClick((CropFragment) this.target, (BottomMenu) obj);
            case 4:
                return DocumentEditeActivity.handlePagesLoaded((DocumentEditeActivity) this.target, (List) obj);
            case 5:
                return HistoryFragment.renameSelectedItems((HistoryFragment) this.target, (String) obj);
            case 6:
                return HistoryScreenKt.updatePopupBounds((MutableState) this.target, (LayoutCoordinates) obj);
            case 7:
                return HistoryScreenKt.selectCameraModel((HistoryViewModel) this.target, (CameraModel) obj);
            case 8:
                // Cases 8 and 10 call void DAO loaders, so they return Unit.INSTANCE to meet
                // Function1's result type.
                LongSparseArray map = (LongSparseArray) obj;
                ((PageDao_Impl) this.target).loadEditHistories(map);
                return Unit.INSTANCE;
            case 9:
                // Here the target is the Uri and the argument is the Pdf, the reverse of the other
                // cases, where the target is the object that owns the handler.
                return PdfRender.matchesUri((Uri) this.target, (Pdf) obj);
            case 10:
                LongSparseArray map2 = (LongSparseArray) obj;
                ((ScanHistoryDao_Impl) this.target).loadPages(map2);
                return Unit.INSTANCE;
            case 11:
                return SmsLoginActivity.handleLoginData((SmsLoginActivity) this.target, (DpLoginBean.DataBean) obj);
            // Ids above 11, and negative ids, fall through to SortFragment.onPagesChanged.
            default:
                return SortFragment.onPagesChanged((SortFragment) this.target, (List) obj);
        }
    }
}
