/*
 * Bundles seven argument-free actions for the smart rebalance creation screen behind one
 * Function0, and the kind picks one each time invoke runs. Kinds 0 and 1 check
 * shouldSearchDebounceResetState and, if it holds, hand an asset or market search handler to
 * BuildersKt.c. Kinds 2 and 3 send a GetMinAmount action. The remaining kinds read the view
 * model's current UI model and return a rebuilt copy wrapped in StickyState.Success. Both fields
 * are final, so the result depends only on the view model's state at the moment of the call.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers;

import androidx.lifecycle.ViewModelKt;

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction;
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel;
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel;
import com.cytario.bot.presentation.create.smart_rebalance.InvestmentAndAmountLimits;
import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ReBalanceActionInvoker implements Function0 {
    // Selects which of the merged actions this instance runs.
    public final int kind;
    /**
     * Every case reads from or sends to this view model, and kinds 0 and 1 also take their scope
     * from it.
     */
    public final CreateSmartReBalanceViewModel viewModel;

    public ReBalanceActionInvoker(CreateSmartReBalanceViewModel createSmartReBalanceViewModel, int i) {
        this.kind = i;
        this.viewModel = createSmartReBalanceViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind outside 0 to 6 falls to the default branch, so an unexpected value still yields
        // a paging update rather than an error.
        switch (this.kind) {
            case 0:
                CreateSmartReBalanceViewModel viewModel = this.viewModel;
                // When the check returns false, nothing is handed on and the call just returns
                // Unit.
                if (ShouldSearchDebounceResetStateKt.shouldSearchDebounceResetState(viewModel)) {
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new HandleObserveDebounceAssetSearchKt$handleObserveDebounceAssetSearch$2$1(viewModel, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                CreateSmartReBalanceViewModel viewModel2 = this.viewModel;
                if (ShouldSearchDebounceResetStateKt.shouldSearchDebounceResetState(viewModel2)) {
                    // This is the same gate as kind 0, but the handler built here is the market
                    // search one.
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel2), null, null, new HandleObserveDebounceMarketSearchKt$handleObserveDebounceMarketSearch$2$1(viewModel2, null), 3);
                }
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 do exactly the same thing.
                this.viewModel.onAction(new CreateSmartReBalanceUiAction.GetMinAmount(null));
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onAction(new CreateSmartReBalanceUiAction.GetMinAmount(null));
                return Unit.INSTANCE;
            case 4:
                CreateSmartReBalanceUiModel createSmartReBalanceUiModel = (CreateSmartReBalanceUiModel) this.viewModel.getUiState().getUiModel();
                // With no UI model yet, this returns null. Otherwise the mask -17 has only bit 4
                // clear, so only the fifth argument, the rebuilt investmentAndAmountLimits,
                // replaces a field. Inside it, the mask 8175 (8191 minus 16) also clears only bit
                // 4, so the boolean set to true here is the one limits field that changes.
                return createSmartReBalanceUiModel != null ? new StickyState.Success<>(CreateSmartReBalanceUiModel.copy$default(createSmartReBalanceUiModel, null, null, null, null, InvestmentAndAmountLimits.copy$default(createSmartReBalanceUiModel.investmentAndAmountLimits, null, null, 0.0f, null, true, null, null, false, null, null, null, 8175), null, null, null, null, null, null, null, null, false, null, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, -17, 15)) : null;
            case 5:
                CreateSmartReBalanceUiModel createSmartReBalanceUiModel2 = (CreateSmartReBalanceUiModel) this.viewModel.getUiState().getUiModel();
                // This matches kind 4 except that the same limits field is set to false, so kinds
                // 4 and 5 switch one flag on and off.
                return createSmartReBalanceUiModel2 != null ? new StickyState.Success<>(CreateSmartReBalanceUiModel.copy$default(createSmartReBalanceUiModel2, null, null, null, null, InvestmentAndAmountLimits.copy$default(createSmartReBalanceUiModel2.investmentAndAmountLimits, null, null, 0.0f, null, false, null, null, false, null, null, null, 8175), null, null, null, null, null, null, null, null, false, null, null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, -17, 15)) : null;
            case 6:
                CreateSmartReBalanceUiModel createSmartReBalanceUiModel3 = (CreateSmartReBalanceUiModel) this.viewModel.getUiState().getUiModel();
                // The mask -16385 clears only bit 14, so the 15th argument, a new PagingState,
                // replaces the model's paging field. Unlike kinds 4 and 5, a missing UI model
                // still gives a Success, which wraps null.
                return new StickyState.Success<>(createSmartReBalanceUiModel3 != null ? CreateSmartReBalanceUiModel.copy$default(createSmartReBalanceUiModel3, null, null, null, null, null, null, null, null, null, null, null, null, null, false, new PagingState<>(true, null, false, true, 54), null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, -16385, 15) : null);
            default:
                CreateSmartReBalanceUiModel createSmartReBalanceUiModel4 = (CreateSmartReBalanceUiModel) this.viewModel.getUiState().getUiModel();
                // This matches kind 6 except that the fourth PagingState argument is false.
                return new StickyState.Success<>(createSmartReBalanceUiModel4 != null ? CreateSmartReBalanceUiModel.copy$default(createSmartReBalanceUiModel4, null, null, null, null, null, null, null, null, null, null, null, null, null, false, new PagingState<>(true, null, false, false, 54), null, null, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, -16385, 15) : null);
        }
    }
}
