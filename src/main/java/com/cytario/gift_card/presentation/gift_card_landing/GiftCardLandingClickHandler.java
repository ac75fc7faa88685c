/*
 * Turns a no-argument click into a single UI action sent to the landing view model's handleAction,
 * with the constructor's variant picking the action.
 */
package com.cytario.gift_card.presentation.gift_card_landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftCardLandingClickHandler implements Function0 {
    /**
     * A value of 0 sends OnBackClicked and 1 sends OnGetGiftClicked. A value of 2, 3 or any other
     * number sends OnCreateCardClicked.
     */
    public final int variant;
    public final GiftCardLandingViewModel viewModel;

    public GiftCardLandingClickHandler(GiftCardLandingViewModel giftCardLandingViewModel, int variant) {
        this.variant = variant;
        this.viewModel = giftCardLandingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each action is a singleton INSTANCE, so no data travels with a click, and the
                // handler returns Unit after sending it.
                this.viewModel.handleAction(GiftCardLandingUiAction.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.handleAction(GiftCardLandingUiAction.OnGetGiftClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.handleAction(GiftCardLandingUiAction.OnCreateCardClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.handleAction(GiftCardLandingUiAction.OnCreateCardClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.handleAction(GiftCardLandingUiAction.OnCreateCardClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
