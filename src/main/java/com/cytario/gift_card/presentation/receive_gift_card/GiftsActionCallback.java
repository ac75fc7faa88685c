/*
 * Callback that maps an integer kind to one step of the gifts screen. Kinds 0 to 16 send a fixed
 * UI action to the view model's onAction and return Unit. From 17 on, and for any unlisted kind,
 * nothing is sent; instead a StickyState.Success is returned, wrapping a copy of the view model's
 * current state with some loading or content fields replaced. The new state is only built here,
 * and the caller decides what to do with the returned value.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftsActionCallback implements Function0<Object> {
    /**
     * Selects the branch in invoke; it is fixed at construction, so each instance always performs
     * the same single step.
     */
    public final int kind;
    public final GiftsViewModel viewModel;

    public GiftsActionCallback(GiftsViewModel giftsViewModel, int i) {
        this.kind = i;
        this.viewModel = giftsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Holds Unit for the action-sending kinds or a new StickyState.Success for the
        // state-building kinds; the Object type lets both be returned.
        Object result;
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(GiftsUiAction.OnRefresh.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 1:
                this.viewModel.onAction(GiftsUiAction.OnDismissCodeScanner.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 2:
                this.viewModel.onAction(GiftsUiAction.OnAuthorizeClicked.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 3:
                this.viewModel.onAction(GiftsUiAction.OnDismissAuthorizationWarning.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 4:
                this.viewModel.onAction(GiftsUiAction.OnDismissedPasswordSheet.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 5:
                this.viewModel.onAction(GiftsUiAction.OnNavigateToCreateGifts.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 6:
                this.viewModel.onAction(GiftsUiAction.OnNavigateToGiftCodesListScreen.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 7:
                this.viewModel.onAction(GiftsUiAction.OnBackClicked.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 8:
                // Kinds 8 and 11 send the same submit action and differ only in its boolean
                // argument, false here and true in kind 11.
                GiftsUiAction.OnSubmitCodeClicked onSubmitCodeClicked = new GiftsUiAction.OnSubmitCodeClicked(false);
                this.viewModel.onAction(onSubmitCodeClicked);
                result = Unit.INSTANCE;
                break;
            case 9:
                this.viewModel.onAction(GiftsUiAction.OnScanQRCodeClicked.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 10:
                this.viewModel.onAction(GiftsUiAction.CameraPermissionNotGranted.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 11:
                GiftsUiAction.OnSubmitCodeClicked onSubmitCodeClicked2 = new GiftsUiAction.OnSubmitCodeClicked(true);
                this.viewModel.onAction(onSubmitCodeClicked2);
                result = Unit.INSTANCE;
                break;
            case 12:
                // Kind 12 sends the same action as kind 5.
                this.viewModel.onAction(GiftsUiAction.OnNavigateToCreateGifts.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 13:
                this.viewModel.onAction(GiftsUiAction.NavigateToBuyAndSell.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 14:
                this.viewModel.onAction(GiftsUiAction.OnDismissGiftCodeReceivedDialog.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 15:
                this.viewModel.onAction(GiftsUiAction.OnDismissCancelCardClicked.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 16:
                this.viewModel.onAction(GiftsUiAction.OnConfirmCancelClicked.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 17:
                // Kind 17 and the default fill the same two argument positions with the same mask:
                // this branch puts ViewState.Loading in both, and the default puts
                // ViewState.Content in both. Every other argument is null or false.
                result = new StickyState.Success(GiftsUiState.copy$default(this.viewModel.currentState(), null, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, ViewState.Loading.INSTANCE, false, false, null, null, 31487));
                break;
            case 18:
                GiftsViewModel giftsViewModel = this.viewModel;
                // currentState is read twice, once as the copy base and once for givenHistories,
                // whose PagingState copy gets true as its first argument; kind 19 does the same
                // for receivedHistories at the neighbouring argument position.
                result = new StickyState.Success(GiftsUiState.copy$default(giftsViewModel.currentState(), null, null, null, null, null, PagingState.copy$default(giftsViewModel.currentState().givenHistories, true, null, false, false, false, 0, 50), null, null, null, null, null, false, false, null, null, 32735));
                break;
            case 19:
                GiftsViewModel giftsViewModel2 = this.viewModel;
                result = new StickyState.Success(GiftsUiState.copy$default(giftsViewModel2.currentState(), null, null, null, null, PagingState.copy$default(giftsViewModel2.currentState().receivedHistories, true, null, false, false, false, 0, 50), null, null, null, null, null, null, false, false, null, null, 32751));
                break;
            case 20:
                // Kinds 20 and 21 share one argument position and mask, writing Loading and
                // Content respectively into that single field.
                result = new StickyState.Success(GiftsUiState.copy$default(this.viewModel.currentState(), null, null, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, false, false, null, null, 32255));
                break;
            case 21:
                result = new StickyState.Success(GiftsUiState.copy$default(this.viewModel.currentState(), null, null, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, null, false, false, null, null, 32255));
                break;
            default:
                // Any kind not matched above, including negative values, lands here and sets
                // Content where kind 17 set Loading.
                result = new StickyState.Success(GiftsUiState.copy$default(this.viewModel.currentState(), null, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, null, ViewState.Content.INSTANCE, false, false, null, null, 31487));
                break;
        }
        return result;
    }
}
