/*
 * Renders one clickable item that lists each coin name as a ThemedCoinRow. Expansion state is
 * hoisted: a click asks the caller to flip expanded, and the caller passes the new value back.
 */
package com.cytario.bot.presentation.component.smart_rebalance

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun BotsCoinListTile(
    expanded: Boolean,
    style: TextStyle = Bit24Theme.typography.body,
    onClick: (expanded: Boolean) -> Unit,
    coinList: List<String>,
    showDivider: Boolean = true,
) {
    // Animates between 0 and 180 degrees, and every row gets the same current value.
    val animatedIconRotationDegree = animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "animatedIconRotation"
    )
    // Sends the negated flag, so expanded=false sends true; the animation only runs once the
    // caller passes the new value back in.
    Bit24ProClickableItem(
        onClick = { onClick(!expanded) },
        content = {
            coinList.forEach {
                ThemedCoinRow(
                    coinName = it,
                    style = style,
                    showDivider = showDivider,
                    rotation = animatedIconRotationDegree.value
                )
            }
        }
    )
}
