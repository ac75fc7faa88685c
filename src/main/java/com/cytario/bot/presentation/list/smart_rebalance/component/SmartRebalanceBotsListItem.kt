/*
 * Draws one smart-rebalance bot card as a full-width column of value/label rows, a divider and a
 * button row, from values the caller has already formatted. The bot state decides three things:
 * whether the next-rebalance row appears, which running-time label is used, and whether a second
 * action button is shown and enabled. The profit flags pick the sign prefix and the text color.
 * onClick and onDismiss are wired only to the two buttons.
 */
package com.cytario.bot.presentation.list.smart_rebalance.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType

import ir.myter.bit24.R

/**
 * Stateless composable with nothing remembered, so any change needs a recomposition with new
 * arguments. A null state gets the same fallbacks as unlisted states, except that the rebalance
 * row still shows because null is not INACTIVE.
 */
@Composable
fun renderBotListItem(
    // Bot info
    state: BotActiveState?,
    name: String,

    // Created time & Amount Info
    persianDateString: String,
    investmentAmount: String,

    // Next Rebalance Info
    rebalanceCheckType: RebalanceCheckType,
    rebalanceCheckValue: String,
    rebalanceCheckPercent: String,

    // Running time
    runningTime: String,

    // Profit Info
    isPositiveProfits: Boolean,
    isNegativeProfits: Boolean,
    totalProfitsString: String,
    amountType: String,

    labelColor: Color,
    valueColor: Color,

    onDismiss: () -> Unit,
    onClick: () -> Unit,
) {
    // Dimensions, colors and typography are read from the current theme on each composition, so
    // spacing and text styles follow the theme.
    val dim = currentProDimensions()
    val colorSystem = Bit24Theme.currentColorSystem()
    val typography = currentTypography()
    // Horizontal screen padding is applied once on the column, so the rows inside add only
    // vertical spacing.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dim.screenHorizontalPadding)) {
            // Title row holds only the bot name and has its own top padding, set apart from the
            // info rows below.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = dim.titleTopPadding, bottom = dim.rowBottomPadding)) {
                Bit24ProText(text = name, style = typography.title)
            }
            // Row with Created Time
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dim.rowBottomPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each info row emits the value first and the label second. SpaceBetween pushes
                // the two to opposite edges of the row.
                Bit24ProText(
                    text = persianDateString,
                    style = typography.body,
                    color = valueColor
                )
                Bit24ProText(
                    text = stringResource(id = R.string.bots_item_created_time_label),
                    style = typography.body,
                    color = labelColor
                )
            }
            // Row with Investment Amount
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dim.rowBottomPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Bit24ProText(
                    text = investmentAmount,
                    style = typography.body,
                    color = valueColor
                )
                Bit24ProText(
                    text = stringResource(id = R.string.bots_item_investment_amount_label),
                    style = typography.body,
                    color = labelColor
                )
            }

            // Row with Total Profit
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dim.rowBottomPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only a positive profit gets the plus-sign prefix; zero and negative get the
                // empty resource, so any minus sign must already be inside totalProfitsString.
                val totalProfitsAnnotated: String =
                    if (isPositiveProfits) stringResource(id = R.string.plus_sign) else stringResource(
                        id = R.string.empty
                    )
                // Flags are checked in order, so positive wins if both were set. When neither is
                // set, as with zero profit, the plain value color is used.
                val profitColor = when {
                    isPositiveProfits -> colorSystem.positive
                    isNegativeProfits -> colorSystem.negative
                    else -> valueColor
                }
                // Example: positive flag, totalProfitsString "12.5" and amountType A give plus
                // sign + "12.5" + " " + A. An empty amountType leaves a trailing space.
                val totalProfits = totalProfitsAnnotated + totalProfitsString + " " + amountType
                // Forcing left-to-right direction keeps sign, number and currency in that order
                // whatever the surrounding layout direction is.
                Bit24ProText(
                    text = totalProfits,
                    style = typography.body.copy(textDirection = TextDirection.Ltr),
                    color = profitColor
                )
                Bit24ProText(
                    text = stringResource(id = R.string.bots_item_total_profit_label),
                    style = typography.body,
                    color = labelColor
                )
            }
            // Row is hidden only for INACTIVE; every other state, null included, shows it.
            if (state != BotActiveState.INACTIVE) {
                // Row with Rebalance Value / Next Rebalance
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dim.rowBottomPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // PERCENT puts the percent string into a formatted resource after stripping
                    // ".00", so "5.00" becomes "5" while "5.5" stays. TIME shows the raw value,
                    // and any other type shows "---".
                    val rebalanceDisplay = when (rebalanceCheckType) {
                        RebalanceCheckType.PERCENT -> stringResource(
                            R.string.rebalance_percent_change,
                            rebalanceCheckPercent.replace(".00", "")
                        )
                        RebalanceCheckType.TIME -> rebalanceCheckValue
                        else -> "---"
                    }

                    Bit24ProText(
                        text = rebalanceDisplay,
                        style = typography.body,
                        color = valueColor
                    )
                    Bit24ProText(
                        text = stringResource(id = R.string.next_rebalance_with_colon),
                        style = typography.body,
                        color = labelColor
                    )
                }
            }

            // Row with Up Time / Active Time
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dim.rowBottomPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Bit24ProText(
                    text = runningTime,
                    style = typography.body,
                    color = valueColor
                )
                // ACTIVE bots get the up-time label. Every other state, null included, uses the
                // active-time label for the same runningTime value.
                val upTimeText =
                    if (state == BotActiveState.ACTIVE) R.string.bots_up_time_with_colon else R.string.bots_active_time_with_colon
                Bit24ProText(
                    text = stringResource(id = upTimeText),
                    style = typography.body,
                    color = labelColor
                )
            }

            // Divider
            HorizontalDivider(
                modifier = Modifier.padding(top = dim.dividerTopPadding),
                color = colorSystem.divider
            )

            // Button row
            val buttonText: Int? = when (state) {
                // ACTIVE offers the end action, while CLEARING shows clearing text on a button
                // that is disabled below.
                BotActiveState.ACTIVE -> R.string.end
                BotActiveState.CLEARING -> R.string.bots_clearing
                else -> null
            }

            // Keyed on the same two states as buttonText, so whenever this is non-null the text
            // resource is non-null too. ACTIVE gives an enabled button, CLEARING a disabled one,
            // and any other state gives none.
            val buttonState: ViewState? = when (state) {
                BotActiveState.ACTIVE -> ViewState.Content
                BotActiveState.CLEARING -> ViewState.Disabled
                else -> null
            }
            // Button row is padded top and bottom, unlike the info rows, which are padded only at
            // the bottom.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dim.buttonRowVerticalPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Detail button is always present and enabled. With weight 1 it fills the whole
                // row when no second button follows and half of it otherwise.
                Bit24ProNewButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = dim.buttonHorizontalPadding),
                    size = ButtonSize.Small,
                    type = ButtonType.TextButton(),
                    text = R.string.detail,
                    state = ViewState.Content,
                    textStyle = typography.button,
                    textColor = colorSystem.textButton,
                    onClick = onClick
                )
                // Vertical divider and second button appear only for ACTIVE or CLEARING, and the
                // second button's click runs onDismiss.
                buttonState?.let {
                    VerticalDivider(
                        modifier = Modifier.size(1.dp, 24.dp),
                        color = colorSystem.divider
                    )
                    // Takes the nullable buttonText through the textRes parameter rather than
                    // text, unlike the detail button.
                    Bit24ProNewButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = dim.buttonHorizontalPadding),
                        size = ButtonSize.Small,
                        type = ButtonType.TextButton(),
                        textRes = buttonText,
                        state = it,
                        textStyle = typography.button,
                        textColor = colorSystem.textButton,
                        onClick = onDismiss
                    )
                }
            }

    }
}
