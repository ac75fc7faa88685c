/*
 * Shows a dialog warning that the stop-loss lies past the liquidity price, with the price filled
 * into a string resource and the text and confirm button coloured by trade side. The public
 * composable keeps no state: the caller gives the price, the side and the enabled flag, and all
 * callbacks are passed straight through to the private content and button composables. Cancel runs
 * the cancel callback and then dismisses, while confirm only calls the submit callback.
 */
package com.cytario.margin.core.liquidityRiskDialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.currentTypography
import androidx.compose.ui.Modifier
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * liquidityPrice must already be formatted, since it is inserted into the text as given; a null
 * side is coloured like Buy.
 */
@Composable
public fun LiquidityRiskDialog(
    modifier: Modifier = Modifier,
    liquidityPrice: String,
    side: SpotTradeSide?,
    buttonSubmitEnabled: Boolean,
    onSubmitButtonClicked: () -> Unit,
    onButtonCancelClicked: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    // onDismissDialog is passed to the dialog as its own dismiss handler and also to the buttons,
    // so the cancel path and the dialog's dismiss both end in the same callback.
    Bit24ProDialog(
        modifier = modifier,
        content = {
            LiquidityRiskContent(side = side, liquidityPrice = liquidityPrice)
        },
        buttonContent = {
            LiquidityRiskButtons(
                buttonSubmitEnabled = buttonSubmitEnabled,
                side = side,
                onSubmitButtonClicked = onSubmitButtonClicked,
                onDismissDialog = onDismissDialog,
                onButtonCancelClicked = onButtonCancelClicked,
            )
        },
        onDismiss = onDismissDialog,
    )
}

/**
 * The warning: the stop-loss lies past the price where the position would be liquidated first.
 */
@Composable
private fun LiquidityRiskContent(side: SpotTradeSide?, liquidityPrice: String) {
    Column(verticalArrangement = Arrangement.spacedBy(currentProDimensions().paddingSmall)) {
        Bit24ProText(text = R.string.sell_limits_liquidity_warning_title, style = currentTypography().title4)
        // Only the colour depends on side: Sell gives the sell colour, and Buy or null give the
        // buy colour.
        Bit24ProText(
            text = stringResource(R.string.sell_limits_liquidity_warning_desc_on_buy_side, liquidityPrice),
            color = if (side == SpotTradeSide.Sell) currentColorSystem().sell else currentColorSystem().buy,
        )
    }
}

/**
 * Go on with the risky limits, or cancel and edit them again.
 */
@Composable
private fun LiquidityRiskButtons(
    buttonSubmitEnabled: Boolean,
    side: SpotTradeSide?,
    onSubmitButtonClicked: () -> Unit,
    onDismissDialog: () -> Unit,
    onButtonCancelClicked: () -> Unit,
) {
    // Both buttons get weight 1f, so they split the row width equally, with buttonSpacing between
    // them.
    Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions().buttonSpacing)) {
        // The cancel callback runs before onDismissDialog, so the caller can react to the cancel
        // before the dialog is closed.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            text = R.string.cancel,
            type = ButtonType.TextButton(),
            onClick = {
                onButtonCancelClicked()
                onDismissDialog()
            },
        )
        // Confirm does not call onDismissDialog, so the caller must hide the dialog itself after
        // submitting; its fill colour follows the same side rule as the description text.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            text = R.string.confirm,
            enabled = buttonSubmitEnabled,
            type = ButtonType.Fill(if (side == SpotTradeSide.Sell) currentColorSystem().sell else currentColorSystem().buy),
            onClick = onSubmitButtonClicked,
        )
    }
}
