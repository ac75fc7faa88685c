package com.cytario.gift_card.presentation.gift_code_list

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.giftcard.entity.GiftCodeItem

/**
 * The gift codes loaded so far, page by page.
 */
data class GiftCodesListUiState(
    val list: PagingState<GiftCodeItem> = PagingState()
) : UiModel
