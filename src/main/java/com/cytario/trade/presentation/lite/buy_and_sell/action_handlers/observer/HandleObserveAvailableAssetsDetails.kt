package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.observer

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.util.UserUtil
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

// while the user is logged in, get the asset details of the coin the order gives
// to be able to know the available value (the quote coin for a buy, the base coin for a sell)
internal fun BuyAndSellScreenViewModel.handleObserveAvailableAssetsDetails(userUtil: UserUtil) {
    combine(
        userUtil.userInfoStateFlow.map { it.isLoggedIn }.distinctUntilChanged(),
        uiState.map { it.uiModel?.selectedBaseCoin?.getSymbol() }.distinctUntilChanged(),
        uiState.map { it.uiModel?.selectedQuoteCoin?.symbol }.distinctUntilChanged(),
        uiState.map { it.uiModel?.side }.distinctUntilChanged(),
    ) { isLoggedIn, base, quote, side -> if (isLoggedIn) side to (if (side == TextSwitcherSide.Left) base else quote) else null }
        .filterNotNull()
        .filter { it.second != null }
        .onEach { (side, _) ->
            // This runs again only when the coin given or the side actually changes.
            sendAction(
                if (side == TextSwitcherSide.Left) BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails(false)
                else BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails(false)
            )
        }
        .launchIn(viewModelScope)
}
