/*
 * Draws one tab row item for each ProCoinInfoTab, marking every item equal to selectedItem as
 * selected. The class is itself a composable lambda, so it can be passed wherever tab row content
 * is expected.
 */
package com.cytario.spot_trade.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.core.ui.component.Bit24ProTabRowItem
import com.cytario.spot_trade.core.ProCoinInfoTab

internal class SwitchingComposableLambda(
    private val items: List<ProCoinInfoTab>,
    private val selectedItem: ProCoinInfoTab,
    private val onItemSelected: (ProCoinInfoTab) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        items.forEach { item ->
            val isSelected = item == selectedItem
            val textId = item.titleRes
            // Keying remember on the callback and the item keeps one click lambda across
            // recompositions until either of them changes.
            val onClick: () -> Unit = remember(onItemSelected, item) {
                { onItemSelected(item) }
            }
            Bit24ProTabRowItem(
                text = textId,
                isSelected = isSelected,
                onClick = onClick
            )
        }
    }
}
