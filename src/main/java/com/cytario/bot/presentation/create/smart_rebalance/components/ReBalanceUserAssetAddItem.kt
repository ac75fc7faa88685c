/*
 * Shows one user asset as a rounded clickable card whose row can reveal extra options. A tap
 * reports the asset through onSelect and toggles the options. Checkbox and value edits pass
 * straight to the caller through onCheckedChange and onValueChange.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.create.smart_rebalance.components.UserAssetRow
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset

@Composable
fun ReBalanceUserAssetAddItem(
    modifier: Modifier = Modifier,
    userAsset: SmartRebalanceUserAsset,
    marketType: MarketType,
    checked: Boolean,
    weight: Float,
    onValueChange: (Currency, String) -> Unit,
    onSelect: (SmartRebalanceUserAsset) -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {
    // Held per item with plain remember, so it starts hidden and is lost when the item leaves
    // composition.
    var moreOptionsVisible by remember { mutableStateOf(false) }
    // This runs on every composition, and while the item is unchecked the options are forced
    // closed. If a tap leaves checked false, the toggle to true is undone on the next
    // recomposition, so the options stay open only once the parent passes checked = true.
    if (!checked) moreOptionsVisible = false
    // onSelect runs before the toggle, so the parent receives the selected asset before the
    // options flag changes.
    ClickableItem(
        onClick = {
            onSelect(userAsset)
            moreOptionsVisible = !moreOptionsVisible
        },
        shape = RoundedCornerShape(currentProDimensions.cardRadius),
        content = {
            UserAssetRow(
                moreOptionsVisible = moreOptionsVisible,
                modifier = modifier,
                userAsset = userAsset,
                checked = checked,
                onCheckedChange = onCheckedChange,
                weight = weight,
                onValueChange = onValueChange,
                marketType = marketType
            )
        }
    )
}
