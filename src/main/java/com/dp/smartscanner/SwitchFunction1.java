/*
 * A single Function1 whose index picks one of nine unrelated one-argument conversions or callbacks
 * from menus, OCR, history, paging, table and dialog code, returning the callee's result. It holds
 * only the index, so two instances with the same index behave the same.
 */
package com.dp.smartscanner;

import android.widget.EditText;

import com.dp.smartscanner.dialog.VerificationCodeDialog;
import com.dp.smartscanner.model.CameraModel;
import com.dp.smartscanner.model.EditAction;
import com.dp.smartscanner.module.ocr.OcrLine;
import com.dp.smartscanner.module.ocr.OcrResult;
import com.dp.smartscanner.module.ocr.impl.tencent.TencentRequestInterceptor;
import com.dp.smartscanner.module.pdf.CredentialLayoutType;
import com.dp.smartscanner.ui.compose.HistoryScreenKt;
import com.dp.smartscanner.weight.EditeBottomMenu;
import com.dp.smartscanner.weight.PageChangeView;
import com.dp.smartscanner.weight.TableSwitch;

import kotlin.jvm.functions.Function1;

// 合并的无捕获 lambda 类：按序号分派

public final class SwitchFunction1 implements Function1 {

    public final int index;

    public SwitchFunction1(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o) {
        // Each case casts the argument to the type its callee expects; a wrong type throws
        // ClassCastException.
        switch (index) {
            case 0: {
                return EditeBottomMenu.defaultEditAction((EditAction) o);
            }
            case 1: {
                return EditeBottomMenu.enableCredentialLayout((CredentialLayoutType) o);
            }
            case 2: {
                return HistoryScreenKt.noOpModelSelect((CameraModel) o);
            }
            case 3: {
                return OcrResult.getLineText((OcrLine) o);
            }
            case 4: {
                // The cast to Boolean lets null through unchanged to notifyToggle.
                return PageChangeView.notifyToggle((Boolean) o);
            }
            case 5: {
                // The cast to Integer lets null through unchanged to ignoreTableSelected.
                return TableSwitch.ignoreTableSelected((Integer) o);
            }
            case 6: {
                // Needs a boxed Byte; an Integer holding the same value still throws
                // ClassCastException.
                return TencentRequestInterceptor.toHexChar(((Byte) o));
            }
            case 7: {
                return TencentRequestInterceptor.toAuthHexChar(((Byte) o));
            }
            // Every index other than 0 to 7 reaches this case and expects an EditText.
            default: {
                return VerificationCodeDialog.getEditTextContent((EditText) o);
            }
        }
    }
}
