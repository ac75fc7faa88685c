package com.cytario.margin.core.liquidityRiskDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * side and liquidityPrice are only handed to the content and buttons; side may be null. Submit,
 * cancel and dismiss are separate callbacks, so closing the dialog does not count as submitting.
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
    // The same onDismissDialog goes to both the dialog and the buttons, so any dismiss path from
    // either reaches the caller through one callback.
    Bit24ProDialog(
        modifier = modifier,
        contentImage = currentProDimensions().imageSize,
        image = R.drawable.warning,
        backgroundContentImage = currentColorSystem().bgWarningA,
        imageSize = currentProDimensions().emptyImageSize,
        tint = currentColorSystem().bgWarningA,
        content = {
            LiquidityRiskContent(side = side, liquidityPrice = liquidityPrice)
        },
        separateButton = true,
        buttons = {
            LiquidityRiskButtons(
                buttonSubmitEnabled = buttonSubmitEnabled,
                side = side,
                onSubmitButtonClicked = onSubmitButtonClicked,
                onDismissDialog = onDismissDialog,
                onButtonCancelClicked = onButtonCancelClicked,
            )
        },
        onDismissDialog = onDismissDialog,
    )
}
