/*
 * Renders one selected asset in the smart-rebalance list as a header row followed by a collapsible
 * body that the caller supplies. The header's left group holds a remove button, a short divider
 * and the formatted investment amount. The right group shows the coin symbol, the logo, the item's
 * 1-based position and an expand/collapse toggle. A single remembered flag drives both the
 * toggle's icon and the AnimatedVisibility around content. A horizontal separator closes every
 * item, whether it is open or collapsed.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

@Composable
fun RebalanceUserAssetSelectedItem(
    modifier: Modifier,
    index: Int,
    userAsset: SmartRebalanceUserAsset,
    content: @Composable () -> Unit,
    onRemove: (SmartRebalanceUserAsset) -> Unit,
) {
    // The flag starts true, so the body is visible on first composition. The remember call has no
    // key, so if this call site gets a different userAsset or index, the current open or closed
    // state carries over. The flag resets only when the item leaves composition.
    val isExpanded = remember { mutableStateOf(true) }

    Column {

        // Header row
        Row(
            modifier = Modifier
                .padding(vertical = currentProDimensions().itemVerticalPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically, // Align vertically in the center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The item does not remove itself. The button only hands the same userAsset
                // instance back through onRemove, so the caller must drop it from whatever list
                // feeds these items.
                Bit24ProNewIconButton(
                    icon = IconButtonType.Icon(),
                    iconRes = R.drawable.trash,
                    size = IconButtonSize.Custom(
                        currentProDimensions().iconButtonSize,
                        currentProDimensions().iconButtonPadding,
                        currentProDimensions().iconSize
                    ),
                    curve = CurveType.Full,
                    tint = Bit24Theme.currentColorSystem().iconTint,
                    onClick = { onRemove(userAsset) }
                )
                // The spacer and the divider below it form a small separator whose height equals
                // itemVerticalPadding, which keeps it shorter than the row.
                Spacer(modifier = Modifier.width(currentProDimensions().itemHorizontalPadding))
                VerticalDivider(
                    modifier = Modifier.size(
                        width = currentProDimensions().dividerThickness,
                        height = currentProDimensions().itemVerticalPadding
                    ),
                    color = Bit24Theme.currentColorSystem().dividerColor,
                )

                // The amount is formatted to the base coin's decimals, falling back to 0 when
                // baseCoinDecimal is not an integer string, then grouped and passed through
                // formatDecimal(0). The caller's modifier is applied here only, once in the
                // header row.
                Bit24ProText(
                    modifier = modifier.padding(horizontal = currentProDimensions().itemHorizontalPadding),
                    text = userAsset.getCustomInvestmentAmount()
                        .toPlainString()
                        .formatDecimal(userAsset.baseCoinDecimal.toIntOrNull() ?: 0)
                        .formatWithGrouping()
                        .formatDecimal(0),
                    style = currentTypography().body,
                )
            }

            // This right-hand group is pushed to the far edge by the outer row's SpaceBetween, so
            // the amount on the left and the symbol group here sit at opposite ends.
            Row(
                verticalAlignment = Alignment.CenterVertically, // Align items in row vertically center
            ) {

                Bit24ProText(
                    modifier = Modifier.padding(horizontal = currentProDimensions().itemHorizontalPadding),
                    text = userAsset.coinSymbol,
                    style = currentTypography().body
                )
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions().iconSize),
                    model = userAsset.coinLogo,
                    isCircle = true,
                )
                // The position is shown 1-based, so an index of 0 displays "1" and an index of 4
                // displays "5".
                Bit24ProText(
                    modifier = Modifier.padding(horizontal = currentProDimensions().smallPadding),
                    text = (index + 1).toString(),
                    style = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textSecondary
                )

                VerticalDivider(
                    modifier = Modifier.size(
                        width = currentProDimensions().dividerThickness,
                        height = currentProDimensions().itemVerticalPadding
                    ),
                    color = Bit24Theme.currentColorSystem().dividerColor,
                )
                // The toggle after this spacer shows ic_close while the body is open and ic_edit
                // while it is collapsed. Each tap inverts isExpanded, which animates content in or
                // out.
                Spacer(modifier = Modifier.width(currentProDimensions().itemHorizontalPadding))

                // Expand/Collapse icon
                Bit24ProNewIconButton(
                    icon = IconButtonType.Icon(),
                    iconRes = if (isExpanded.value) R.drawable.ic_close else R.drawable.ic_edit,
                    size = IconButtonSize.Custom(
                        currentProDimensions().iconButtonSize,
                        currentProDimensions().iconButtonPadding,
                        currentProDimensions().iconSize
                    ),
                    curve = CurveType.Normal,
                    tint = Bit24Theme.currentColorSystem().iconTint,
                    onClick = { isExpanded.value = !isExpanded.value }
                )
            }
        }


        // Qualified so the non-scoped overload is used instead of ColumnScope's
        androidx.compose.animation.AnimatedVisibility(visible = isExpanded.value) {
            // content is composed only while it is visible or animating out. Once the exit
            // animation ends it leaves composition, so any state remembered inside it is lost when
            // the item collapses.
            content()
        }

        // The separator sits outside AnimatedVisibility, so it stays in place under the header
        // even when the body is collapsed.
        HorizontalDivider(color = Bit24Theme.currentColorSystem().separatorColor)
    }
}
