/*
 * Draws one legend row of an investment breakdown: a short coloured bar, the title in that colour
 * with its percentage in parentheses beside it, and the amount on a second line. The layout is
 * forced right-to-left, and every child is placed by constraints relative to the bar or the title.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * The percentage arrives as a raw Float and is formatted only by the string resource, while the
 * amount must already be a display string.
 */
@Composable
fun BotsInvestmentPortionItem(
    modifier: Modifier,
    title: String,
    percentage: Float,
    amount: String,
    color: Color
) {
    val dimen4Y = currentProDimensions.dp12
    val dimenY = currentProDimensions.dimenY
    // Under forced RTL, start means the right edge, so the bar sits on the right and the text runs
    // leftwards whatever the device locale.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        ConstraintLayout(
            modifier = modifier.fillMaxWidth()
        ) {
            val (line, percent, value, label) = createRefs()
            Divider(
                modifier = Modifier
                    .width(currentProDimensions.dp24)
                    .constrainAs(line) {
                        // Linking both top and bottom to the parent centres the bar vertically in
                        // the height of the two text lines.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                thickness = 2.dp,
                color = color
            )
            Body3(null, percent, title, color, 0) {
                top.linkTo(line.top)
                // The title and the amount use the same start gap from the bar's end, so their
                // edges line up.
                start.linkTo(line.end, dimen4Y)
            }
            Caption1(
                null,
                value,
                stringResource(R.string.percentage_value_with_parenthesis, percentage),
                Bit24Theme.currentColorSystem.primary,
                0,
                0
            ) {
                // Tying top and bottom to the title centres the smaller percentage text on the
                // title's line.
                top.linkTo(percent.top)
                bottom.linkTo(percent.bottom)
                start.linkTo(percent.end, dimenY)
            }
            Body3(null, label, amount, Bit24Theme.currentColorSystem.secondary, 0) {
                // The amount hangs under the title, and its bottom is tied to the bar's bottom to
                // keep it within the row.
                top.linkTo(percent.bottom)
                bottom.linkTo(line.bottom)
                start.linkTo(line.end, dimen4Y)
            }
        }
    }
}
