/*
 * Renders one of three rows of the transfer form in a lazy list, picked by mode: 0 is the transfer
 * button, 1 the amount text field, any other value the percent slider. Each row reads its state
 * from the same TransferAssetUiModel and reports user input through viewModel.handleAction, so
 * what is shown changes when the view model emits a new model.
 */
package com.cytario.multi_wallet.core.transfer_asset

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.slider.Bit24ProSlider
import com.cytario.core.ui.component.textFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.toAmountText

import ir.myter.bit24.R

class TransferAssetItemsContent (
    private val model: TransferAssetUiModel,
    private val viewModel: TransferAssetViewModel,
    val mode  : Int
) {


    @Composable
    operator fun LazyItemScope.invoke() {

        when(mode)
        {
            0 ->
            {
                // The button uses the same transferButtonViewState as the amount field, so both
                // follow one view state.
                Bit24ProNewButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = currentProDimensions.screenHorizontalPadding,
                        ),
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonFill),
                    size = ButtonSize.Medium,
                    textStyle = currentTypography.buttonLabel,
                    viewState = model.transferButtonViewState,
                    bgColor = Bit24Theme.currentColorSystem.buttonContent,
                    contentRes = R.string.transfer,
                    onClick = {
                        viewModel.handleAction(TransferAssetUiAction.OnRequestTransfer)
                    },
                )
            }
            1 ->
            {
                // Matches digits with at most one dot, including empty text, ".", ".5" and "5.";
                // remember keeps one Regex instance across recompositions.
                val numberRegex = remember { Regex("^\\d*\\.?\\d*$") }

                // The shown text comes from model.amount via toAmountText;
                // ThousandSeparatorTransformation changes only the display, so the handler gets
                // the typed text without separators.
                Bit24ProNewTextField(
                    properties = textFieldProperties(TextFieldSize.Medium),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = currentProDimensions.screenHorizontalPadding,
                        ),
                    labelRes = R.string.amount,
                    value = model.amount.toAmountText(),
                    onValueChange = remember(numberRegex, viewModel) {
                        // Mode 0 checks the text without normalizeNumber; keying remember on the
                        // regex and view model lets recomposition reuse the same listener.
                        TransferAssetInputHandler(numberRegex, viewModel, 0)
                    },
                    viewState = model.transferButtonViewState,
                    infoType = model.amountInfoType,
                    textColor = Bit24Theme.currentColorSystem.inputText,
                    suffix = model.selectedCoin?.symbol,
                    visualTransformation = ThousandSeparatorTransformation(),
                    keyboardType = KeyboardType.Decimal,
                )
            }
            else ->
            {
                // Slider moves go out as OnEnteredSlidePercent, and the thumb position comes back
                // from model.sliderValue.
                Bit24ProSlider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = currentProDimensions.screenHorizontalPadding,
                        ),
                    value = model.sliderValue,
                    onValueChange = {
                        viewModel.handleAction(TransferAssetUiAction.OnEnteredSlidePercent(it))
                    },
                )
            }
        }

    }

}
