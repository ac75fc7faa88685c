/*
 * A no-argument callback bound to one TransactionDetailViewModel, with six behaviours selected by
 * the caseIndex fixed at construction. Indices 0 and 1 send the confirm-cancel and dismiss-dialog
 * actions to the view model and return Unit. Index 2 and above read the current uiModel from the
 * view model's uiState. They return a StickyState.Success holding a copy of it with one ViewState
 * value switched to Loading or Content.
 */
package com.cytario.wallet_history.core.transactionDetailSheet;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransactionDetailCallback implements Function0 {
    public final int caseIndex;
    public final TransactionDetailViewModel viewModel;

    public TransactionDetailCallback(TransactionDetailViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                viewModel.sendAction(TransactionDetailUiAction.OnConfirmCancelWithdraw.INSTANCE);
                break;
            case 1:
                viewModel.sendAction(TransactionDetailUiAction.OnDismissCancelWithdrawDialog.INSTANCE);
                break;
            case 2:
                // Cases 2 and 3 set the fourth copied value, a ViewState. Mask 23 (binary 10111)
                // marks the first, second, third and fifth values as defaulted, so those keep the
                // model's current values and only the passed ViewState is applied.
                TransactionDetailUiModel cancelDialogUiModel = (TransactionDetailUiModel) viewModel.getUiState().getUiModel();
                // When there is no model the result is still a Success, wrapping null rather than
                // being null itself.
                return new StickyState.Success(
                        cancelDialogUiModel != null
                                ? TransactionDetailUiModel.copy(
                                cancelDialogUiModel,
                                false,
                                null,
                                null,
                                ViewState.Loading.INSTANCE,
                                null,
                                23
                        )
                                : null
                );
            case 3:
                TransactionDetailUiModel cancelDialogUiModel2 = (TransactionDetailUiModel) viewModel.getUiState().getUiModel();
                return new StickyState.Success(
                        cancelDialogUiModel2 != null
                                ? TransactionDetailUiModel.copy(
                                cancelDialogUiModel2,
                                false,
                                null,
                                null,
                                ViewState.Content.INSTANCE,
                                null,
                                23
                        )
                                : null
                );
            // Cases 4 and default change the fifth value instead. Mask 15 (binary 01111) keeps the
            // first four values and applies only the last.
            case 4:
                TransactionDetailUiModel statusUiModel = (TransactionDetailUiModel) viewModel.getUiState().getUiModel();
                return new StickyState.Success(
                        statusUiModel != null
                                ? TransactionDetailUiModel.copy(
                                statusUiModel,
                                false,
                                null,
                                null,
                                null,
                                ViewState.Loading.INSTANCE,
                                15
                        )
                                : null
                );
            // Every index above 4, and any negative one, lands here and sets that fifth ViewState
            // to Content.
            default:
                TransactionDetailUiModel uiModel = (TransactionDetailUiModel) viewModel.getUiState().getUiModel();
                return new StickyState.Success(
                        uiModel != null
                                ? TransactionDetailUiModel.copy(
                                uiModel,
                                false,
                                null,
                                null,
                                null,
                                ViewState.Content.INSTANCE,
                                15
                        )
                                : null
                );
        }
        // Reached only from cases 0 and 1; every other case returns early.
        return Unit.INSTANCE;
    }
}
