/*
 * Shows yesterday's profit or loss as a colored, signed percentage next to a fixed label, and
 * switches what it draws on pnlViewState. Content shows the value, Loading shows a fixed-size
 * placeholder box, and any other state shows a retry button with a dashes placeholder. The label
 * is drawn in every state, and the row spaces its items and aligns them toward the end.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun OverallViewProfitOrLossSection(
    modifier: Modifier,
    balanceHidden: Boolean,
    pnlViewState: ViewState,
    last24HoursProfitOrLoss: ProfitOrLossValue,
    onRetryGettingPortfolioData: () -> Unit,
) {
    // This flag is read once and drives both the plus sign and the choice between profit and loss
    // color.
    val isProfit = last24HoursProfitOrLoss.isIncreasing
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = currentProDimensions.itemSpacing,
            alignment = Alignment.End,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (pnlViewState) {
            ViewState.Content -> {
                // A plus is prefixed only for increasing values and no minus is ever added, so a
                // negative sign must already be in profitOrLoss. In the branch that shows the
                // number, "2.5" with isIncreasing true renders "+2.5%", and with false renders
                // "2.5%".
                plainText(
                    text = if (balanceHidden) "${if (isProfit) "+" else ""}${last24HoursProfitOrLoss.profitOrLoss}%" else "***",
                    color = if (isProfit) Bit24Theme.currentColorSystem.profitColor else Bit24Theme.currentColorSystem.lossColor,
                    // The signed percentage is always laid out left to right
                    style = currentTypography.valueStyle.copy(textDirection = TextDirection.Ltr),
                    maxLines = 1,
                )
            }

            ViewState.Loading -> {
                // Fixed dimensions from the theme reserve space in the row while the value loads.
                Box(
                    modifier = Modifier
                        .height(currentProDimensions.placeholderHeight)
                        .width(currentProDimensions.placeholderWidth)
                        .withInspector(),
                )
            }

            else -> {
                // Every state other than Content and Loading lands here, offering a retry that
                // calls onRetryGettingPortfolioData.
                Bit24ProNewIconButton(
                    iconButtonType = IconButtonType.Icon(),
                    iconId = R.drawable.retry,
                    iconButtonSize = IconButtonSize.Small,
                    curve = CurveType.Full,
                    iconTint = Bit24Theme.currentColorSystem.iconTint,
                    onClick = onRetryGettingPortfolioData,
                )
                plainText(
                    text = "---",
                    style = currentTypography.valueStyle,
                )
            }
        }

        // The label is drawn after the when, so it stays visible whatever pnlViewState is.
        stringResourceText(
            id = R.string.yesterdays_profit_or_loss_with_colon,
            style = currentTypography.labelStyle,
            color = Bit24Theme.currentColorSystem.secondaryTextColor,
        )
    }
}
