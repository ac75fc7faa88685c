package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import kotlinx.collections.immutable.PersistentList

/**
 * Full screen state of the sheet: paging state for the coin list, the current query, and the
 * recently searched coins.
 */
data class SelectBaseCoinBottomSheetUiModel(
    val pagingState: PagingState<BaseCoin>,
    val query: String,
    // Mended: the recent searches are the stored symbols (strings), not coins.
    val recentlySearched: PersistentList<String>
) : UiModel
