/*
 * Hosts the order details screen. It starts the view model's effect handling once, then draws the
 * receipt only when a UI model exists, and passes the view model's sendAction so that taps become
 * actions.
 */
package com.cytario.trade.presentation.lite.order_details

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.services.lite.otc.domain.entity.OTCOrderType

@Composable
internal fun OrderDetailsScreenContent(
    viewModel: OrderDetailsScreenViewModel,
    context: Context,
    orderType: OTCOrderType,
    model: OrderDetailsScreenUiModel?,
    snackbarHostState: SnackbarHostState
) {
    // Because the key is Unit, the effect starts once when the content enters composition and is
    // not restarted on recomposition.
    LaunchedEffect(Unit){
        viewModel.orderDetailsScreenEffect(context)
    }
    // While the model is null, nothing is drawn.
    model?.let {
        OrderDetailsContent(it,orderType,viewModel::sendAction)
    }


}
