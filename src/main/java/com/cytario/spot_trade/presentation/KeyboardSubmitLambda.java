/*
 * Submits the spot trade order from a keyboard action. It clears focus without forcing, calls b on
 * the software keyboard controller when one is present, then sends OnSubmitOrder to the view
 * model. Both actionId branches run these same steps in the same order.
 */
package com.cytario.spot_trade.presentation;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyboardSubmitLambda implements Function0 {
    public final int actionId;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;
    public final SpotTradeViewModel viewModel;

    public KeyboardSubmitLambda(FocusManager focusManager, SoftwareKeyboardController softwareKeyboardController, SpotTradeViewModel spotTradeViewModel, int i) {
        this.actionId = i;
        this.focusManager = focusManager;
        this.keyboardController = softwareKeyboardController;
        this.viewModel = spotTradeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Focus is cleared before the order action is sent, so focus is already released
                // when the view model handles the submit.
                this.focusManager.clearFocus(false);
                SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
                // The controller may be null; the submit is still sent without it.
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.b();
                }
                this.viewModel.handleAction(SpotTradeUiAction.OnSubmitOrder.INSTANCE);
                break;
            default:
                this.focusManager.clearFocus(false);
                SoftwareKeyboardController softwareKeyboardController2 = this.keyboardController;
                if (softwareKeyboardController2 != null) {
                    softwareKeyboardController2.b();
                }
                this.viewModel.handleAction(SpotTradeUiAction.OnSubmitOrder.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
