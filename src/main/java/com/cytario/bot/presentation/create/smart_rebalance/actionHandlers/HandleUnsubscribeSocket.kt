package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

//Unsubscribe Socket
internal fun CreateSmartReBalanceViewModel.handleUnsubscribeSocket(
    proSocketManager: ProSocketManager,
) {
    // The balance socket is only unsubscribed for a logged-in user, while the market details
    // socket is always unsubscribed for the current base and quote pair.
    (if (viewModelScope.isActive) viewModelScope else CoroutineScope(viewModelScope.coroutineContext.minusKey(Job))).launch {

        //return when ui model is null
        val uiModel = uiState.uiModel ?: return@launch

        //check login user
        if(uiModel.generalStates.isUserLoggedIn) {
            //Unsubscribe balance socket
            proSocketManager.unsubscribe(SocketEvent.AssetsBalanceCoin)
        }

        //Unsubscribe market details socket
        proSocketManager.unsubscribe(
            SocketEvent.MarketDetailsChanges(
                uiModel.baseCoinSymbol,
                uiModel.quoteCoinSymbol
            )
        )
    }
}
