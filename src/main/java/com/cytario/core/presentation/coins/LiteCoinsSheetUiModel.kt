/*
 * State for the coin sheet: search text, scroll flag, a sell-from-wallet flag and coin paging;
 * every field has a default.
 */
package com.cytario.core.presentation.coins

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel

data class LiteCoinsSheetUiModel(
     val query: String = "",
     val isScrolling: Boolean = false,
     val isSellFromWallet: Boolean = false,
     val pagingState: PagingState<Coin> = PagingState()
) : UiModel
