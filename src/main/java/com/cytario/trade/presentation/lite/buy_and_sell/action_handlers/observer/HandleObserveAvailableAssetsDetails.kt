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

// while the user is enabled, get asset details corresponding to base and quote coins
// to be able to know the available values (either for quote or base coin)
internal fun BuyAndSellScreenViewModel.handleObserveAvailableAssetsDetails(userUtil: UserUtil) {
    // Nothing is emitted until the user has been enabled once and a base coin exists. False values
    // are dropped before combine, so isEnabled in the triple is always true afterwards. A later
    // disable does not stop refetches when the coin or side changes.
    combine(
        userUtil.userInfoStateFlow
            .map { it.isEnabled }
            .distinctUntilChanged()
            .filter { it },

        uiStateFlow
            .map { uiState -> uiState.uiModel?.baseCoin }
            .distinctUntilChanged()
            .filterNotNull(),

        uiStateFlow
            .map { uiState ->
                uiState.uiModel?.let { it.side == TextSwitcherSide.Left }
            }
            .distinctUntilChanged(),
    ) { isEnabled, asset, isLeftSwitcher ->
        Triple(isEnabled, asset, isLeftSwitcher)
    }
        .filter { (isEnabled, _, isLeftSwitcher) ->
            (isEnabled && isLeftSwitcher == true)
        }
        .onEach {
            // This runs again only when the base coin or the side actually changes, because each
            // input is passed through distinctUntilChanged.
            handleAction(
                BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails(false)
            )
        }
        .launchIn(viewModelScope)

    // The third value here is isConfirmed(), not the side. A null uiModel gives null, which the ==
    // true check rejects.
    combine(
        userUtil.userInfoStateFlow
            .map { it.isEnabled }
            .distinctUntilChanged()
            .filter { it },

        uiStateFlow
            .map { uiState -> uiState.uiModel?.quoteCoin }
            .distinctUntilChanged()
            .filterNotNull(),

        uiStateFlow
            .map { uiState -> uiState.uiModel?.isConfirmed() }
            .distinctUntilChanged(),
    ) { isEnabled, asset, isLeftSwitcher ->
        Triple(isEnabled, asset, isLeftSwitcher)
    }
        .filter { (isEnabled, _, isLeftSwitcher) ->
            (isEnabled && isLeftSwitcher == true)
        }
        .onEach {
            // Fetches quote coin details each time the quote coin changes while the model is
            // confirmed.
            handleAction(
                BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails(false)
            )
        }
        .launchIn(viewModelScope)

}
