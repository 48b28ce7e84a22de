/*
 * A no-argument Function0 whose index selects one of twenty-four factories or default callbacks
 * from networking, OCR, dialog, login, search bar and press-box code; invoke calls it and returns
 * what it produces. Each invoke runs the factory again, so whether a fresh object comes back
 * depends on that factory.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.activity.SmsLoginActivity;
import com.dp.smartscanner.dialog.PrivacyAgreementDialog;
import com.dp.smartscanner.module.ocr.impl.tencent.TencentOcr;
import com.dp.smartscanner.module.ocr.impl.youdao.YouDaoOcrProvider;
import com.dp.smartscanner.ui.compose.ScalePressBoxKt;
import com.dp.smartscanner.ui.compose.SearchBarKt;
import com.dp.smartscanner.utils.OkHttpUtilKt;
import com.dp.smartscanner.utils.RateLimitedDispatcher;
import com.dp.smartscanner.utils.ScanInfoUtil;

import kotlin.jvm.functions.Function0;

// 合并的无捕获 lambda 类：按序号分派

public final class ZeroArgCallable implements Function0 {
    /**
     * Fixed at construction; 0 to 22 each select one case, and every other value reaches the
     * default branch.
     */
    public final int index;

    public ZeroArgCallable(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indexes 4 to 8 and 10 to 15 return default callbacks for ScalePressBox and SearchBar;
        // the rest build clients, interceptors, Gson instances, dialogs, factories or shared
        // helpers.
        switch (this.index) {
            case 0:
                return OkHttpUtilKt.createOkHttpClient();
            case 1:
                return OkHttpUtilKt.createLoggingInterceptor();
            case 2:
                return PrivacyAgreementDialog.Companion.newInstance();
            case 3:
                return RateLimitedDispatcher.createInstance();
            case 4:
                return ScalePressBoxKt.defaultOnClick();
            case 5:
                return ScalePressBoxKt.defaultOnLongClick();
            case 6:
                return ScalePressBoxKt.defaultOnPress();
            case 7:
                return ScalePressBoxKt.defaultOnRelease();
            case 8:
                return ScalePressBoxKt.defaultOnCancel();
            case 9:
                return ScanInfoUtil.createInstance();
            case 10:
                return SearchBarKt.defaultOnSearch();
            case 11:
                return SearchBarKt.defaultOnClear();
            case 12:
                return SearchBarKt.defaultOnBack();
            case 13:
                return SearchBarKt.defaultOnFocus();
            case 14:
                return SearchBarKt.defaultOnCancel();
            case 15:
                return SearchBarKt.defaultOnClick();
            case 16:
                // Returns the factory used to create the SMS login view model.
                return SmsLoginActivity.viewModelFactory();
            case 17:
                return SmsLoginActivity.createLoadingDialog();
            case 18:
                // Tencent OCR has its own client, Gson, credential and interceptor factories, kept
                // apart from the generic OkHttpUtilKt ones at indexes 0 and 1.
                return TencentOcr.createHttpClient();
            case 19:
                return TencentOcr.createGson();
            case 20:
                return TencentOcr.createCredential();
            case 21:
                return TencentOcr.createInterceptor();
            case 22:
                return YouDaoOcrProvider.createHttpClient();
            // Every index other than 0 to 22 reaches here and returns
            // YouDaoOcrProvider.createGson().
            default:
                return YouDaoOcrProvider.createGson();
        }
    }
}
