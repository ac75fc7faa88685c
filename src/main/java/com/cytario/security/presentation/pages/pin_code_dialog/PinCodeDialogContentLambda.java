/*
 * Acts as the two-argument Compose content function for the PIN code dialog. The constructor
 * captures the model state, the process state, the view model and three callbacks. invoke receives
 * a Composer and an int of flags and reads the current StickyState. When that state holds a
 * PinCodeDialogModel, invoke passes it to PinCodeDialogKt.PinCodeDialogContent together with the
 * callbacks, the view model's events flow and a remembered sendAction reference. When the model is
 * null, nothing is rendered.
 */
package com.cytario.security.presentation.pages.pin_code_dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.security.presentation.util.biometric.PinCodeProcessState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

public final class PinCodeDialogContentLambda implements Function2 {
    /**
     * Read again on every invocation. Its value must be a StickyState whose UI model, when
     * present, is a PinCodeDialogModel; otherwise the casts in invoke throw ClassCastException.
     */
    public final State modelState;
    public final PinCodeProcessState processState;
    public final PinCodeDialogViewModel viewModel;
    public final Function0 onDismiss;
    public final Function0 onSuccess;
    public final Function0 onError;

    public PinCodeDialogContentLambda(
            MutableState modelState,
            PinCodeProcessState processState,
            PinCodeDialogViewModel viewModel,
            Function0 onDismiss, Function0 onSuccess,
            Function0 onError) {
        this.modelState = modelState;
        this.processState = processState;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 is unboxed to int, so a null second argument throws NullPointerException here.
        int flags = (Integer) p2;
        // Both arguments come from the low two bits of flags. With flags 2 the call gets 0 and
        // false, with flags 3 it gets 1 and true, and with flags 0 it gets 0 and true. When the
        // call returns false, only the else branch runs.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            PinCodeDialogModel model = (PinCodeDialogModel) ((StickyState) modelState.getValue()).getUiModel();
            // A null model passes a different integer to composer.N than the non-null branch and
            // emits no dialog content.
            if (model == null) {
                composer.N(-1053089869);
            } else {
                composer.N(-1053089868);
                PinCodeDialogViewModel viewModel = this.viewModel;
                SharedFlow events = viewModel.events;
                boolean viewModelChanged = composer.A(viewModel);
                Object sendAction = composer.y();
                // Reuse the remembered sendAction reference unless the view model changed
                if (viewModelChanged || sendAction == Composer.Companion.b) {
                    // Wraps the view model's sendAction, which takes a UiAction and returns a Job,
                    // so that it can be passed below as a Function1. The reference is handed to
                    // composer.r and also used directly on this call.
                    PinCodeDialogKt$PinCodeDialog$2$1$1$1 reference = new PinCodeDialogKt$PinCodeDialog$2$1$1$1(1, viewModel,
                            PinCodeDialogViewModel.class, "sendAction",
                            "sendAction(Lcom/cytario/core/ui/viewmodel/UiAction;)Lkotlinx/coroutines/Job;", 8);
                    composer.r(reference);
                    sendAction = reference;
                }
                PinCodeDialogKt.PinCodeDialogContent(model, processState, events, onDismiss, onSuccess, onError,
                        (Function1) sendAction, composer, 0);
            }
            // Runs after either model branch, so the null and non-null paths both end with
            // composer.H.
            composer.H();
        } else {
            composer.F();
        }
        // Always returns Unit, whether or not any content was emitted.
        return Unit.INSTANCE;
    }

}
