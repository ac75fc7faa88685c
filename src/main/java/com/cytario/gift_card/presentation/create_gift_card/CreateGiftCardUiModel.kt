/*
 * Holds, as one immutable value, everything the gift-card creation screen shows: the loaded
 * options and chosen design, the entered amount, coin, receiver and note, the two-factor input, an
 * optional delayed-send date and time, dialog flags and loading states. Several inputs have a
 * companion nullable InfoType field beside them.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCard
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCardOptions
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency

/**
 * Every property has a default, so the no-argument constructor gives the starting state: no
 * options loaded, empty text inputs, the Default card type, all dialogs hidden and both view
 * states Content. Because this is a data class, a change is made with copy, which produces a new
 * instance.
 */
data class CreateGiftCardUiModel(
    val options: CreateGiftCardOptions? = null,
    val selectedGiftCard: GiftCardDesign? = null,
    val createdGiftCard: CreateGiftCard? = null,
    val selectedCardType: GiftCardType = GiftCardType.Default,
    val amount: String = "",
    val amountFieldInfoType: InfoType? = null,
    val selectedCoin: GiftCryptocurrency? = null,
    val note: String = "",
    val receiverMedium: String = "",
    val tomanEquivalentAmount: String = "",
    val receiverMediumInfoType: InfoType? = null,
    val twoFa: String = "",
    val twoFaInfoType: InfoType? = null,
    val receiverName: String = "",
    val passwordActivationRemainingTime: String = "",
    val showActivateAuthenticator: Boolean = false,
    val showPasswordChangeLimitWarning: Boolean = false,
    val showAuthorizationPendingDialog: Boolean = false,
    val showAuthorizationWarningDialog: Boolean = false,
    val selectedTimeInfoType: InfoType? = null,
    val selectedDateInfoType: InfoType? = null,
    val delayedSend: Boolean = false,
    val selectedDate: String? = null,
    val selectedTime: SelectedTime? = null,
    val submitButtonViewState: ViewState = ViewState.Content,
    val assetViewState: ViewState = ViewState.Content,
    val availableBalance: String? = null,
) : UiModel
