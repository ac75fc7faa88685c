/*
 * A no-argument callback bound to one BotWalletHistoryViewModel. caseIndex 0, 1 and 2 send
 * GetOrders, OnDeclineAllFilters and OnBackClicked and return Unit. Any other index builds a new
 * sticky state from the current ui model.
 */
package com.cytario.wallet_history.presentation.botWallet;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BotWalletHistoryStateProvider implements Function0 {
    public final BotWalletHistoryViewModel viewModel;
    public final int caseIndex;

    public BotWalletHistoryStateProvider(BotWalletHistoryViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                viewModel.sendAction(BotWalletHistoryUiAction.GetOrders.INSTANCE);
                break;
            case 1:
                viewModel.sendAction(BotWalletHistoryUiAction.OnDeclineAllFilters.INSTANCE);
                break;
            case 2:
                viewModel.sendAction(BotWalletHistoryUiAction.OnBackClicked.INSTANCE);
                break;
            default:
                // Mask 30 (binary 11110) keeps every copied model value except the first, the
                // paging state. Mask 62 (binary 111110) keeps every paging value except the first,
                // which is set to true.
                BotWalletHistoryUiModel stickyState = (BotWalletHistoryUiModel) viewModel.getUiState().getUiModel();
                // With no current model this returns null itself, not a Success wrapping null as
                // TransactionDetailCallback does.
                return stickyState != null
                        ? new StickyState.Success(
                        BotWalletHistoryUiModel.copy(
                                stickyState,
                                PagingState.copy(
                                        stickyState.pagingState,
                                        true,
                                        null,
                                        false,
                                        false,
                                        false,
                                        0,
                                        62
                                ),
                                null,
                                null,
                                null,
                                null,
                                30
                        )
                )
                        : null;
        }
        return Unit.INSTANCE;
    }
}
