/*
 * Shows five tappable stars for picking a rating from 1 to 5, spaced by the small size.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ir.myter.bit24.R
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
        // Each star reports its own number when tapped. Tapping the selected star again reports
        // the same rate, since nothing here clears the selection.
        for (integer in 1..5) {
            // A null selectedRate leaves all five stars outlined. A rate of 3 fills stars 1 to 3,
            // a value above 5 fills all of them, and 0 or below fills none.
            ClickableItem(
                onClick = {
                    onSelectedRate(integer)
                }
            ) {
                // Stars up to the selected rate are filled, the rest are outlined.
                Bit24ProIcon(
                    iconResId = if (selectedRate != null && integer <= selectedRate) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled,
                    tint = Color.Unspecified
                )
            }
        }
    }
}
