package com.cytario.gift_card.presentation.gift_code_list

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel

/**
 * Items may be null, since the paging list is typed as nullable entries.
 */
data class GiftCodesListUiState(
    val list: PagingState<GiftResponseItem?> = PagingState()
) : UiModel
