/*
 * Holds the immutable snapshot of the market actions sheet: the coin pair, login and favorite
 * flags, per-section load states for fees, favorites and reminders, the user's level, and the
 * chosen display layout.
 */
package com.cytario.spot_trade.makerTakerSheet

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.user.domain.entity.ProUserLevel
import com.cytario.spot_trade.core.ProTradeDisplayType

data class MarketTakerSheetUiModel(
    val baseCoin: Coin,
    val quoteCoin: Coin,
    val userIsLogin: Boolean,
    val isFavorite: Boolean,
    val feeViewState: ViewState,
    val addToFavoriteViewState: ViewState,
    val addReminderViewState: ViewState,
    val proUserLevelData: ProUserLevel?,
    val displayDesign: ProTradeDisplayType,
) : UiModel
