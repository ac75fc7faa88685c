/*
 * Actions from the gifts screen to its view model form a sealed interface, so a when over them can
 * be exhaustive. Data objects carry nothing, while data classes carry typed text, a scanned code,
 * a tab, a history item or an image URL.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType

/**
 * What the gifts screen (redeem a code, the given and received histories) sends its view model.
 */
sealed interface GiftsUiAction : UiAction {
    data object GetGivenHistories : GiftsUiAction
    data object GetReceivedHistories : GiftsUiAction
    data object OnRefresh : GiftsUiAction
    data object OnBackClicked : GiftsUiAction
    data object OnNavigateToCreateGifts : GiftsUiAction
    data object OnNavigateToGiftCodesListScreen : GiftsUiAction
    data object NavigateToBuyAndSell : GiftsUiAction

    /**
     * Carries the raw text on each change to the code field.
     */
    data class OnEnteredCode(val code: String) : GiftsUiAction
    data class OnEnteredPassword(val password: String) : GiftsUiAction
    data class OnCodeScanned(val code: String) : GiftsUiAction

    /** [validatePassword]: sent from the password sheet, where an empty password is refused. */
    data class OnSubmitCodeClicked(val validatePassword: Boolean) : GiftsUiAction
    data object OnDismissedPasswordSheet : GiftsUiAction
    data object OnDismissGiftCodeReceivedDialog : GiftsUiAction

    data object OnAuthorizeClicked : GiftsUiAction
    data object OnDismissAuthorizationWarning : GiftsUiAction
    data object OnScanQRCodeClicked : GiftsUiAction
    data object OnDismissCodeScanner : GiftsUiAction
    data object CameraPermissionNotGranted : GiftsUiAction

    data class OnSelectedTab(val tab: GiftsTab) : GiftsUiAction
    /**
     * Accepts any history type, given or received.
     */
    data class OnShowGiftHistoryClicked(val giftHistory: GiftHistoryType) : GiftsUiAction
    data object OnDismissGiftHistorySheet : GiftsUiAction
    data object OnCopyClicked : GiftsUiAction
    data class OnDownloadImageClicked(val url: String) : GiftsUiAction

    /**
     * Typed as GivenGiftHistory, so only gifts the user gave can be sent for cancelling.
     */
    data class OnCancelClicked(val giftHistory: GiftHistoryType.GivenGiftHistory) : GiftsUiAction
    /**
     * Names no gift, so the gift to cancel can only come from an earlier OnCancelClicked.
     */
    data object OnConfirmCancelClicked : GiftsUiAction
    data object OnDismissCancelCardClicked : GiftsUiAction
}
