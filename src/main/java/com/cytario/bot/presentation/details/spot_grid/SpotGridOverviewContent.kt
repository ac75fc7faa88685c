/*
 * Renders the summary section of a spot grid bot's details as a lazy-item lambda: three full-width
 * rows of BotDetailOverviewItem cells in a padded, evenly spaced column, then an inset divider.
 * Values come from the UI model and its nullable bot, so each bot-based cell has its own fallback
 * when bot is null. The only user action raised here is the identifier copy tap, sent through
 * onAction.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.bot.presentation.details.component.BotDetailOverviewItem
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals

import ir.myter.bit24.R

import java.math.BigDecimal

/**
 * Returns a lambda instead of drawing directly, so the caller can place it as an item of a lazy
 * list; nothing here is remembered between recompositions.
 */
fun SpotGridOverviewContent(
    uiModel: SpotGridBotsDetailsUiModel,
    onAction: (SpotGridBotsDetailsUiAction) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(dimens.rowSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // First row: each cell has weight 1f, so the two cells share the row's width equally.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Up time shows uiModel.note as given and is the only cell laid out right-to-left.
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                titleRes = R.string.bots_up_time,
                value = uiModel.note,
                textDirection = TextDirection.Rtl
            )
            // value is null because valueText carries the formatted amount; with no bot the profit
            // falls back to zero and the quote symbol to an empty string.
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                titleRes = R.string.bots_total_profit,
                value = null,
                valueText = approxAmountText(
                    uiModel.bot?.profitAmount ?: BigDecimal.ZERO,
                    uiModel.bot?.quoteCoinSymbol.orEmpty()
                ),
                toolTipText = stringResource(R.string.bots_total_profit_tip),
                valueColor = if (uiModel.bot?.hasProfit == true) {
                    // Positive colour only when hasProfit is exactly true.
                    Bit24Theme.currentColorSystem.positive
                } else {
                    // Covers both a false hasProfit and a missing bot, so a null bot shows the
                    // negative colour.
                    Bit24Theme.currentColorSystem.negative
                },
                textDirection = TextDirection.Ltr
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Custom valueContent replaces the plain value with a copy button next to the uuid,
            // aligned to the end of the cell.
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                titleRes = R.string.bots_identifier,
                value = null,
                valueContent = {
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(dimens.iconSpacing)
                    ) {
                        // The copy tap sends OnUuidIconClicked, which carries no uuid of its own.
                        IconButton(
                            type = IconButtonType.Icon(),
                            iconRes = R.drawable.ic_copy,
                            size = IconButtonSize.Small,
                            curveType = CurveType.Full,
                            onClick = {
                                onAction(SpotGridBotsDetailsUiAction.OnUuidIconClicked)
                            }
                        )
                        StyledText(
                            text = uiModel.uuid,
                            style = typography.body
                        )
                    }
                }
            )
            // The title switches to the live value only for ACTIVE; any other state, or no bot,
            // uses the end-value title. The amount goes through toPlainString, so 1E+3 becomes
            // "1000" before truncateDecimals(0) and formatWithGrouping, and the quote symbol
            // follows after a space.
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                titleRes = if (uiModel.bot?.activeState == BotActiveState.ACTIVE) R.string.live_investment_value else R.string.bots_investment_end_value,
                value = "${uiModel.bot?.amount?.toPlainString()
                    ?.truncateDecimals(0)
                    ?.formatWithGrouping()} ${uiModel.bot?.quoteCoinSymbol}",
                textDirection = TextDirection.Ltr
            )
        }
        // The last row has a single cell, so its weight 1f gives it the full width.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Creation time is shown as bot.createdAtJalali, which is null when there is no bot.
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                titleRes = R.string.bots_created_time,
                value = uiModel.bot?.createdAtJalali,
                textDirection = TextDirection.Ltr
            )
        }
    }
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.screenPadding)
            .padding(bottom = dimens.dividerSpacing),
        color = Bit24Theme.currentColorSystem.divider
    )
}
