/*
 * Holds the sheet's state: the nullable typed search text and the paged coins with their paging
 * markers.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.Coin

data class CoinListBottomSheetUiModel(
    val query: String?,
    val pagingState: PagingState<Coin>
) : UiModel
