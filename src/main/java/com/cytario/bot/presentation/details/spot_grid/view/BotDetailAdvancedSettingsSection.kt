/*
 * Renders a bot's advanced settings as label–value rows for the entry price, an optional profit
 * limit and the loss limit, followed by actions that depend on the bot's active state. An active
 * bot gets Edit and End buttons side by side, wired to the caller's callbacks. A loading bot gets
 * one disabled Edit button, and a stopped bot gets no buttons. The two private buttons wrap
 * ProNewButton with a fixed size, colours and typography, and they take their view state from the
 * caller.
 */
package com.cytario.bot.presentation.details.spot_grid.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.details.component.BotDetailItemRow
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import ir.myter.bit24.R

/**
 * entryPriceLabel is a string resource id that defaults to the entry price label, so callers can
 * change the label of the first row.
 */
@Composable
fun BotDetailAdvancedSettings(
    modifier: Modifier = Modifier,
    activeState: BotActiveState,
    entryPriceLabel: Int = R.string.entry_price_with_colon,
    entryPrice: String,
    lossLimit: String,
    profitLimit: String?,
    onEditClicked: () -> Unit,
    onEndClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding)
            .padding(top = currentProDimensions().spacingMedium)
    ) {

        BotDetailItemRow(labelArg = entryPriceLabel, value = entryPrice)

        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))

        // The spacer sits inside this branch, so a null profit limit leaves only one gap before
        // the loss limit row.
        if (profitLimit != null) {
            BotDetailItemRow(labelArg = R.string.profit_limit_with_colon, value = profitLimit)
            Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
        }

        BotDetailItemRow(labelArg = R.string.loss_limit_with_colon, value = lossLimit)

        when (activeState) {
            BotActiveState.Active -> {

                // Both buttons take weight 1f, so they split the row width equally after the
                // medium spacing between them. The vertical padding reuses the corner radius
                // dimension.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions().cornerRadius),
                    horizontalArrangement = Arrangement.spacedBy(space = currentProDimensions().spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    EditButton(
                        modifier = Modifier.weight(1f),
                        onEditClicked = onEditClicked
                    )
                    EndButton(
                        modifier = Modifier.weight(1f),
                        onEndClicked = onEndClicked
                    )
                }
            }

            // A stopped bot shows only the value rows, with no action buttons.
            BotActiveState.Stopped -> {

            }

            // While the state is loading, a single full-width Edit button appears disabled, and
            // its click handler is a no-op.
            BotActiveState.Loading -> {
                EditButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = ViewState.Disabled,
                    onEditClicked = {}
                )
            }
        }
    }
}

/**
 * Text-style button with the edit icon. Its state defaults to Content, so only the loading branch
 * passes Disabled.
 */
@Composable
private fun EditButton(
    modifier: Modifier,
    state: ViewState = ViewState.Content,
    onEditClicked: () -> Unit
) {
    ProNewButton(
        modifier = modifier,
        buttonSize = ButtonSize.Medium,
        buttonType = ButtonType.TextButton(
            background = Bit24Theme.currentColorSystem().bgBackground
        ),
        iconDrawableResId = R.drawable.ic_edit,
        textColor = Bit24Theme.currentColorSystem().iconPrimary,
        textResId = R.string.edit,
        viewState = state,
        fontStyle = currentTypography().button2,
        iconColor = Bit24Theme.currentColorSystem().textPrimary,
        onClicked = onEditClicked
    )
}

/**
 * Outlined button with a tertiary border and no icon. It appears only for an active bot and always
 * uses the default Content state.
 */
@Composable
private fun EndButton(
    modifier: Modifier,
    state: ViewState = ViewState.Content,
    onEndClicked: () -> Unit
) {
    ProNewButton(
        modifier = modifier,
        buttonSize = ButtonSize.Medium,
        buttonType = ButtonType.Outline(
            background = Bit24Theme.currentColorSystem().bgBackground,
            border = Bit24Theme.currentColorSystem().outlineTertiary
        ),
        textResId = R.string.bots_end_bot,
        viewState = state,
        fontStyle = currentTypography().button2,
        iconColor = Bit24Theme.currentColorSystem().textPrimary,
        onClicked = onEndClicked
    )
}
