/*
 * Draws one chip for each margin order side, highlights the chip equal to selectedSide, and
 * reports a tap by passing that chip's side to onSideSelected.
 */
package com.garlania.bit24.presentation.component

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ProChip
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import ir.myter.bit24.R

@Composable
fun FlowRowScope.MarginSideChipsRow(
    selectedSide: MarginOrderSide,
    onSideSelected: (MarginOrderSide) -> Unit,
) {
    // The when covers all three sides without an else. Each chip and the trailing spacer have
    // weight 1f, so the row splits into four equal shares and the last share stays empty.
    MarginOrderSide.entries.forEach { side ->
        ProChip(
            modifier = Modifier.weight(1f),
            text = when (side) {
                MarginOrderSide.All -> {
                    stringResource(R.string.all)
                }

                MarginOrderSide.Buy -> {
                    stringResource(R.string.buy)
                }

                MarginOrderSide.Sell -> {
                    stringResource(R.string.sell)
                }
            },
            selected = selectedSide == side,
            onClick = {
                onSideSelected(side)
            }
        )
    }
    Spacer(modifier = Modifier.weight(1f))
}
