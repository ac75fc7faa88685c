/*
 * Draws one of six small pieces of UI, picked by the variant number and styled by the single
 * isSelected flag: an all-coins row with an optional tick, six loading placeholder allocation
 * items, a favorites chip, a cancel-or-filter toggle, an order-submitted message, or a price
 * direction icon. Both values are fixed at construction, so showing something else needs a new
 * instance, while invoke reads them again on each composition. Only variant 1 uses the scope
 * argument. Sizes, colors and typography are read from the current theme at composition time.
 */
package com.cytario.core.presentation.coins

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.MainConstants
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ext.loadingPlaceholder
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.component.AssetAllocationItem
import ir.myter.bit24.R

/**
 * Small composable contents that only depend on a single flag; [variant] picks which one is drawn.
 */
class CoinsRowRenderer(private val isSelected: Boolean, private val variant: Int) {

    /**
     * Scope is typed Any so that one entry point serves every variant. Only variant 1 casts it,
     * and that cast throws ClassCastException if the caller passes anything other than a
     * FlowRowScope.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: Any) {
        // Any variant other than 0 to 4, including negative values, falls through to the price
        // direction icon, so an out-of-range number still draws that icon.
        when (variant) {
            // "All coins" row with a tick when selected
            0 -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions().sizeMedium),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spaceSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When not selected, the tick is left out rather than hidden, so the text starts
                // at the row's padding edge instead of after the icon and the spacedBy gap.
                if (isSelected) {
                    Bit24ProIcon(
                        Modifier.size(currentProDimensions().sizeMedium),
                        R.drawable.tick_checker,
                        Bit24Theme.colors.primary,
                    )
                }
                // The text is laid out after the optional tick and fills the width that remains in
                // the row.
                Bit24ProText(
                    Modifier
                        .fillMaxWidth()
                        .padding(currentProDimensions().paddingSmall),
                    R.string.allCoins,
                    currentTypography().bodyMedium,
                    Bit24Theme.colors.textPrimary,
                )
            }

            // Placeholder allocation items shown while loading
            1 -> with(scope as FlowRowScope) {
                // Always exactly six placeholders. Each is disabled, has a no-op click and uses
                // titles made only of spaces, so it keeps the size of a text line while
                // loadingPlaceholder draws over it. All of them use the first accent color, so
                // MainConstants.accentColors must not be empty, or first() throws
                // NoSuchElementException.
                for (i in 1..6) {
                    AssetAllocationItem(
                        modifier = Modifier.loadingPlaceholder(),
                        isSelected = isSelected,
                        isEnabled = false,
                        title = "     ",
                        subtitle = "    ",
                        color = MainConstants.accentColors.first(),
                        onClick = {}
                    )
                }
            }

            // Favorites chip
            2 -> Box(
                modifier = Modifier
                    .height(currentProDimensions().chipHeight)
                    .background(
                        if (isSelected) Bit24Theme.colors.selectedBackground else Color.Transparent,
                        RoundedCornerShape(currentProDimensions().chipCornerRadius),
                    )
                    .border(
                        currentProDimensions().borderWidth,
                        if (isSelected) Bit24Theme.colors.selectedBorder else Bit24Theme.colors.border,
                        RoundedCornerShape(currentProDimensions().chipCornerRadius),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The chip's fill and border share the same rounded shape so that the fill stays
                // inside the corners. When unselected, the fill is transparent and only the plain
                // border shows; when selected, both the fill and the border switch to their
                // selected colors.
                Row(
                    modifier = Modifier.padding(
                        horizontal = currentProDimensions().sizeMedium,
                        vertical = currentProDimensions().paddingXSmall,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The drawable and the tint switch together: an active star in the accent
                    // color when selected, otherwise the favorites icon in the secondary icon
                    // color.
                    Bit24ProIcon(
                        Modifier.size(currentProDimensions().iconSmall),
                        if (isSelected) R.drawable.ic_star_active else R.drawable.ic_favorites_icon,
                        if (isSelected) Bit24Theme.colors.accent else Bit24Theme.colors.iconSecondary,
                    )
                    // A fixed gap between the star and the label, sitting inside the chip's
                    // horizontal padding.
                    Spacer(Modifier.width(currentProDimensions().spaceXSmall))
                    Bit24ProText(
                        text = stringResource(R.string.favorites),
                        style = currentTypography().bodySmall,
                        color = if (isSelected) Bit24Theme.colors.selectedText else Bit24Theme.colors.textSecondary,
                    )
                }
            }

            // Cancel text while filtering, filter icon otherwise
            3 -> if (isSelected) {
                // When selected, a cancel label takes the filter icon's place in the same slot. No
                // click handling is attached here, so the caller's container must provide it.
                Bit24ProText(textRes = R.string.cancel, style = currentTypography().labelMedium)
            } else {
                // Unselected state: only the filter icon, at the same medium size as the tick in
                // variant 0.
                Bit24ProIcon(Modifier.size(currentProDimensions().sizeMedium), R.drawable.ic_filter)
            }

            // Message after an OCO or stop-limit order has been submitted
            4 -> {
                // The flag chooses the order type name that goes into the message template: true
                // gives the OCO string and false gives the profit-and-loss limit string.
                val orderTypeRes = if (isSelected) R.string.oco else R.string.profitAndLossLimit
                Bit24ProText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        R.string.yourOrderTypeOrderSuccessfullySubmitted,
                        stringResource(orderTypeRes),
                    ),
                    style = currentTypography().titleMedium,
                    textAlign = TextAlign.Center,
                )
                // The title, this spacer and the description are emitted with no container of
                // their own, so the caller's layout decides how they stack.
                Spacer(Modifier.height(currentProDimensions().spaceSmall))
                // The description stays the same whichever order type was chosen above. It is
                // centered and uses the secondary text color under the title.
                Bit24ProText(
                    Modifier.fillMaxWidth(),
                    R.string.stopLimitAfterOrderSubmitDescription,
                    currentTypography().labelMedium,
                    Bit24Theme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }

            // Price direction icon
            else -> Bit24ProIcon(
                iconResId = if (isSelected) R.drawable.chart_up else R.drawable.chart_down,
                tint = if (isSelected) Bit24Theme.colors.accent else Bit24Theme.colors.primary,
            )
        }
    }
}
