/*
 * Holds the values the gifts screen and its sheets read, such as the code and password inputs,
 * their field messages, paging lists for both tabs, current selections, button states and flags.
 * As a data class it is changed by copying with new values.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab
import com.cytario.services.club.domain.giftcard.entity.Gift
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType

/**
 * A non-null selectedHistoryToShowDetails is what lets the history-details sheet render.
 */
data class GiftsUiState(
    val code: String,
    val password: String?,
    val codeFieldInfoType: InfoType?,
    val passwordFieldInfoType: InfoType?,
    val receivedHistories: PagingState<GiftHistoryType>,
    val givenHistories: PagingState<GiftHistoryType>,
    val selectedHistoryToShowDetails: GiftHistoryType?,
    val selectedGivenHistoryToCancel: GiftHistoryType.GivenGiftHistory?,
    val getCodeButtonViewState: ViewState,
    val cancelCardButtonViewState: ViewState,
    val submitPasswordButtonViewState: ViewState,
    val showAuthorizationWarning: Boolean,
    val showScanQrCode: Boolean,
    val selectedTab: GiftsTab,
    val receivedGift: Gift?
) : UiModel {
    /**
     * Starting state: empty code, no password or messages, fresh paging lists, nothing selected,
     * every button in Content, both flags off and the Received tab chosen.
     */
    constructor() : this(
        code = "",
        password = null,
        codeFieldInfoType = null,
        passwordFieldInfoType = null,
        receivedHistories = PagingState(),
        givenHistories = PagingState(),
        selectedHistoryToShowDetails = null,
        selectedGivenHistoryToCancel = null,
        getCodeButtonViewState = ViewState.Content,
        cancelCardButtonViewState = ViewState.Content,
        submitPasswordButtonViewState = ViewState.Content,
        showAuthorizationWarning = false,
        showScanQrCode = false,
        selectedTab = GiftsTab.Received,
        receivedGift = null
    )
}
