/*
 * Models every event the create-gift-card screen can send as one sealed hierarchy of UiAction
 * values. The events cover navigation, field edits, date and time picks, two-factor and
 * authorization steps, deposit prompts and sharing the created card. Events without a payload are
 * data objects, so each one is a single shared instance. Events that carry input are data classes
 * holding the raw value. Because the interface is sealed, a when over it can cover every case
 * without an else branch.
 */
package com.cytario.gift_card.presentation.create_gift_card

import android.graphics.Bitmap
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency

sealed interface CreateGiftCardUiAction : UiAction {

    data object NavigateToGiftsScreen : CreateGiftCardUiAction

    data class OnSelectedCardType(val type: GiftCardType) : CreateGiftCardUiAction

    data object GetCreateCardOptions : CreateGiftCardUiAction

    data object OnSubmitClicked : CreateGiftCardUiAction

    /**
     * The amount arrives as unparsed text exactly as typed. ValidateAmount is a separate action
     * with no payload, so a check is requested apart from entry.
     */
    data class OnEnteredAmount(val amount: String) : CreateGiftCardUiAction

    data class OnCustomDesignClicked(val card: GiftCardDesign) : CreateGiftCardUiAction

    data class OnSendTimeSelected(val time: SelectedTime) : CreateGiftCardUiAction

    /**
     * The date payload is a Persian calendar value, not a java.time type.
     */
    data class OnSendDateSelected(val date: PersianCalendar) : CreateGiftCardUiAction

    data object OnCardDataConfirmed : CreateGiftCardUiAction

    data object OnCancelSelectedTime : CreateGiftCardUiAction

    data object OnCancelSelectedData : CreateGiftCardUiAction

    data object NavigateToAuthorization : CreateGiftCardUiAction

    data object NavigateToNetworkChooserSheet : CreateGiftCardUiAction

    data object OnDelayedSendClicked : CreateGiftCardUiAction

    /**
     * The code is kept as a String, which keeps any leading zeros that a numeric type would drop.
     */
    data class EnteredTwoFaCode(val code: String) : CreateGiftCardUiAction

    data object ActivateAuthenticator : CreateGiftCardUiAction

    data object DismissPasswordChangeLimitWarning : CreateGiftCardUiAction

    data object ValidateAmount : CreateGiftCardUiAction

    data object OnTwoFaConfirmed : CreateGiftCardUiAction

    data object DismissAuthorizationWarningDialog : CreateGiftCardUiAction

    data object DismissActivateAuthenticatorDialog : CreateGiftCardUiAction

    data object DismissAuthorizationPendingDialog : CreateGiftCardUiAction

    data object OnDepositIrtClicked : CreateGiftCardUiAction

    data object OnDepositCoinClicked : CreateGiftCardUiAction

    data object OnBackClicked : CreateGiftCardUiAction

    data class OnCoinSelected(val coin: GiftCryptocurrency) : CreateGiftCardUiAction

    /**
     * Carries the card image as an Android Bitmap together with its card type.
     */
    data class OnShareCreatedCardClicked(
        val type: GiftCardType,
        val bitmap: Bitmap
    ) : CreateGiftCardUiAction

    data object OnDownloadImageClicked : CreateGiftCardUiAction

    data object OnDismissCreatedGiftSheet : CreateGiftCardUiAction

    data object OnTradeClicked : CreateGiftCardUiAction

    /**
     * networks is nullable while network is required, so one chosen network is always present even
     * when the full list is null.
     */
    data class OnDepositClicked(
        val networks: Networks?,
        val network: Network
    ) : CreateGiftCardUiAction

    data class OnEnteredNote(val note: String) : CreateGiftCardUiAction

    data class OnEnteredReceiverMedium(val medium: String) : CreateGiftCardUiAction

    data class OnEnteredReceiverName(val name: String) : CreateGiftCardUiAction
}
