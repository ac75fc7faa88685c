/*
 * Shows a discount code in a full-width rounded, bordered row, with a small tonal copy button at
 * the start and the code text filling the rest of the row. The component holds no state. Pressing
 * the button hands the code string to onCopyClicked, so the caller decides what copying means.
 * Sizes and colors come from the current theme's dimension and color providers, read once at the
 * top of each composition.
 */
package com.cytario.club.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
internal fun DiscountCodeField(
    modifier: Modifier = Modifier,
    code: String,
    onCopyClicked: (String) -> Unit,
) {
    val dp = currentProDimensions()
    val colors = Bit24Theme.currentColorSystem()

    // Order matters here. The clip rounds everything drawn after it, so the background can use
    // RectangleShape and still show rounded corners. The border is drawn with the same corner
    // radius, so its outline matches the clipped edge.
    val containerModifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(dp.cornerRadius))
        .border(
            width = dp.borderWidth,
            color = colors.borderColor,
            shape = RoundedCornerShape(dp.cornerRadius)
        )
        .background(
            color = colors.backgroundColor,
            shape = RectangleShape
        )

    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click lambda forwards the code value from the current composition, so after a
        // recomposition with a new code, later clicks report the new value.
        ProNewButton(
            type = ButtonType.Tonal(colors.tonalButtonColor),
            size = ButtonSize.Small,
            iconRes = R.drawable.ic_copy,
            labelRes = R.string.copy_,
            modifier = Modifier.padding(dp.contentPadding),
            onClick = { onCopyClicked(code) },
            contentColor = colors.buttonColor,
            labelColor = colors.textOnButtonColor,
            textStyle = currentTypography().buttonTextStyle,
        )

        // With weight(1f) the text takes all the width left after the button. With maxLines = 1,
        // basicMarquee scrolls a code that is too long for that width instead of leaving it cut
        // off.
        plainText(
            text = code,
            style = currentTypography().buttonTextStyle,
            color = colors.textColor,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = dp.horizontalPadding,
                    vertical = dp.cornerRadius,
                )
                .basicMarquee(),
        )
    }
}
