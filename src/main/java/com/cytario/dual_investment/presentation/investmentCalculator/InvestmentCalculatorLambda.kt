/*
 * Builds the calculator screen's top and bottom bars as callable composable objects. The top bar
 * always shows a close icon that sends OnCloseClick. When a model is present, it also shows a
 * title and a pair of overlapping asset icons, and both the text and the icon order depend on
 * whether the contract is SELL_HIGH. The bottom bar keeps a model and handler fixed at
 * construction and passes them to InvestmentCalculatorBottomBar each time it is invoked.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

internal class InvestmentCalculatorTopBarLambda(
    private val onAction: (InvestmentCalculatorAction) -> Unit,
    private val model: InvestmentCalculatorModel?,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProIcon(
                modifier = Modifier
                    .size(currentProDimensions.iconSize)
                    .clickable(onClick = { onAction(InvestmentCalculatorAction.OnCloseClick) }),
                iconRes = R.drawable.close_icon_new,
            )

            // With a null model, only the close icon is drawn.
            if (model != null) {
                val isSellHigh =
                    model.contractType == ContractType.SELL_HIGH
                val symbol =
                    model.coin?.symbol.orEmpty()
                // Any contract type other than SELL_HIGH, including a null one, falls through to
                // the buy-low title.
                val text = if (isSellHigh) {
                    stringResource(
                        R.string.sell_high_format,
                        symbol.uppercase()
                    )
                } else {
                    stringResource(
                        R.string.buy_low_format,
                        symbol.uppercase()
                    )
                }

                // Weight 1 lets the title take all the width left after the close icon and the
                // coin pair, which pushes the pair to the end of the row.
                Bit24ProText(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = currentProDimensions.large),
                    text = text,
                    style = currentTypography.title,
                    color = Bit24Theme.colors.text,
                    textAlign = TextAlign.Start,
                )

                // Overlapping icons of the contract's two assets
                Box(
                    modifier = Modifier.size(currentProDimensions.coinPairSize),
                    contentAlignment = Alignment.Center,
                ) {
                    // Both images are centred in the same box, and this one's end padding moves it
                    // left of centre, so the second image overlaps its right side. For SELL_HIGH
                    // it shows the coin icon, and otherwise it shows the contract icon.
                    Bit24ProAsyncImage(
                        modifier = Modifier
                            .padding(end = currentProDimensions.small)
                            .size(currentProDimensions.coinIconSize),
                        model = (if (isSellHigh) model.coin?.icon else model.contract?.icon).orPlaceholder("-"),
                        contentScale = ContentScale.Crop,
                        isCircle = true,
                    )

                    // Shows whichever asset icon the first image did not, so the two icons swap
                    // places between SELL_HIGH and all other contract types.
                    Bit24ProAsyncImage(
                        modifier = Modifier.size(currentProDimensions.large),
                        model = (if (isSellHigh) model.contract?.icon else model.coin?.icon).orPlaceholder("-"),
                        contentScale = ContentScale.Crop,
                        isCircle = true,
                    )
                }
            }
        }
    }
}

internal class InvestmentCalculatorBottomBarLambda(
    private val model: InvestmentCalculatorModel,
    private val onAction: (InvestmentCalculatorAction) -> Unit,
) {
    /**
     * The model is the one captured at construction, so a changed model needs a new instance
     * before the bar can show it.
     */
    @Composable
    operator fun invoke() {
        InvestmentCalculatorBottomBar(
            model = model,
            onAction = onAction,
        )
    }
}
