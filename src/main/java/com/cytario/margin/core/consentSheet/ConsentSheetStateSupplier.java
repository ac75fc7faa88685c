/*
 * A single Function0 whose kind, fixed at construction, picks one of four jobs against the shared
 * ConsentSheetViewModel. Two kinds return a StickyState.Success wrapping a copy of the current
 * model, and the other two send a UI action and return Unit.
 */
package com.cytario.margin.core.consentSheet;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentSheetStateSupplier implements Function0 {
    // 0: loading state, 1: content state, 2: toggle checkbox, otherwise: confirm
    public final int kind;
    public final ConsentSheetViewModel viewModel;

    public ConsentSheetStateSupplier(ConsentSheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object updatedModel;
        switch (this.kind) {
            case 0:
                // Mask 9 (binary 1001) leaves the first and fourth arguments at the current
                // model's values, so only the two ViewState fields change: Loading and Disabled
                // here, Content and Content below.
                updatedModel = ConsentSheetUiModel.copy$default(viewModel.currentModel(), false, ViewState.Loading.INSTANCE, ViewState.Disabled.INSTANCE, null, 9);
                break;
            case 1:
                updatedModel = ConsentSheetUiModel.copy$default(viewModel.currentModel(), false, ViewState.Content.INSTANCE, ViewState.Content.INSTANCE, null, 9);
                break;
            case 2:
                viewModel.sendAction(ConsentSheetUiAction.OnToggleCheckbox.INSTANCE);
                return Unit.INSTANCE;
            default:
                viewModel.sendAction(ConsentSheetUiAction.OnConfirmClicked.INSTANCE);
                return Unit.INSTANCE;
        }
        return new StickyState.Success(updatedModel);
    }
}
