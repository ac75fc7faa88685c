/*
 * Serves as a no-argument callback for the Martingale creation screen, and its constructor variant
 * picks one job. Variant 0 sends the dismiss-created-dialog action and returns Unit, and 1 returns
 * the view model's isLifecycleActive value. Variant 2 sets one model field to true, and any other
 * value sets one view state to Loading.
 */
package com.cytario.bot.presentation.create.martingle;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MartingaleActionSupplier implements Function0 {

    // Selects which action or state update this callback produces.
    public final int variant;
    public final CreateMartingaleViewModel viewModel;

    public MartingaleActionSupplier(CreateMartingaleViewModel createMartingaleViewModel, int i) {
        this.variant = i;
        this.viewModel = createMartingaleViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onAction(CreateMartingaleUiAction.DismissSuccessfullyBotCreatedDialog.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return this.viewModel.isLifecycleActive;
            case 2: {
                CreateMartingaleUiModel model = (CreateMartingaleUiModel) this.viewModel.currentState().dataOrNull();
                // Mask -2049 has every bit set except bit 11 (2048), so only the twelfth argument,
                // true, is applied, and the second mask 7 keeps the last three fields. With no
                // current data this still returns Success, wrapping null.
                return new StickyState.Success<>(model != null ? CreateMartingaleUiModel.copy$default(model, null, false, null, null, null, false, null, null, null, null, null, true, null, false, null, null, null, 0.0f, null, null, null, null, null, null, null, false, null, null, false, null, null, null, false, null, false, -2049, 7) : null);
            }
            default: {
                CreateMartingaleUiModel model2 = (CreateMartingaleUiModel) this.viewModel.currentState().dataOrNull();
                // Mask -129 clears only bit 7 (128), so only the eighth argument,
                // ViewState.Loading, replaces its field.
                return new StickyState.Success<>(model2 != null ? CreateMartingaleUiModel.copy$default(model2, null, false, null, null, null, false, null, ViewState.Loading.INSTANCE, null, null, null, false, null, false, null, null, null, 0.0f, null, null, null, null, null, null, null, false, null, null, false, null, null, null, false, null, false, -129, 7) : null);
            }
        }
    }
}
