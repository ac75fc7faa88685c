/*
 * Turns a pair of Long progress values (current, total) into a fraction and writes it into the
 * scan-face view model's screen model, with the kind fixed at construction choosing the mapping.
 * Kind 1 halves the ratio for the UploadingSelfie step, kind 0 halves it and then offsets it for
 * the UploadingGif step, and any other kind uses the full ratio and leaves the step unchanged.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

import com.cytario.authorization.presentation.smart_authorization.scan_face.model.ScanStep;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanFaceProgressReporter implements Function2 {
    public final int kind;
    public final SmartAuthorizationScanFaceScreenViewModel mdl;

    public ScanFaceProgressReporter(SmartAuthorizationScanFaceScreenViewModel vm, int kind) {
        this.kind = kind;
        this.mdl = vm;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Long current = (Long) o;
        Long total = (Long) o1;
        switch (kind) {
            case 0: {
                // GIF upload fills the second half of the progress bar
                float fraction = (float) current / (total * 2);
                mdl.setState(new StickyState.Success<SmartAuthorizationScanFaceScreenUiModel>(SmartAuthorizationScanFaceScreenUiModel.copy(mdl.getScreenModel(),
                        null, null, null, null, fraction + 0.5F, ScanStep.UploadingGif.INSTANCE, null, 927)));
                break;
            }
            case 1: {
                // This uses the same halving as kind 0 but adds no offset, so 30 of 60 lands at
                // 0.25. This branch goes through updateModel instead of wrapping the model in a
                // Success state.
                float fraction = (float) current / (total * 2);
                mdl.updateModel(SmartAuthorizationScanFaceScreenUiModel.copy(mdl.getScreenModel(), null, null, null, null, fraction,
                        ScanStep.UploadingSelfie.INSTANCE, null, 927));
                break;
            }
            default: {
                float fraction = (float) current / total.longValue();
                mdl.setState(new StickyState.Success<SmartAuthorizationScanFaceScreenUiModel>(SmartAuthorizationScanFaceScreenUiModel.copy(mdl.getScreenModel(),
                        null, null, null, null, fraction, null, null, 991)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
