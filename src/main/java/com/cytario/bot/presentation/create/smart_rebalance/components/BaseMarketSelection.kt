/*
 * Shows a labelled choice between the Tether and Toman base markets as radio buttons, optionally
 * preceded by an info tooltip. The selection is fully controlled by the caller. Each button's
 * checked state is computed from the type argument, and a click only reports the chosen MarketType
 * through onMarketSelect. The highlighted button therefore moves only after the caller recomposes
 * with a new type. showUsdt decides whether the Tether option exists at all.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewRadioButton
import com.cytario.core.ui.component.RadioButtonSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun BaseMarketSelection(
    modifier: Modifier,
    title: String = stringResource(R.string.base_market),
    showUsdt: Boolean,
    tooltipRes: Int?,
    type: MarketType,
    onMarketSelect: (MarketType) -> Unit,
) {

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null tooltipRes skips the tooltip entirely, and the title row then starts with the
            // title text.
            if (tooltipRes != null) {
                Bit24ProInfoTooltip {
                    StyledText(
                        text = stringResource(tooltipRes),
                        style = currentTypography().sectionTitle,
                    )
                }
            }
            StyledText(
                text = title,
                style = currentTypography().sectionTitle,
                color = Bit24Theme.currentColorSystem().primaryText,
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // With showUsdt false, neither the Tether button nor its spacer is drawn, so the Toman
            // button starts the row.
            if (showUsdt) {
                Bit24ProNewRadioButton(
                    size = RadioButtonSize.Small,
                    checked = type == MarketType.TetherMarketType, enabled = true,
                    state = ViewState.Content,
                    label = stringResource(R.string.USDT_market),
                    onClick = {
                        onMarketSelect(MarketType.TetherMarketType)
                    }
                )
                // A width spacer inside the Row keeps a horizontal gap between the two buttons.
                Spacer(modifier = Modifier.width(currentProDimensions().radioButtonSpacing))
            }

            Bit24ProNewRadioButton(
                size = RadioButtonSize.Small,
                checked = type == MarketType.TomanMarketType, enabled = true,
                state = ViewState.Content,
                label = stringResource(R.string.IRT_market),
                onClick = {
                    onMarketSelect(MarketType.TomanMarketType)
                }
            )
        }
    }
}
