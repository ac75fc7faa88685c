/*
 * Turns a tap on the buy or sell button into a screen action: kind 0 handles buy and any other
 * kind handles sell. Both paths run the same steps in the same order. Each clears focus, hands a
 * new keyboard block to the coroutine scope, then calls onAction once with an action chosen from
 * the model's login flag.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Anonymous onClick for buy/sell button
public final class BuyAndSellClickAction implements Function0 {
    /**
     * The value 0 selects the buy path; every other value, not only 1, falls through to the sell
     * path.
     */
    public final int kind;
    public final FocusManager focusManager;
    public final CoroutineScope scope;
    public final BuyAndSellScreenUiModel model;
    public final Function1 onAction;
    public final SoftwareKeyboardController keyboardController;

    public BuyAndSellClickAction(FocusManager focusManager, CoroutineScope scope, BuyAndSellScreenUiModel model, Function1 onAction, SoftwareKeyboardController keyboardController, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.scope = scope;
        this.model = model;
        this.onAction = onAction;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Focus is cleared and the block is handed to the scope before the login check, so
                // both happen whether or not the user is logged in.
                this.focusManager.clearFocus(false);
                BuyViewKt$BuyView$1$12$1$1 block = new BuyViewKt$BuyView$1$12$1$1(this.keyboardController, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                // Logged-in users buy, others are sent to login
                if (this.model.isLoggedIn) {
                    this.onAction.invoke(BuyAndSellScreenUiActions.OnBuyClicked.INSTANCE);
                } else {
                    this.onAction.invoke(BuyAndSellScreenUiActions.OnLoginClicked.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The steps match the buy path; only the block class and the OnSellClicked action
                // differ.
                this.focusManager.clearFocus(false);
                SellViewKt$SellView$1$12$1$1 block = new SellViewKt$SellView$1$12$1$1(this.keyboardController, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                if (this.model.isLoggedIn) {
                    this.onAction.invoke(BuyAndSellScreenUiActions.OnSellClicked.INSTANCE);
                } else {
                    this.onAction.invoke(BuyAndSellScreenUiActions.OnLoginClicked.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
