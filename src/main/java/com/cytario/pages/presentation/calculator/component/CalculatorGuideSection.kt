/*
 * Renders the calculator screen's fixed guide text as four heading and description pairs in a
 * single column. Each pair is a full-width title4 heading, a medium gap, and then a body3
 * paragraph in the secondary text color, followed by an extra-large gap before the next pair.
 * Sizes, fonts and colors are read from the current theme's pro dimensions, typography and color
 * system, so the section follows the active theme. It holds no state and takes only a modifier.
 */
package com.cytario.pages.presentation.calculator.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun CalculatorGuideSection(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first; the column then fills the width with d0 horizontal
    // padding.
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // Headings fill the width; the description texts pass no modifier, so their width is left
        // to Bit24ProText's default inside the start-aligned column.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = ir.myter.bit24.R.string.cryptoPriceCalculator,
            style = com.cytario.core.ui.theme.currentTypography().title4,
        )
        // The medium gap ties a heading to its own description, while the extra-large gaps mark
        // where one pair ends.
        Spacer(Modifier.height(currentProDimensions().spacingMedium))
        Bit24ProText(
            text = ir.myter.bit24.R.string.cryptoPriceCalculatorDesc,
            color = Bit24Theme.currentColorSystem().textSecondary,
            style = currentTypography().body3,
        )
        Spacer(Modifier.height(currentProDimensions().spacingXLarge))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = ir.myter.bit24.R.string.cryptoPriceCalculatorFeatures,
            style = currentTypography().title4,
        )
        Spacer(Modifier.height(currentProDimensions().spacingMedium))
        Bit24ProText(
            text = ir.myter.bit24.R.string.cryptoPriceCalculatorFeaturesDesc,
            color = Bit24Theme.currentColorSystem().textSecondary,
            style = currentTypography().body3,
        )
        Spacer(Modifier.height(currentProDimensions().spacingXLarge))

        // Third pair, laid out the same way as the two before it.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = ir.myter.bit24.R.string.howToConvertCrypto,
            style = currentTypography().title4,
        )
        Spacer(Modifier.height(currentProDimensions().spacingMedium))
        Bit24ProText(
            text = ir.myter.bit24.R.string.howToConvertCryptoDesc,
            color = Bit24Theme.currentColorSystem().textSecondary,
            style = currentTypography().body3,
        )
        Spacer(Modifier.height(currentProDimensions().spacingXLarge))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = ir.myter.bit24.R.string.startTradingInBit24,
            style = currentTypography().title4,
        )
        Spacer(Modifier.height(currentProDimensions().spacingMedium))
        Bit24ProText(
            text = ir.myter.bit24.R.string.startTradingInBit24Desc,
            color = Bit24Theme.currentColorSystem().textSecondary,
            style = currentTypography().body3,
        )
        // The extra-large gap also follows the last pair, leaving space below the whole section.
        Spacer(Modifier.height(currentProDimensions().spacingXLarge))
    }
}
