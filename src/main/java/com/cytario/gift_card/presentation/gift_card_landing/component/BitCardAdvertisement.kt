/*
 * Builds a bordered, rounded promo card for creating a card. It stacks a title, a
 * secondary-colored description, an end-aligned create-card button and a full-width image in that
 * order. The only interaction is the button, which passes the caller's onCreateCardClicked
 * straight through. Colors, typography and spacing all come from the current theme.
 */
package com.cytario.gift_card.presentation.gift_card_landing.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun BitCardAdvertisement(
    modifier: Modifier = Modifier,
    imageRes: Int,
    title: String,
    description: String,
    onCreateCardClicked: () -> Unit
) {

    // Modifier order matters here. The outer horizontal padding insets the whole card from its
    // parent. Clip and border then use the same rounded shape, so the RectangleShape background
    // drawn after the clip still gets rounded corners; moving the background before the clip would
    // square them off. The last padding insets only the content, reusing cornerRadius as its
    // horizontal amount.
    Column(
        modifier = modifier
            .padding(horizontal = currentProDimensions().horizontalPadding)
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().cornerRadius))
            .border(
                width = currentProDimensions().borderWidth,
                color = Bit24Theme.currentColorSystem().outlineDisabled,
                shape = RoundedCornerShape(currentProDimensions().cornerRadius)
            )
            .background(
                color = Bit24Theme.currentColorSystem().bgNeutralA,
                shape = RectangleShape,
            )
            .padding(
                horizontal = currentProDimensions().cornerRadius,
                vertical = currentProDimensions().spacingLarge
            ),
    ) {
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textStyle = currentTypography().title3,
        )

        // itemSpacing separates the title from the description, while spacingXXLarge is used both
        // above and below the button.
        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))

        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            textStyle = currentTypography().body2,
            color = Bit24Theme.currentColorSystem().textSecondary,
        )

        Spacer(
            modifier = Modifier
                .height(currentProDimensions().spacingXXLarge)
        )

        // Alignment.End follows layout direction, so the button sits at the right edge in LTR and
        // at the left edge in RTL. Its label uses the same create_bit_card string as the filled
        // button in BitCardHeroSection.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem().bgBrandPrimary),
            textRes = R.string.create_bit_card,
            color = Bit24Theme.currentColorSystem().textWhitePrimaryText,
            textStyle = currentTypography().button1,
            onClick = onCreateCardClicked,
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spacingXXLarge))

        // fillMaxWidth(1f) is the same as fillMaxWidth(). The image spans the content width, so it
        // stays inset by cornerRadius on each side from the inner padding.
        drawImage(
            modifier = Modifier.fillMaxWidth(1f),
            imageRes = imageRes,
        )
    }
}
