/*
 * Kotlin one-argument function that feeds a value into one of three CameraViewModel handlers and
 * returns that handler's result.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.model.CountObjects;
import com.dp.smartscanner.model.CredentialsModel;
import com.dp.smartscanner.model.DetectCategoryEnum;
import com.dp.smartscanner.vm.CameraViewModel;

import kotlin.jvm.functions.Function1;

public final class CameraViewModelFunction implements Function1 {
    /**
     * 0 expects a DetectCategoryEnum, 1 a CountObjects, and anything else a CredentialsModel. The
     * argument is cast accordingly, so passing the wrong type for the kind throws
     * ClassCastException.
     */
    public final int kind;
    public final CameraViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CameraViewModel.handleDetectCategory(this.viewModel, (DetectCategoryEnum) obj);
            case 1:
                return CameraViewModel.handleCountObjects(this.viewModel, (CountObjects) obj);
            default:
                return CameraViewModel.handleCredentials(this.viewModel, (CredentialsModel) obj);
        }
    }

    public CameraViewModelFunction(CameraViewModel cameraViewModel, int kind) {
        this.kind = kind;
        this.viewModel = cameraViewModel;
    }
}
