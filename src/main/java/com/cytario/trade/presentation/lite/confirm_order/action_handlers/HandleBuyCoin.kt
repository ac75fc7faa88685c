/*
 * Places an automatic OTC buy order for the coin shown on the confirm screen, paying the toman
 * amount held in the UI state. Afterwards launchRequest receives a final action that resets the
 * shared trade arguments.
 */
package com.cytario.trade.presentation.lite.confirm_order.action_handlers

import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenUiActions
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenViewModel

internal suspend fun ConfirmOrderScreenViewModel.handleBuyCoin(action: ConfirmOrderScreenUiActions.BuyCoin) {

    // With no loaded screen data there is no symbol or amount to send, so the action is dropped
    // without a request.
    val data = uiStateValue.data ?: return



    launchRequest(
        request = {otcProRepository.createBuyOTCProOrder (
            userId = action.userId,
            coinName = data.symbol,
            toman = data.toman,
            proType =OtcProType.AUTO

        )},
        doneState =  {setState {it.copyWith(loadingAction = ConfirmOrderScreenUiActions.BuyCoin::class)}},
        isLoading = true,
        loadingAction = ConfirmOrderScreenUiActions.BuyCoin::class,
        onSuccessAction = action ,
        finalAction = { sendAction(ConfirmOrderScreenUiActions.ResetTradeUtils) }
    )
}
