/*
 * Zero-argument callback bound to one given-gift history entry; when invoked it wraps that entry
 * in a UI action, hands it to the view model's onAction and returns Unit.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftHistoryClickAction implements Function0<Object> {
    public final int kind;
    public final GiftsViewModel viewModel;
    public final GiftHistoryType.GivenGiftHistory history;

    public GiftHistoryClickAction(GiftsViewModel giftsViewModel, GiftHistoryType.GivenGiftHistory givenGiftHistory, int i) {
        this.kind = i;
        this.viewModel = giftsViewModel;
        this.history = givenGiftHistory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 asks to show the history entry and every other kind asks to cancel it, so the
        // same entry object feeds both actions.
        switch (this.kind) {
            case 0:
                GiftsUiAction.OnShowGiftHistoryClicked onShowGiftHistoryClicked = new GiftsUiAction.OnShowGiftHistoryClicked(this.history);
                this.viewModel.onAction(onShowGiftHistoryClicked);
                break;
            default:
                GiftsUiAction.OnCancelClicked onCancelClicked = new GiftsUiAction.OnCancelClicked(this.history);
                this.viewModel.onAction(onCancelClicked);
                break;
        }
        return Unit.INSTANCE;
    }
}
