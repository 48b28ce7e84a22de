/*
 * Zero-argument Kotlin function that returns an object built by one static method, chosen by a
 * fixed index. The methods cover config and OCR instances and clients, empty click and action
 * callbacks, view model factories and adapters, remembered Compose state, a key-value store and an
 * HTTP client. Every call runs the chosen method again, so whether a fresh object comes back each
 * time depends on that method.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.activity.DocumentEditeActivity;
import com.dp.smartscanner.detect.DetectResultActivity;
import com.dp.smartscanner.model.BottomMenuKt;
import com.dp.smartscanner.module.config.AppConfigRepository;
import com.dp.smartscanner.module.ocr.OCRManager;
import com.dp.smartscanner.module.ocr.impl.baidu.BaiduOcr;
import com.dp.smartscanner.module.ocr.impl.native_.NativeOcrProvider;
import com.dp.smartscanner.ui.compose.HistoryItemKt;
import com.dp.smartscanner.ui.compose.HistoryScreenKt;
import com.dp.smartscanner.ui.compose.HomeScreenKt;
import com.dp.smartscanner.utils.KVStoreUtil;
import com.dp.smartscanner.utils.OkHttpUtilKt;
import com.dp.smartscanner.vm.DocumentEditeViewModel;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    /**
     * Index map: 0–1 AppConfigRepository, 2–3 BaiduOcr, 4–7 BottomMenuKt, 8 DetectResultActivity,
     * 9–12 DocumentEditeActivity, 13 DocumentEditeViewModel, 14–16 HistoryItemKt, 17–23
     * HistoryScreenKt, 24–25 HomeScreenKt, 26 KVStoreUtil, 27 NativeOcrProvider and 28 OCRManager.
     * Any other value, including 29 and negatives, reaches OkHttpUtilKt.createClient.
     */
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is not checked against the caller's expectation. A mistyped index returns a
        // different kind of object, and because the result is typed Object, the mismatch only
        // surfaces where the caller casts it.
        switch (this.index) {
            case 0:
                return AppConfigRepository.createInstance();
            case 1:
                return AppConfigRepository.createDefaults();
            case 2:
                return BaiduOcr.createInstance();
            case 3:
                return BaiduOcr.createClient();
            case 4:
                return BottomMenuKt.emptyClick();
            case 5:
                return BottomMenuKt.emptyAction();
            case 6:
                return BottomMenuKt.emptyDismiss();
            case 7:
                return BottomMenuKt.emptySelect();
            case 8:
                return DetectResultActivity.createViewModelFactory();
            case 9:
                return DocumentEditeActivity.createViewModelFactory();
            case 10:
                return DocumentEditeActivity.createAdapter();
            case 11:
                return DocumentEditeActivity.createLoadingDialog();
            case 12:
                return DocumentEditeActivity.createMenu();
            case 13:
                return DocumentEditeViewModel.createRepository();
            case 14:
                return HistoryItemKt.emptyClick();
            case 15:
                return HistoryItemKt.emptyLongClick();
            case 16:
                return HistoryItemKt.emptyMoreClick();
            case 17:
                return HistoryScreenKt.rememberSelection();
            case 18:
                return HistoryScreenKt.rememberSearchQuery();
            case 19:
                return HistoryScreenKt.rememberSortMode();
            case 20:
                return HistoryScreenKt.rememberDialogState();
            case 21:
                return HistoryScreenKt.rememberMenuState();
            case 22:
                return HistoryScreenKt.rememberEditMode();
            case 23:
                return HistoryScreenKt.rememberFilter();
            case 24:
                return HomeScreenKt.rememberPagerState();
            case 25:
                return HomeScreenKt.rememberDialogState();
            case 26:
                return KVStoreUtil.createStore();
            case 27:
                return NativeOcrProvider.createEngine();
            case 28:
                return OCRManager.createProvider();
            default:
                return OkHttpUtilKt.createClient();
        }
    }
}
