/*
 * Renders a smart-rebalance bot's overview as three full-width rows of BotDetailOverviewItem
 * cells, all read from uiModel. One flag, whether the bot is inactive, sets each cell's title,
 * value and text direction, so the two states lay out the same cells differently. The identifier
 * cell embeds SmartRebalanceDetailsContent and passes sendAction on to it. This composable sends
 * no actions itself.
 */
package com.cytario.bot.presentation.details.smart_rebalance.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.bot.presentation.details.component.BotDetailOverviewItem
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiModel
import com.cytario.bot.presentation.details.spot_grid.approxAmountText
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType

import app.compose.sheets.SmartRebalanceDetailsContent

import ir.myter.bit24.R

import java.math.BigDecimal

@Composable
fun BotDetailsSection(
    uiModel: SmartRebalanceBotsDetailsUiModel,
    sendAction: (SmartRebalanceBotsListAction) -> Unit
) {



        // Padding and spacing come from currentProDimensions(), so the rows follow the theme's
        // dimensions rather than fixed values.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(currentProDimensions().contentPadding),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            // with(uiModel) lets bot, botDescription and profitDisplay be read without
            // qualification in everything below.
            with(uiModel) {

                // True only when bot is non-null and its state is INACTIVE. A null bot compares
                // unequal, so it gets the active layout.
                val isINActive = bot?.active == BotActiveState.INACTIVE


                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When inactive, this cell shows the up time title over botDescription,
                    // right-to-left. When active, it shows the investment moment value over
                    // profitDisplay, left-to-right.
                    BotDetailOverviewItem(
                        modifier = Modifier.weight(1f),
                        title = if (isINActive)  R.string.bots_up_time else R.string.bots_investment_moment_value,
                        value =if (isINActive)  botDescription else  profitDisplay,
                        itemLayoutDirection = if(isINActive) TextDirection.Rtl else TextDirection.Ltr
                    )
                    // Total profit is drawn through annotated while value stays null. With no bot,
                    // the amount falls back to BigDecimal.ZERO.
                    BotDetailOverviewItem(
                        modifier = Modifier.weight(1f),
                        title = R.string.bots_total_profit,
                        value = null,
                        annotated = approxAmountText(
                            amount = bot?.profitAmount ?: BigDecimal.ZERO,
                            quote = bot?.quoteCoinSymbol.orEmpty(),
                        ),
                        valueColorStyle = currentColorSystem().valueHighlight,
                        tip = stringResource(R.string.bots_total_profit_tip),
                        itemLayoutDirection = TextDirection.Ltr
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When inactive, this cell holds the identifier through
                    // SmartRebalanceDetailsContent in mode 0 and has no plain value. When active,
                    // it shows up time as botDescription, and the identifier moves to the third
                    // row.
                    BotDetailOverviewItem(
                        modifier = Modifier.weight(1f),
                        title = if (isINActive) R.string.bots_identifier else R.string.bots_up_time,
                        value =if (isINActive) null else botDescription,
                        content = if (isINActive) {
                            @Composable {
                                SmartRebalanceDetailsContent(
                                    mode = 0,
                                    sendAction = sendAction,
                                    uiModel = uiModel
                                )
                            }
                        } else null,
                        itemLayoutDirection = TextDirection.Rtl
                    )
                    BotDetailOverviewItem(
                        modifier = Modifier.weight(1f),
                        title = R.string.bots_created_time,
                        value = bot?.createdAtJalali,
                        itemLayoutDirection = TextDirection.Ltr
                    )
                }
                // When inactive, only the last cell is emitted in this row, and its weight of 1f
                // gives it the full width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Active bots show the identifier here in mode 1. Together with the inactive
                    // branch above, the identifier appears exactly once in either state.
                    if (!isINActive) {
                        BotDetailOverviewItem(
                            modifier = Modifier.weight(1f),
                            title = R.string.bots_identifier,
                            value = null,
                            content = {
                                SmartRebalanceDetailsContent(
                                    mode = 1,
                                    sendAction = sendAction,
                                    uiModel = uiModel
                                )
                            }
                        )
                    }
                    // Branches are tried in order, inactive first and then the check type, so an
                    // inactive bot never shows rebalance timing, only profitDisplay.
                    BotDetailOverviewItem(
                        modifier = Modifier.weight(1f),
                        title = if (isINActive) R.string.bots_investment_end_value else R.string.next_rebalance,
                        value = when {
                            isINActive -> profitDisplay
                            // The comparison can only be true when bot is non-null, which lets
                            // bot.nextRebalanceCheck be read without a safe call. Any other check
                            // type shows the percent text with every ".00" removed, so "5.00"
                            // becomes "5". A null bot or percent shows "0".
                            bot?.rebalanceCheckType == RebalanceCheckType.TIME -> bot.nextRebalanceCheck
                            else -> stringResource(
                                R.string.rebalance_percent_change,
                                bot?.rebalancePercent?.replace(".00", "") ?: "0"
                            )
                        },
                        itemLayoutDirection = if (isINActive) TextDirection.Ltr else TextDirection.Rtl
                    )

                }
            }
        }

}
