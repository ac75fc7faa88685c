/*
 * Reads the current UI model from the view model's state, passes a copy$default copy of it back
 * through setUiModel, then calls onDone. The two kinds differ only in the final int given to
 * copy$default. A null model stays null, and onDone still runs.
 */
package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.error;

import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel;
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Clears a message field of the current UI model, then runs the callback
public final class ClearErrorAction implements Function0 {
    public final int kind;
    public final BuyAndSellScreenViewModel viewModel;
    public final Function0 onDone;

    public ClearErrorAction(BuyAndSellScreenViewModel viewModel, Function0 onDone, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // onDone is called only after setUiModel returns, so the new model is already set when
            // onDone runs.
            case 0:
                BuyAndSellScreenUiModel snapshot = (BuyAndSellScreenUiModel) this.viewModel.getState().getUiModel();
                // The null check keeps a missing model as null instead of copying from nothing.
                this.viewModel.setUiModel(snapshot != null ? BuyAndSellScreenUiModel.copy$default(snapshot, null, false, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 0.0F, null, null, null, null, false, 16769023) : null);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                BuyAndSellScreenUiModel snapshot2 = (BuyAndSellScreenUiModel) this.viewModel.getState().getUiModel();
                this.viewModel.setUiModel(snapshot2 != null ? BuyAndSellScreenUiModel.copy$default(snapshot2, null, false, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 0.0F, null, null, null, null, false, 16773119) : null);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
