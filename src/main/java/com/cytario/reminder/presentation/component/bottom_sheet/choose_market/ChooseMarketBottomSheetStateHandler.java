/*
 * Function0 tied to a ChooseMarketBottomSheetViewModel, chosen by kind. Kind 0 sends CloseSheet to
 * handleAction and returns Unit. Kind 1 returns a StickyState.Success holding a copy of the
 * current UI model with a changed paging state. Any other kind returns StickyState.Loading
 * wrapping the current model unchanged. Kinds other than 0 only build the state and none calls
 * updateUiModel, so the caller decides whether to apply it.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.core.ui.viewmodel.UiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChooseMarketBottomSheetStateHandler implements Function0 {
    public final int kind;
    public final ChooseMarketBottomSheetViewModel viewModel;

    public ChooseMarketBottomSheetStateHandler(ChooseMarketBottomSheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    this.viewModel.handleAction(ChooseMarketBottomSheetUiActions.CloseSheet.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BaseViewModel baseViewModel = this.viewModel;
                    ChooseMarketBottomSheetUiModel uiModel = (ChooseMarketBottomSheetUiModel) baseViewModel.getUiState().getUiModel();
                    ChooseMarketBottomSheetUiModel updated;
                    // With no UI model, updated is null and Success(null) is returned.
                    if (uiModel != null) {
                        ChooseMarketBottomSheetUiModel current = (ChooseMarketBottomSheetUiModel) baseViewModel.getUiState().getUiModel();
                        PagingState pagingState;
                        PagingState state;
                        // reuse the current paging state when there is one
                        if (current != null && (pagingState = current.pagingState) != null) {
                            // An existing paging state is copied with its first argument set to
                            // true.
                            state = PagingState.copy$default(pagingState, true, null, false, false, false, 0, 54);
                        } else {
                            // Without one, a new PagingState is built from false, null, false,
                            // false.
                            state = new PagingState<>(false, null, false, false, 63);
                        }
                        // The new paging state goes in as the seventh argument.
                        updated = ChooseMarketBottomSheetUiModel.copy$default(uiModel, null, null, false, false, null, null, state,
                                null, null, null, null, 3967);
                    } else {
                        updated = null;
                    }
                    return new StickyState.Success<>(updated);
                }
            default:
                {
                    UiModel uiModel = this.viewModel.getUiState().getUiModel();
                    // The model may be null; Loading then wraps null.
                    return new StickyState.Loading<>(uiModel);
                }
        }
    }
}
