package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun RateRow(
    modifier: Modifier = Modifier,
    selectedRate: Int?,
    onSelectedRate: (rate: Int) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().sizeSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rates run from 1 to 5 inclusive, so onSelectedRate only ever receives values in that
        // range.
        for (integer in 1..5) {
            ClickableItem(
                onClick = {
                    onSelectedRate(integer)
                }
            ) { modifier ->
                Bit24ProItemContent(
                    kind = integer,
                    index = selectedRate
                )
            }
        }
    }
}
