/*
 * Places an automatic OTC sell order for the confirmed coin, using the coin amount from the UI
 * state instead of a toman value. Apart from that, the request, the loading flags and the final
 * ResetTradeUtils action match the buy handler.
 */
package com.cytario.trade.presentation.lite.confirm_order.action_handlers

import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenUiActions
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenViewModel

internal suspend fun ConfirmOrderScreenViewModel.handleSellCoin(action: ConfirmOrderScreenUiActions.SellCoin) {
    // With no loaded screen data there is nothing to sell, so the action is dropped without a
    // request.
    val data = uiStateValue.data ?: return

    // toPlainString sends the amount without exponent notation, for example 0.00001 rather than
    // 1E-5.
    launchRequest(
        request = {
            otcProRepository.createSellOTCProOrder (
                userId = action.userId,
                coinName = data.symbol,
                coinAmount = data.coinAmount!!.toPlainString(),
                proType = OtcProType.AUTO
            )
        },
        doneState =  {setState { it.copyWith(loadingAction = ConfirmOrderScreenUiActions.SellCoin::class)}},
        isLoading = true,
        loadingAction = ConfirmOrderScreenUiActions.SellCoin::class,
        onSuccessAction = action ,
        finalAction = { sendAction(ConfirmOrderScreenUiActions.ResetTradeUtils) }
    )
}
