/*
 * Holds what the picker draws: the paged coins and the search text shown in the field.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin

import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel

data class SelectCoinBottomSheetUiModel(
    val pagingState: PagingState<Coin>,
    val query: String,
) : UiModel
