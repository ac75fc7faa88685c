/*
 * Maps a stored id to one action for the buy and sell view model and sends it when the callback is
 * invoked. Ids 0 to 3 return Unit, while any other id returns the view model's screenState field
 * and sends nothing.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BuyAndSellHideOrSelectAssetAction implements Function0 {
    public final int actionId;
    public final BuyAndSellScreenViewModel viewModel;

    public BuyAndSellHideOrSelectAssetAction(BuyAndSellScreenViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (actionId) {
            case 0:
                viewModel.sendAction(BuyAndSellScreenUiActions.HideVpnDialog.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                viewModel.sendAction(BuyAndSellScreenUiActions.HideDetailBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            // Ids 1 and 2 send the same HideDetailBottomSheet action.
            case 2:
                viewModel.sendAction(BuyAndSellScreenUiActions.HideDetailBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                BuyAndSellScreenUiModel uiModel = (BuyAndSellScreenUiModel) viewModel.getUiState().a();
                // Quote coin details are requested only if a ui model exists and reports its quote
                // coin as selected. A null model or a base selection falls through to base coin
                // details; for example, a null model sends GetSelectedBaseCoinAssetDetails(false).
                if (uiModel != null && uiModel.isQuoteCoinSelected()) {
                    BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails action =
                            new BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails(false);
                    viewModel.sendAction(action);
                } else {
                    BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails action =
                            new BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails(false);
                    viewModel.sendAction(action);
                }
                return Unit.INSTANCE;
            default:
                return viewModel.screenState;
        }
    }
}
