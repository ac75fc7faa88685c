/*
 * Keeps the buy-and-sell screen in step with login state by folding each emission of the user-info
 * flow into the current UI model.
 */
package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.observer

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.ViewState
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun BuyAndSellScreenViewModel.observeUserLoggedIn(userUtil: UserUtil) {
    // Each emission resets the button to content and drops any loaded asset details; collection
    // ends when viewModelScope is cancelled.
    userUtil.userInfoStateFlow.onEach { userInfoState ->
        setUiModel(
            currentState().uiModel?.copy(
                isLoggedIn = userInfoState.isLoggedIn,
                buttonState = ViewState.Content,
                assetDetails = null
            )
        )
    }.launchIn(viewModelScope)
}
