/*
 * Produces StickyState.Success values from a ui model captured at construction, as a no-argument
 * Kotlin function. The variant chooses between returning the model unchanged and building one of
 * two copies that set a paired view state.
 */
package com.cytario.auth.presentation.register.screen.set_password.actionHandlers;

import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class SetPasswordUiStateMapper implements Function0 {
    // Selects which state this mapper produces.
    public final int variant;
    public final RegisterSetPasswordScreenUiModel uiModel;

    public SetPasswordUiStateMapper(RegisterSetPasswordScreenUiModel uiModel, int variant) {
        this.variant = variant;
        this.uiModel = uiModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        RegisterSetPasswordScreenUiModel registerSetPasswordScreenUiModel = this.uiModel;
        switch (i) {
            case 0:
                return new StickyState.Success(registerSetPasswordScreenUiModel);
            // Variant 1 passes ViewState.Disabled into the third slot of the copy and
            // ViewState.Loading into the sixth.
            case 1:
                return new StickyState.Success(RegisterSetPasswordScreenUiModel.copy$default(registerSetPasswordScreenUiModel, null, null, ViewState.Disabled.INSTANCE, null, null, ViewState.Loading.INSTANCE, null, null, 931));
            // Every other variant passes the single ViewState.Content instance into the same two
            // slots. This makes it the counterpart of variant 1.
            default:
                ViewState.Content content = ViewState.Content.INSTANCE;
                return new StickyState.Success(RegisterSetPasswordScreenUiModel.copy$default(registerSetPasswordScreenUiModel, null, null, content, null, null, content, null, null, 955));
        }
    }
}
