/*
 * Draws one option in a gift card design picker: either an icon-and-label row for the occasional
 * design or a plain label for the default design. The class holds the card type and design number,
 * and its composable invoke operator is a BoxScope extension, so it is called inside a Box content
 * block. Spacing comes from currentProDimensions, and colours come from the theme's selected and
 * unselected entries.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType
import ir.myter.bit24.R

/**
 * design picks which option is drawn, while cardType only picks its colours; for example, design 7
 * with cardType Custom draws the default label in the unselected colour.
 */
class GiftCardDesignItem(val cardType: GiftCardType, val design: Int) {

    // design 0 draws the occasional design option, anything else the default one
    @Composable
    operator fun BoxScope.invoke() {
        // Each branch checks a different card type: the occasional option is highlighted for
        // Custom and the default option for Default.
        when (design) {
            // Padding goes on the Row, so the icon and the label sit inside one padded area
            // separated by itemSpacing.
            0 -> Row(
                Modifier
                    .padding(
                        vertical = currentProDimensions.itemSpacing,
                        horizontal = currentProDimensions.itemHorizontalPadding
                    ),
                Arrangement.spacedBy(currentProDimensions.itemSpacing),
                Alignment.CenterVertically
            ) {
                // The icon's tint uses the same Custom check as the label below, so both switch
                // between selected and unselected together.
                Bit24ProIcon(
                    modifier = Modifier.size(currentProDimensions.iconSize),
                    icon = R.drawable.ic_arrow_down,
                    tint = if (cardType == GiftCardType.Custom) Bit24Theme.currentColorSystem.selectedIconTint
                    else Bit24Theme.currentColorSystem.unselectedIconTint
                )
                Bit24ProText(
                    text = R.string.occasional_design,
                    style = currentTypography.itemText,
                    color = if (cardType == GiftCardType.Custom) Bit24Theme.currentColorSystem.selectedText
                    else Bit24Theme.currentColorSystem.unselectedText
                )
            }

            else -> Bit24ProText(
                modifier = Modifier
                    .padding(
                        vertical = currentProDimensions.itemSpacing,
                        horizontal = currentProDimensions.itemHorizontalPadding
                    ),
                text = R.string.default_design,
                style = currentTypography.itemText,
                color = if (cardType == GiftCardType.Default) Bit24Theme.currentColorSystem.selectedText
                else Bit24Theme.currentColorSystem.unselectedText
            )
        }
    }
}
