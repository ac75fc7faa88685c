/*
 * Builds the confirm-order screen body as a composable lambda that takes the current UI model and
 * a snackbar host, and draws the summary from fixed order details.
 */
package com.cytario.trade.presentation.lite.confirm_order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.core.domain.model.BaseCoin
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.OTCOrderType

/**
 * Nothing is drawn while the model is null. The snackbar host is ignored, and summary taps go to
 * the view model's `sendAction`.
 */
fun ConfirmOrderScreenContent(
    orderType: OTCOrderType,
    coin: Coin,
    baseCoin: BaseCoin,
    price: String,
    amount: String,
    fee: String,
    total: String,
    viewModel: ConfirmOrderScreenViewModel,
): @Composable (ConfirmOrderScreenUiModel?, SnackbarHostState) -> Unit = { uiModel, _ ->
    if (uiModel != null) {
        ConfirmOrderSummary(
            uiModel = uiModel,
            orderType = orderType,
            coin = coin,
            baseCoin = baseCoin,
            price = price,
            amount = amount,
            fee = fee,
            total = total,
            action = viewModel::sendAction,
        )
    }
}
