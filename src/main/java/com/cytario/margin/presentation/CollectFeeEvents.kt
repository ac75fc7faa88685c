/*
 * Runs onEvent once for each item the view model's feeEvents flow emits, for as long as this
 * composable stays in composition.
 */
package com.cytario.margin.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.collectLatest

@Composable
private fun CollectFeeEvents(
    viewModel: MarginTradeViewModel,
    onEvent: () -> Unit,
) {
    // Keyed on viewModel, so passing a different view model cancels this collection and starts a
    // new one on its flow.
    LaunchedEffect(viewModel) {
        viewModel.feeEvents.collectLatest { onEvent() }
    }
}
