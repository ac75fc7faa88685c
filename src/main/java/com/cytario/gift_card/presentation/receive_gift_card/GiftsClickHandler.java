/*
 * Callback that forwards one gifts-screen click to the view model as a UI action. The action is
 * chosen by kind and by the single argument the callback holds: a whole UI state, a received-gift
 * history entry or a tab. Kind and argument are set together by the constructors, so the
 * argument's real type must match the kind, or the cast in invoke throws ClassCastException.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab;
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftsClickHandler implements Function0<Object> {
    public final int kind;
    public final Object argument;
    public final GiftsViewModel viewModel;

    /**
     * Always sets kind 0, so argument is the UI state that the first branch casts.
     */
    public GiftsClickHandler(GiftsUiState state, GiftsViewModel viewModel) {
        this.kind = 0;
        this.argument = state;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the ordinal of the captured state's selected tab: 0 requests given
                // histories, 1 requests received histories, and any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = ((GiftsUiState) this.argument).selectedTab.ordinal();
                GiftsViewModel giftsViewModel = this.viewModel;
                if (ordinal == 0) {
                    giftsViewModel.onAction(GiftsUiAction.GetGivenHistories.INSTANCE);
                    break;
                } else if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException(0);
                } else {
                    giftsViewModel.onAction(GiftsUiAction.GetReceivedHistories.INSTANCE);
                    break;
                }
            case 1:
                GiftHistoryType.ReceivedGiftHistory receivedHistory = (GiftHistoryType.ReceivedGiftHistory) this.argument;
                GiftsUiAction.OnShowGiftHistoryClicked onShowGiftHistoryClicked = new GiftsUiAction.OnShowGiftHistoryClicked(receivedHistory);
                this.viewModel.onAction(onShowGiftHistoryClicked);
                break;
            default:
                GiftsTab selectedTab = (GiftsTab) this.argument;
                GiftsUiAction.OnSelectedTab onSelectedTab = new GiftsUiAction.OnSelectedTab(selectedTab);
                this.viewModel.onAction(onSelectedTab);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor: kind 1 needs a received history as the argument, and any other kind
     * needs a GiftsTab.
     */
    public GiftsClickHandler(GiftsViewModel giftsViewModel, Object obj, int i) {
        this.kind = i;
        this.viewModel = giftsViewModel;
        this.argument = obj;
    }
}
