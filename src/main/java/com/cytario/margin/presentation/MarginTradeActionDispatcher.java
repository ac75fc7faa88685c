/*
 * Packs many small view-model callbacks into one no-argument callable, with caseIndex choosing the
 * behaviour. Cases 0 to 17 each dispatch one or two parameterless MarginTradeUiAction singletons
 * and return Unit. Cases 18 to 26 and the default build and return a value instead. Most of them
 * copy the current MarginTradeUiModel with one or two ViewState fields replaced and wrap the copy
 * in StickyState.Success, while case 23 returns the view model's isLifecycleResumed. Because the
 * return type is Object, each caller must expect the kind of result its index yields.
 */
package com.cytario.margin.presentation;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginTradeActionDispatcher implements Function0 {
    /**
     * Any value outside 0 to 26, negatives included, falls to the default branch.
     */
    public final int caseIndex;
    public final MarginTradeViewModel viewModel;

    public MarginTradeActionDispatcher(MarginTradeViewModel viewModel, int i) {
        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MarginTradeViewModel viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                viewModel.dispatch(MarginTradeUiAction.OnConfirmSubmitHighPriceDiffOrder.INSTANCE);
                return unit;
            case 1:
                viewModel.dispatch(MarginTradeUiAction.OnHistoryClicked.INSTANCE);
                return unit;
            case 2:
                viewModel.dispatch(MarginTradeUiAction.DismissActiveBonusWarningDialog.INSTANCE);
                // The dismissal is dispatched before the confirmation, so the view model receives
                // the dialog dismissal first.
                viewModel.dispatch(MarginTradeUiAction.OnConfirmBonusTradeWarning.INSTANCE);
                return unit;
            case 3:
                viewModel.dispatch(MarginTradeUiAction.DismissActiveBonusWarningDialog.INSTANCE);
                return unit;
            case 4:
                viewModel.dispatch(MarginTradeUiAction.GetOrderBookList.INSTANCE);
                return unit;
            case 5:
                viewModel.dispatch(MarginTradeUiAction.OnNavigateToAuthenticationScreen.INSTANCE);
                return unit;
            case 6:
                viewModel.dispatch(MarginTradeUiAction.OnConfirmClosePositionClicked.INSTANCE);
                return unit;
            case 7:
                // Case 15 dispatches this same DismissProfitLossSheet action, so either index has
                // the same effect.
                viewModel.dispatch(MarginTradeUiAction.DismissProfitLossSheet.INSTANCE);
                return unit;
            case 8:
                viewModel.dispatch(MarginTradeUiAction.OnDismissClosePositionDialog.INSTANCE);
                return unit;
            case 9:
                viewModel.dispatch(MarginTradeUiAction.OnDismissCancelOrderDialog.INSTANCE);
                return unit;
            case 10:
                viewModel.dispatch(MarginTradeUiAction.OnConfirmCancelOrderClicked.INSTANCE);
                return unit;
            case 11:
                viewModel.dispatch(MarginTradeUiAction.DismissLiquidityRiskDialog.INSTANCE);
                return unit;
            case 12:
                viewModel.dispatch(MarginTradeUiAction.DismissBalanceErrorDialog.INSTANCE);
                return unit;
            case 13:
                viewModel.dispatch(MarginTradeUiAction.OnRefresh.INSTANCE);
                return unit;
            case 14:
                viewModel.dispatch(MarginTradeUiAction.OnNavigateToSpotMarket.INSTANCE);
                return unit;
            case 15:
                viewModel.dispatch(MarginTradeUiAction.DismissProfitLossSheet.INSTANCE);
                return unit;
            case 16:
                viewModel.dispatch(MarginTradeUiAction.OnDismissOrderErrorDialog.INSTANCE);
                return unit;
            case 17:
                viewModel.dispatch(MarginTradeUiAction.OnDismissHighPriceDifferenceDialog.INSTANCE);
                return unit;
            case 18:
                // copy$default keeps each field whose bit is set in the two masks and takes the
                // passed argument where the bit is clear. -257 clears only the bit worth 256, so
                // just the ninth argument, ViewState.Loading, is used, and every other field comes
                // from getCurrentModel().
                return new StickyState.Success(MarginTradeUiModel.copy$default(viewModel.getCurrentModel(), null, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, 0.0f, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, false, false, null, null, false, false, null, null, null, -257, 262143));
            case 19:
                // Uses the same -257 mask as case 18, so only the ninth field changes, here to
                // ViewState.Content.
                return new StickyState.Success(MarginTradeUiModel.copy$default(viewModel.getCurrentModel(), null, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, null, 0.0f, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, false, false, null, null, false, false, null, null, null, -257, 262143));
            case 20:
                // Resets the confirmation flag as a side effect, before the new state is built.
                viewModel.highPriceDiffConfirmed = false;
                // The first mask is -1, so none of the first 32 fields change. The second mask,
                // 261951, is 262143 minus 64 and 128, so only arguments 39 and 40 apply: Loading
                // and Disabled.
                return new StickyState.Success(MarginTradeUiModel.copy$default(viewModel.getCurrentModel(), null, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, ViewState.Loading.INSTANCE, ViewState.Disabled.INSTANCE, false, false, null, null, false, false, null, null, null, -1, 261951));
            case 21:
                // Uses the same masks as case 20 and sets both of those fields to Content.
                return new StickyState.Success(MarginTradeUiModel.copy$default(viewModel.getCurrentModel(), null, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, ViewState.Content.INSTANCE, ViewState.Content.INSTANCE, false, false, null, null, false, false, null, null, null, -1, 261951));
            case 22:
                // Unlike cases 18 to 21, this reads the model from getUiState(). When that model
                // is null, the result is StickyState.Success(null) rather than a copy.
                MarginTradeUiModel marginTradeUiModel = (MarginTradeUiModel) viewModel.getUiState().getUiModel();
                // Mask 262142 clears only bit 0 of the second word, so argument 33 becomes
                // Loading.
                return new StickyState.Success(marginTradeUiModel != null ? MarginTradeUiModel.copy$default(marginTradeUiModel, null, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, false, false, false, null, null, null, null, false, false, null, null, false, false, null, null, null, -1, 262142) : null);
            case 23:
                // Returns the field as it is, not wrapped in StickyState.
                return viewModel.isLifecycleResumed;
            case 24:
                MarginTradeUiModel marginTradeUiModel2 = (MarginTradeUiModel) viewModel.getUiState().getUiModel();
                // -17 clears only the bit worth 16, so the fifth field becomes Loading. A null
                // model again yields Success(null).
                return new StickyState.Success(marginTradeUiModel2 != null ? MarginTradeUiModel.copy$default(marginTradeUiModel2, null, null, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, 0.0f, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, false, false, null, null, false, false, null, null, null, -17, 262143) : null);
            case 25:
                MarginTradeUiModel marginTradeUiModel3 = (MarginTradeUiModel) viewModel.getUiState().getUiModel();
                // -129 clears the bit worth 128, so the eighth field becomes Loading.
                return new StickyState.Success(marginTradeUiModel3 != null ? MarginTradeUiModel.copy$default(marginTradeUiModel3, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, null, 0.0f, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, false, false, null, null, false, false, null, null, null, -129, 262143) : null);
            case 26:
                MarginTradeUiModel marginTradeUiModel4 = (MarginTradeUiModel) viewModel.getUiState().getUiModel();
                // -9 clears the bit worth 8, so the fourth field becomes Loading.
                return new StickyState.Success(marginTradeUiModel4 != null ? MarginTradeUiModel.copy$default(marginTradeUiModel4, null, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, null, 0.0f, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, false, false, null, null, false, false, null, null, null, -9, 262143) : null);
            default:
                // -513 clears the bit worth 512, so the tenth field becomes Loading on a copy of
                // getCurrentModel().
                return new StickyState.Success(MarginTradeUiModel.copy$default(viewModel.getCurrentModel(), null, null, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, 0.0f, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, false, false, null, null, false, false, null, null, null, -513, 262143));
        }
    }
}
