package com.dp.smartscanner.ui.compose;

import android.view.View;

import com.dp.smartscanner.model.CameraModel;

import kotlin.jvm.functions.Function1;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public final Function1 callback;

    /**
     * The index picks the camera model onClick hands to function1.
     */
    public IndexedClickListener(Function1 function1, int index) {
        this.index = index;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 4 map to fixed models. Any other value, negative included, goes to
        // Count.
        switch (this.index) {
            case 0:
                this.callback.invoke(CameraModel.OCR);
                return;
            case 1:
                this.callback.invoke(CameraModel.Document);
                return;
            case 2:
                this.callback.invoke(CameraModel.AR_MEASURE);
                return;
            case 3:
                // -1 matches no CredentialsModel ordinal, so the camera opens the credentials
                // picker, as the home header's credentials button does.
                CameraModel.Credentials.setArg1(-1);
                this.callback.invoke(CameraModel.Credentials);
                return;
            case 4:
                this.callback.invoke(CameraModel.Table);
                return;
            default:
                this.callback.invoke(CameraModel.Count);
                return;
        }
    }
}
