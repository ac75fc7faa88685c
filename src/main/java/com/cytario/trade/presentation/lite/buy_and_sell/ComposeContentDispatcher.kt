/*
 * A row of chips that wraps onto new lines, one chip for each item. The caller owns the selection:
 * a tap only reports the item, and the highlight moves only when a new selected value is passed
 * in. Chip titles come from chipTitle, which maps known order type and order status values to
 * string resources.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import ir.myter.bit24.R

/** One chip for each of [currentData], [selected] marked; a tapped chip is handed to [updateSelectedData]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> ComposeContentDispatcher(
    currentData: List<T>,
    selected: T,
    updateSelectedData: (T) -> Unit,
) {
    // The chips wrap to new lines when they don't fit, with the same theme spacing between them in
    // both directions.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
    ) {
        // The selected chip is found with ==, so every item equal to selected is marked.
        currentData.forEach { item ->
            ProChip(title = chipTitle(item), enabled = item == selected, onClicked = { updateSelectedData(item) })
        }
    }
}

/**
 * It takes Any? because T has no bound, and it is composable because stringResource needs
 * composition. Any other value shows its toString, and null shows as "null".
 */
@Composable
private fun chipTitle(item: Any?): String = when (item) {
    // The All value of both enums shares one label.
    OTCOrderType.All, OTCOrderStatus.All -> stringResource(R.string.all)
    OTCOrderType.Buy -> stringResource(R.string.buy)
    OTCOrderType.Sell -> stringResource(R.string.sell)
    OTCOrderStatus.Successful -> stringResource(R.string.successful)
    OTCOrderStatus.UnSuccessful -> stringResource(R.string.unSuccessful)
    OTCOrderStatus.InProcess -> stringResource(R.string.inProcess)
    else -> item.toString()
}
