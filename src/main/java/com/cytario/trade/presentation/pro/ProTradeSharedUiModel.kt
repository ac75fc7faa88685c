/*
 * Immutable snapshot of the market pair, trade side and mode that the shared view model replaces
 * through copy.
 */
package com.cytario.trade.presentation.pro

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.navigation.ProTradeMode
import com.cytario.core.ui.viewmodel.UiModel

data class ProTradeSharedUiModel(
    val baseCoin: String,
    val quoteCoin: String,
    val side: SpotTradeSide,
    val mode: ProTradeMode
) : UiModel
