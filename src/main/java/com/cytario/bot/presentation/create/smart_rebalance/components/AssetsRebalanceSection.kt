/*
 * Renders the selected-assets block of the smart rebalance form: a header row with an add control
 * and a section title, one row per user asset, and an animated block at the bottom. The composable
 * holds no state of its own. The caller owns the list and the visibility flag. Edits and
 * selections come back only as callbacks carrying each row's position in the list.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import ir.myter.bit24.R

@Composable
fun AssetsRebalanceSection(
    modifier: Modifier,
    list: List<SmartRebalanceUserAsset>,
    visible: Boolean,
    onAddAsset: () -> Unit,
    onAmountChange: (itemIndex: Int, input: String) -> Unit,
    onSelect: (Int) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the add control and the title to opposite ends of the full-width
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ClickableItem(
                onClick = onAddAsset,
            ) {
            }

            StyledText(
                text = stringResource(R.string.selected_assets),
                style = currentTypography().sectionTitle,
            )
        }
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The index handed to each row is its position in list, so the caller must apply
            // onAmountChange and onSelect to the same list it passed in. If entries are added or
            // removed between compositions, the indices shift with them.
            list.forEachIndexed { index, asset ->
                RebalanceUserAssetSelectedItem(
                    modifier = Modifier.padding(top = currentProDimensions().itemSpacing),
                    index = index,
                    asset = asset,
                    onAmountChange = onAmountChange,
                    onSelect = onSelect,
                )
            }
        }
        // The visible flag drives only this block; the asset rows above are drawn whatever its
        // value.
        VerticalAnimatedVisibility(
            visible = visible,
        ) {
        }
    }
}
