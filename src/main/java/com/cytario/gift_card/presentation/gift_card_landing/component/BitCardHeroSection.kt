/*
 * Draws the top section of the card landing screen on a neutral background. It has a row with an
 * illustration and a title, then a row of two equal-width buttons. The outline button triggers
 * getGiftClicked and the filled button triggers onCreateCardClicked. Both callbacks come from the
 * caller unchanged, and the section holds no state.
 */
package com.cytario.gift_card.presentation.gift_card_landing.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun BitCardHeroSection(
    modifier: Modifier = Modifier,
    getGiftClicked: () -> Unit,
    onCreateCardClicked: () -> Unit,
) {
    // A single padding value applies horizontalPadding to all four sides, unlike the other landing
    // components, which pad their vertical sides with a separate dimension.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem().bgNeutralA,
                shape = RectangleShape,
            )
            .padding(currentProDimensions().horizontalPadding),
    ) {
        // The title text is measured at its natural width. The image, given weight(1f), takes
        // whatever width is left after the title and the spacingXSmall gap, so a longer title
        // shrinks the illustration.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingXSmall),
        ) {
            renderImage(
                modifier = Modifier.weight(1f),
                resId = R.drawable.bit_card_hero_section,
            )

            stringResourceText(
                resId = R.string.bit_card_landing,
                textStyle = currentTypography().title4,
            )

        }

        // cornerRadius is reused here as the vertical gap between the two rows.
        Spacer(modifier = Modifier.height(currentProDimensions().cornerRadius))

        // Both buttons carry weight(1f), so they split the width left after the spacingMedium gap
        // equally. For example, a 300dp row with a 12dp gap gives each button 144dp.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
        ) {

            // The outline button's fill matches the section background, so only the brand border
            // and brand text distinguish it. In RTL layouts this first child appears on the right.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Large,
                type = ButtonType.Outline(
                    bgColor = Bit24Theme.currentColorSystem().bgNeutralA,
                    borderColor = Bit24Theme.currentColorSystem().outlineBrand
                ),
                textRes = R.string.get_gift,
                color = Bit24Theme.currentColorSystem().textBrand,
                onClick = getGiftClicked
            )

            // The filled button uses the same label resource and the same kind of callback as the
            // button in BitCardAdvertisement.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Large,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem().bgBrandPrimary),
                textRes = R.string.create_bit_card,
                color = Bit24Theme.currentColorSystem().textWhitePrimaryText,
                onClick = onCreateCardClicked
            )
        }
    }
}
