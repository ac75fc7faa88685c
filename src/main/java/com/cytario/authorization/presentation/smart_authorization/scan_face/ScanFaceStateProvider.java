/*
 * Builds a StickyState snapshot from the view model's current screen model on each invoke, so the
 * result reflects whatever model is current at call time. Kind 0 wraps the model unchanged as
 * Loading. Kind 1 resets the fifth copy argument to 0 and adds ViewState.Loading;
 * ScanFaceProgressReporter fills that same slot with its fraction. Kinds 2 and 3 give Success at
 * the start of the GIF half (0.5) or the selfie half (0). Any other kind starts the
 * UploadingConsentVideo step at 0 with ViewState.Loading.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

import com.cytario.authorization.presentation.smart_authorization.scan_face.model.ScanStep;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

// Function0 state providers for SmartAuthorizationScanFaceScreen
public final class ScanFaceStateProvider implements Function0 {
    public final int kind;
    public final SmartAuthorizationScanFaceScreenViewModel mdl;

    public ScanFaceStateProvider(SmartAuthorizationScanFaceScreenViewModel mdl, int kind) {
        this.kind = kind;
        this.mdl = mdl;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new StickyState.Loading<SmartAuthorizationScanFaceScreenUiModel>(mdl.getScreenModel());
            case 1:
                return new StickyState.Loading<SmartAuthorizationScanFaceScreenUiModel>(SmartAuthorizationScanFaceScreenUiModel.copy(mdl.getScreenModel(),
                        null, null, null, null, 0.0F, null, ViewState.Loading.INSTANCE, 767));
            case 2:
                // 0.5 is exactly where ScanFaceProgressReporter kind 0 begins when current is 0,
                // so the first GIF progress report continues from this value.
                return new StickyState.Success<SmartAuthorizationScanFaceScreenUiModel>(SmartAuthorizationScanFaceScreenUiModel.copy(mdl.getScreenModel(),
                        null, null, null, null, 0.5F, ScanStep.UploadingGif.INSTANCE, null, 927));
            case 3:
                return new StickyState.Success<SmartAuthorizationScanFaceScreenUiModel>(SmartAuthorizationScanFaceScreenUiModel.copy(mdl.getScreenModel(),
                        null, null, null, null, 0.0F, ScanStep.UploadingSelfie.INSTANCE, null, 927));
            default:
                return new StickyState.Success<SmartAuthorizationScanFaceScreenUiModel>(SmartAuthorizationScanFaceScreenUiModel.copy(mdl.getScreenModel(),
                        null, null, null, null, 0.0F, ScanStep.UploadingConsentVideo.INSTANCE, ViewState.Loading.INSTANCE, 671));
        }
    }
}
