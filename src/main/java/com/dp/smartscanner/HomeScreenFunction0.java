/*
 * Packages home-screen actions as no-argument functions that all share one callback. The type
 * chosen at construction picks which HomeScreenKt handler receives it, from the scan handler at 0
 * through the history handler at 7, and any other value calls the search-bar handler. The
 * handler's result is returned unchanged.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.ui.compose.HomeScreenKt;
import com.dp.smartscanner.ui.compose.SearchBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeScreenFunction0 implements Function0 {
    public final int type;
    /**
     * The same Function1 goes to every handler, and what it is called with is decided there, not
     * here.
     */
    public final Function1 callback;

    public HomeScreenFunction0(Function1 function1, int i) {
        this.type = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return HomeScreenKt.onScanClick(this.callback);
            case 1:
                return HomeScreenKt.onImportImageClick(this.callback);
            case 2:
                return HomeScreenKt.onImportFileClick(this.callback);
            case 3:
                return HomeScreenKt.onRecognizeTextClick(this.callback);
            case 4:
                return HomeScreenKt.onTranslateClick(this.callback);
            case 5:
                return HomeScreenKt.onIdCardClick(this.callback);
            case 6:
                return HomeScreenKt.onSettingsClick(this.callback);
            case 7:
                return HomeScreenKt.onHistoryClick(this.callback);
            default:
                return SearchBarKt.onSearchClick(this.callback);
        }
    }
}
