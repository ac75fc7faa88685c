/*
 * Lists the three user actions the landing screen sends to its view model: back, create card and
 * get gift.
 */
package com.cytario.gift_card.presentation.gift_card_landing

import com.cytario.core.ui.viewmodel.UiAction

sealed interface GiftCardLandingUiAction : UiAction {
    data object OnBackClicked : GiftCardLandingUiAction
    data object OnCreateCardClicked : GiftCardLandingUiAction
    data object OnGetGiftClicked : GiftCardLandingUiAction

}
