/*
 * Renders one selectable user asset as a row with a formatted amount, symbol, icon and a checkbox,
 * plus a details panel that expands below the row. Expansion is local state seeded from the
 * checked flag. It is toggled by tapping the row and also reset when the checkbox is tapped. The
 * checked flag itself stays with the caller, which hears about checkbox taps through
 * onCheckedChange and must pass the new value back in. Opening the panel composes UserAssetDetail
 * with the asset, height, market type and details content.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewCheckBox
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.textStyles
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatNumber
import com.cytario.util.common.ext.formatWithDecimals

@Composable
fun UserAsset(
    asset: SmartRebalanceUserAsset,
    marketType: MarketType,
    onCheckedChange: (SmartRebalanceUserAsset) -> Unit,
    onDetailsClick: @Composable () -> Unit,
    expandedHeight: Dp,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onValueChange: (Boolean) -> Unit,
    checkedStateExpand: Boolean = false
) {
    // remember reads checked only on first composition; a later change to checked does not reset
    // the expansion unless the checkbox is tapped.
    val expandedState = remember { mutableStateOf(checked) }
    Bit24ProClickableItem(
        onClick = { expandedState.value = !expandedState.value }
    ) {
        // The background colour follows expansion, not the checked flag.
        Column(
            modifier = Modifier.background(
                if (expandedState.value) Bit24Theme.colors.selectedBackground else Bit24Theme.colors.itemBackground
            )
        ) {
            HorizontalDivider(
                modifier = Modifier.height(dimensions.dividerHeight)
                    .padding(horizontal = dimensions.paddingMedium),
                color = Bit24Theme.colors.divider
            )
            // The caller's modifier is applied both here and to the icon below, so anything passed
            // in affects both.
            Row(
                modifier = modifier.fillMaxWidth()
                    .padding(horizontal = dimensions.paddingMedium, vertical = dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // toPlainString keeps the amount free of exponent notation before it is formatted.
                val num = ConversionUtil.toBigDecimal(asset.amount, 7, false).toPlainString()

                // The amount is first formatted to the asset's precision, falling back to 0 when
                // precision is not an integer, then passed through formatNumber, then
                // formatWithDecimals with 0.
                Bit24ProText(
                    text = formatWithDecimals(
                        0,
                        formatNumber(formatWithDecimals(asset.precision.toIntOrNull() ?: 0, num))
                    ),
                    textStyle = textStyles.body
                )
                // The weight spacer pushes the symbol, icon and checkbox to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Bit24ProText(
                    text = asset.symbol,
                    textStyle = textStyles.body
                )

                Bit24ProAsyncImage(
                    url = asset.iconUrl,
                    imageLoadingShading = true,
                    modifier = modifier
                        .padding(start = dimensions.imageStartPadding, end = dimensions.imageEndPadding)
                        .size(dimensions.paddingMedium)
                )

                VerticalDivider(modifier = Modifier.height(dimensions.verticalDividerHeight))
                // The checkbox shows the caller's checked value. A tap sets expansion to the
                // opposite of that pre-tap value, so checking opens the details and unchecking
                // closes them. Then onCheckedChange receives the whole asset.
                Bit24ProNewCheckBox(
                    size = CheckBoxSize.Small,
                    isChecked = checked,
                    viewState = ViewState.Content,
                    onClick = {
                        expandedState.value = !checked
                        onCheckedChange(asset)
                    },
                )
            }

            // The details panel is composed only while expanded, and appears and disappears with
            // the default animation.
            AnimatedVisibility(visible = expandedState.value) {
                UserAssetDetail(asset, expandedHeight, onDetailsClick, marketType)
            }
        }
    }
}
