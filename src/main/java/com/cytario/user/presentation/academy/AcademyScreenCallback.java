/*
 * One Function0 class serves two callbacks, chosen by kind. Kind 0 sends the back-click action to
 * a captured Function1 and returns Unit. Any other kind builds a loading sticky state from a
 * captured view model's current model.
 */
package com.cytario.user.presentation.academy;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Callback shared by the academy screen; kind selects what it does with the receiver. */
public final class AcademyScreenCallback implements Function0 {

    public final int kind;
    public final Object receiver;

    public AcademyScreenCallback(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        // The receiver must match the kind, or the cast throws ClassCastException; for example,
        // kind 1 with a Function1 receiver fails at the view model cast.
        switch (kind) {
            case 0: {
                final Function1 callback = (Function1) receiver;
                callback.invoke(AcademyScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                final AcademyScreenViewModel viewModel = (AcademyScreenViewModel) receiver;
                return new StickyState.Loading(viewModel.currentModel());
            }
        }
    }
}
