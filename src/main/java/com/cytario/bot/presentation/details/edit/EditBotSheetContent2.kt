/*
 * Builds the edit-bot sheet body from one EditBotBottomSheetUiState snapshot. It shows a summary
 * row for non-martingale bots, then an entry-price block, then a toggleable profit/loss limit
 * section, then a save button. Every input only sends an EditBotUiAction to onChange, so nothing
 * on screen changes until the caller supplies a new state. Content is a ColumnScope member
 * extension, so callers must be inside a Column and bring this instance into scope, for example
 * with with(...). The stop-loss type selector is nested inside AnimatedVisibility because its
 * Content needs that block's AnimatedVisibilityScope.
 */
package com.cytario.bot.presentation.details.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.bot.presentation.component.AdvancedSecurityFieldTitle
import com.cytario.bot.presentation.create.BotNumberField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

/**
 * Renders the edit-bot bottom sheet from a UI state snapshot; every user interaction is reported
 * as an EditBotUiAction through onChange, and nothing is mutated here.
 */
internal class EditBotSheetContent(
    private val state: EditBotBottomSheetUiState,
    private val onChange: (EditBotUiAction) -> Unit,
    private val botType: BotType,
    private val symbol: String
) {

    /**
     * As a member extension, this can only be called where both a ColumnScope receiver and this
     * instance are in scope; the inner Column lays out its own children, so the outer receiver is
     * not used for them.
     */
    @Composable
    fun ColumnScope.Content() {
        Column {
            // Martingale bots skip both the summary row and its divider, so their sheet starts
            // directly with the entry-price block.
            if (botType != BotType.MARTINGALE) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimens.sectionSpacing),
                    horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Picks the summary value by bot type. For example, a type outside the listed
                    // ones, with infinityGridLowerPrice 100 and symbol ABC, shows "100 ABC". A
                    // spot grid whose price range is null shows "---".
                    val botSymbolAndMargin = when (botType) {
                        BotType.SPOT_GRID -> state.spotGridPriceRange ?: "---"
                        BotType.SMART_REBALANCE -> state.investmentAmount
                        BotType.MARTINGALE -> "X - X"
                        else -> "${state.infinityGridLowerPrice} $symbol"
                    }
                    // Numeric values are always laid out left-to-right
                    Bit24ProText(
                        text = botSymbolAndMargin,
                        textStyle = typography.bodyText.copy(textDirection = TextDirection.Ltr),
                        maxLines = 1,
                    )
                    val labelRes = when (botType) {
                        BotType.SPOT_GRID, BotType.MARTINGALE -> R.string.price_period_with_colon
                        BotType.SMART_REBALANCE -> R.string.bots_item_investment_amount_label
                        else -> R.string.min_amount_with_colon
                    }

                    // weight(1f) gives the label all the width left after the value, so the value
                    // keeps its natural single-line size.
                    Bit24ProText(
                        text = stringResource(labelRes),
                        textStyle = typography.bodyText,
                        modifier = Modifier.weight(1f),
                        color = Bit24Theme.colors.textSecondary
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Bit24Theme.colors.divider
                )
            }

            // Smart-rebalance bots render no entry-price block; every other type renders one of
            // the two variants below.
            when (botType) {
                BotType.SMART_REBALANCE -> {

                }

                else -> {
                    // An entry price already reached is only displayed, while one not reached
                    // yet can be edited through onChange.
                    when (state.entryPriceReached) {
                        BotEntryPriceReached.REACHED -> EntryPriceField(state, symbol, botType)

                        BotEntryPriceReached.NOT_REACHED -> EntryPriceSection(state, botType, onChange, symbol)
                    }
                }
            }

            // Pairs the limit-type selector with the toggle title; the selector appears only while
            // limits are enabled.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // AnimatedVisibility supplies the AnimatedVisibilityScope that
                // StopLossTypeContent.Content needs as a receiver, and with(...) brings that
                // member extension into scope.
                AnimatedVisibility(state.limitEnabled) {
                    with(StopLossTypeContent(state, onChange)) {
                        Content()
                    }
                }
                // Spot grid and smart rebalance can set both profit and loss limits, so their
                // title names both; every other type only gets a loss limit.
                val stopTitleMessage = when (botType) {
                    BotType.SPOT_GRID, BotType.SMART_REBALANCE -> R.string.profit_and_loss_limit
                    else -> R.string.loss_limit
                }
                // The toggle sends the negated current flag and changes nothing here. The
                // checkbox, selector and fields only flip once the caller publishes a state with
                // the new limitEnabled.
                AdvancedSecurityFieldTitle(
                    title = stringResource(stopTitleMessage),
                    modifier = Modifier.weight(1f),
                    selected = state.limitEnabled,
                    onToggleCheckboxClicked = {
                        onChange(EditBotUiAction.OnToggleLimit(!state.limitEnabled))
                    },
                    iconResId = R.string.bots_martingale_stop_loss_balloon_content,
                )
            }

            AnimatedVisibility(state.limitEnabled) {
                Column {
                    // The profit field appears only for the two bot types whose title mentions
                    // profit; any other type shows only the loss field below.
                    if (botType == BotType.SPOT_GRID || botType == BotType.SMART_REBALANCE) {
                        BotNumberField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = dimens.fieldTopPadding),
                            text = state.profitLimit,
                            onChange = { onChange(EditBotUiAction.OnEnteredProfitLimit(it)) },
                            suffix = when (state.limitType) {
                                // The suffix follows limitType. PERCENT shows the percent sign
                                // resource, and any other type shows the trading symbol, so an
                                // entry of 5 reads as 5 percent or as 5 units of the symbol.
                                BotLimitType.PERCENT -> stringResource(R.string.percentSymbol)
                                else -> symbol
                            },
                            error = state.profitError,
                            label = R.string.profit_limit,
                        )
                        // This gap is emitted only together with the profit field, so a lone loss
                        // field gets no extra space above it.
                        Spacer(modifier = Modifier.height(dimens.fieldSpacing))
                    }

                    BotNumberField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimens.fieldTopPadding),
                        text = state.lossLimit,
                        onChange = { onChange(EditBotUiAction.OnEnteredLossLimit(it)) },
                        suffix = when (state.limitType) {
                            // Uses the same suffix rule as the profit field, so both limits are
                            // read in the same unit.
                            BotLimitType.PERCENT -> stringResource(R.string.percentSymbol)
                            else -> symbol
                        },
                        error = state.lossError,
                        label = R.string.loss_limit,
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimens.buttonTopSpacing))
            // Loading and disabled states come from state.editButtonViewState, so this button does not
            // guard against repeated save clicks itself.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                type = ButtonType.Fill(Bit24Theme.colors.buttonPrimary),
                size = ButtonSize.Medium,
                onClick = { onChange(EditBotUiAction.OnEditClicked) },
                textRes = R.string.verify_and_save,
                textColor = Bit24Theme.colors.textOnPrimary,
                viewState = state.editButtonViewState,
                textStyle = typography.buttonText,
            )
            Spacer(modifier = Modifier.height(dimens.buttonBottomSpacing))
        }
    }


}
