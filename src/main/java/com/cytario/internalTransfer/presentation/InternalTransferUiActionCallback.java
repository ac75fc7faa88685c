/*
 * A single Function0 class that covers many InternalTransferViewModel callbacks, with kind
 * choosing the behavior. Kinds 0 through 10 each send one InternalTransferUiAction singleton to
 * handleAction and return Unit; several pairs send the same action (0/4, 1/7, 2/3, 6/10). Kinds 11
 * through 15, and any other value, read the view model's current state and return a new
 * StickyState, so callers of those kinds must use the returned object.
 */
package com.cytario.internalTransfer.presentation;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InternalTransferUiActionCallback implements Function0 {
    /**
     * Kind is fixed at construction and not range-checked. Values of 16 or more, and negatives,
     * reach default, which behaves like kind 11.
     */
    public final int kind;
    public final InternalTransferViewModel viewModel;

    public InternalTransferUiActionCallback(InternalTransferViewModel internalTransferViewModel, int kind) {
        this.kind = kind;
        this.viewModel = internalTransferViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        InternalTransferViewModel internalTransferViewModel = this.viewModel;
        switch (i) {
            case 0:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnDismissPasswordSheetClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnDismissWithdrawDetailsSheetClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnDismissInviteSheet.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnDismissInviteSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnDismissPasswordSheetClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnConfirmPasswordClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnDismissContactsPermissionSheet.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnDismissWithdrawDetailsSheetClicked.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnConfirmDetailsClicked.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                internalTransferViewModel.handleAction(InternalTransferUiAction.OnDismissContactsPermissionSheet.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                // The uiModel is wrapped as is, whatever its type and even when null, in
                // StickyState.Loading.
                Object uiModel = internalTransferViewModel.getCurrentState().getUiModel();
                return new StickyState.Loading(uiModel);
            case 12:
                // The cast requires the state's uiModel to be an InternalTransferUiModel or null.
                // A null model yields Success(null) without copying.
                InternalTransferUiModel uiModel2 = (InternalTransferUiModel) internalTransferViewModel.getCurrentState().getUiModel();
                // Kinds 12 and 13 put ViewState.Loading or ViewState.Content in the same copy
                // argument position and pass the same mask, so both write the same field of the
                // copy and differ only in its value.
                return new StickyState.Success(uiModel2 != null ? InternalTransferUiModel.copy$default(uiModel2, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, null, null, 0.0f, 134086655) : null);
            case 13:
                InternalTransferUiModel uiModel3 = (InternalTransferUiModel) internalTransferViewModel.getCurrentState().getUiModel();
                return new StickyState.Success(uiModel3 != null ? InternalTransferUiModel.copy$default(uiModel3, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, null, null, null, null, null, null, null, 0.0f, 134086655) : null);
            case 14:
                InternalTransferUiModel uiModel4 = (InternalTransferUiModel) internalTransferViewModel.getCurrentState().getUiModel();
                // Kinds 14 and 15 do the same at an earlier argument position with their own
                // shared mask, again Loading versus Content; a null model gives Success(null).
                return new StickyState.Success(uiModel4 != null ? InternalTransferUiModel.copy$default(uiModel4, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, null, null, null, null, null, 0.0f, 134201343) : null);
            case 15:
                InternalTransferUiModel uiModel5 = (InternalTransferUiModel) internalTransferViewModel.getCurrentState().getUiModel();
                return new StickyState.Success(uiModel5 != null ? InternalTransferUiModel.copy$default(uiModel5, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, null, null, null, null, null, null, null, null, null, null, 0.0f, 134201343) : null);
            default:
                Object uiModel6 = internalTransferViewModel.getCurrentState().getUiModel();
                // Every unlisted kind ends here: the current uiModel is wrapped unchanged in
                // StickyState.Loading.
                return new StickyState.Loading(uiModel6);
        }
    }
}
