/*
 * Renders a rounded card row with a logo on the left and, beside it, a caption above the wallet
 * balance. The balance amount and the currency label are built into one annotated string, so they
 * share a line but carry different styles. All colors, dimensions and typography come from the
 * current theme accessors, so the card follows whichever theme is active.
 */
package com.cytario.wallet.presentation.withdraw.cash.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.cytario.core.ui.component.AnnotatedText
import com.cytario.core.ui.component.LogoImage
import com.cytario.core.ui.component.StringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * Displays the user's current balance with an annotated text format.
 *
 * @param balance The current wallet balance as a string.
 * @param modifier The modifier to be applied to the composable.
 */
@Composable
fun BalanceSection(
    modifier: Modifier = Modifier,
    balance: String
) {
    // Clip comes before background so the fill takes the rounded shape, and padding comes after it
    // so the spacing falls inside the card rather than around it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(currentProDimensions.cornerRadius))
            .background(Bit24Theme.currentColorSystem.cardBackground)
            .padding(
                horizontal = currentProDimensions.horizontalSpacing,
                vertical = currentProDimensions.spacing
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LogoImage(
            imageRes = R.drawable.low_light_logo,
            contentDescription = stringResource(R.string.logo),
            modifier = Modifier
                .width(currentProDimensions.logoWidth)
                .height(currentProDimensions.logoHeight)
        )

        // Weight 1f gives this column all the width the logo leaves free.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            StringResourceText(
                resId = R.string.currentBalance,
                style = currentTypography.captionStyle,
                color = Bit24Theme.currentColorSystem.secondaryTextColor
            )

            // The vertical gap reuses the corner radius dimension rather than a dedicated spacing
            // value.
            Spacer(Modifier.height(currentProDimensions.cornerRadius))

            // Each span copies only font size, weight and style from its typography style, so
            // other text properties of balanceStyle are not applied to the amount.
            val balanceText = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = Bit24Theme.currentColorSystem.primaryTextColor,
                        fontSize = currentTypography.balanceStyle.fontSize,
                        fontWeight = currentTypography.balanceStyle.fontWeight,
                        fontStyle = currentTypography.balanceStyle.fontStyle
                    )
                ) {
                    append(balance.formatWithGrouping())
                }
                // These two spaces sit outside both spans, so they take the base captionStyle
                // given to AnnotatedText.
                append("  ")
                withStyle(
                    SpanStyle(
                        color = Bit24Theme.currentColorSystem.secondaryTextColor,
                        fontSize = currentTypography.captionStyle.fontSize,
                        fontWeight = currentTypography.captionStyle.fontWeight,
                        fontStyle = currentTypography.captionStyle.fontStyle
                    )
                ) {
                    // stringResource can be called here because the builder runs inline during
                    // composition.
                    append(stringResource(R.string.toman))
                }
            }

            // captionStyle is only the base style; the spans override color and font settings over
            // their own ranges.
            AnnotatedText(
                text = balanceText,
                style = currentTypography.captionStyle,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
