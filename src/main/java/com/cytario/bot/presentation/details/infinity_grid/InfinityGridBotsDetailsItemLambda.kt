/*
 * Draws one piece of the detail screen, chosen by `kind`: 0 draws a decline-filters button, 1
 * draws the bot's market info, and any other value draws the investment rows with a divider below
 * them. What `captured` must be depends on `kind`: an action callback, an `InfinityGridBot` or the
 * UI model. Any other type throws at the cast. The `scope` argument is never read.
 */
package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.details.component.BotDetailItemRow
import com.cytario.bot.presentation.details.component.BotMarketInfo
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

class InfinityGridBotsDetailsItemLambda(
    private val captured: Any,
    private val kind: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onAction = captured as (InfinityGridBotsFilterSettingsAction) -> Unit
                // Clicking the button sends `Dismissed` through the captured callback, and this is
                // this branch's only effect.
                Bit24ProNewButton(colors = ButtonType.Fill(containerColor = Bit24Theme.color.buttonFill),
                    size = ButtonSize.Medium,
                    textRes = R.string.declineFilters,
                    textStyle = typography.buttonText,
                    onClick = { onAction(InfinityGridBotsFilterSettingsAction.Dismissed) })
            }

            1 -> {
                val bot = captured as InfinityGridBot
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // The market info is centred in a full-width box, with horizontal padding and
                    // padding above it. "-" is passed as the placeholder for annual yield and for
                    // quote amount, while the other fields are passed as they are.
                    BotMarketInfo(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = dimens.horizontalPadding)
                            .padding(top = dimens.marketInfoTopPadding),
                        marketName = bot.marketName,
                        botProfitPercent = bot.profitPercent,
                        annualYield = bot.annualYield.orPlaceholder("-"),
                        quoteAmount = bot.quoteAmount.orPlaceholder("-"),
                        quoteCurrency = bot.quoteCurrency,
                    )
                }
            }

            else -> {
                val uiModel = captured as InfinityGridBotsDetailsUiModel
                // The map is kept across recompositions and rebuilt only when `uiModel` changes by
                // equality. `mapOf` keeps insertion order, so the rows draw in the listed order:
                // investment amount, grid profit percentage, lowest price. Because keys are label
                // resources, a repeated label would keep only its last value.
                val rows = remember(uiModel) {
                    mapOf(
                        R.string.investment_amount_with_colon to uiModel.investmentAmount,
                        R.string.bots_infinity_grid_each_grid_profit_percentage_with_colon
                                to formatDecimal(0, uiModel.eachGridProfitPercentage),
                        R.string.lowest_price_with_colon to uiModel.lowestPrice
                    )
                }
                // Each row gets horizontal padding and bottom spacing, so the spacing between rows
                // comes from the bottom padding.
                rows.forEach { (labelRes, value) ->
                    BotDetailItemRow(
                        labelRes = labelRes,
                        modifier = Modifier
                            .padding(horizontal = dimens.horizontalPadding)
                            .padding(bottom = dimens.rowSpacing),
                        rowValue = value
                    )
                }
                // The top padding on the divider adds one more row spacing after the last row's
                // bottom padding.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimens.rowSpacing),
                    color = Bit24Theme.color.divider
                )
            }
        }
    }
}
