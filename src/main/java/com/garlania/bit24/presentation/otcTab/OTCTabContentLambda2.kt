package com.garlania.bit24.presentation.otcTab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.spot_trade.coinInfoSheet.LazyListContentLambda
import com.cytario.wallet.core.networkChooser.DerivedCalculation
import com.garlania.bit24.presentation.otcTab.component.OTCHistoryOrderItem

// Row content for a single order in the OTC history list; the click handler is kept per view model and order.
fun orderItemContent(viewModel: OTCTabViewModel): @Composable (Int, Order) -> Unit =
    { _, item ->
        val onClick = remember(viewModel, item) { OrderItemClickAction(viewModel, item) }
        OTCHistoryOrderItem(null, item, onClick)
    }

// Orders list of the OTC tab; nothing is shown until the ui model is available.
fun ordersTabContent(viewModel: OTCTabViewModel): @Composable (OTCTabUiModel?, SnackbarHostState) -> Unit =
    { model, _ ->
        if (model != null) {
            // The derived state is remembered per model, so it computes from the latest model;
            // it reaches the list through listContent.
            val derivedState = remember(model) { derivedStateOf(DerivedCalculation(model, 13)) }
            // Rebuilt whenever the model or view model changes, so the LazyColumn content follows
            // the latest data.
            val listContent = remember(model, viewModel) {
                LazyListContentLambda(model, viewModel, derivedState, 7)
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                content = listContent
            )
        }
    }
