/*
 * Holds the leverage sheet's state and turns each LeverageChooserSheetUiAction into either a new
 * LeverageChooserUiModel through setModel or a one-off LooseState event such as a snackbar or an
 * opened URL. It starts from a Success state wrapping the default model, so bounds and side stay
 * at their defaults until SetLeverageSheetDefaults arrives. Every handler reads currentModel()
 * afresh and writes selectedLeverage and sliderValue together. The buttons move leverage in 0.5
 * steps, the slider moves it freely, and both truncate it to one decimal with trailing zeros
 * stripped.
 */
package com.cytario.margin.presentation.leverageChooserSheet

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterOrEqual
import com.cytario.util.common.ext.isLessThan
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LeverageChooserSheetViewModel @Inject constructor() :
    BaseViewModel<LeverageChooserUiModel, UiState<LeverageChooserUiModel>, LeverageChooserSheetUiAction>(
        StickyState.Success(LeverageChooserUiModel())
    ) {

    override fun handleAction(action: LeverageChooserSheetUiAction) {
        when (val act = action as LeverageChooserSheetUiAction) {

            is LeverageChooserSheetUiAction.SetLeverageSheetDefaults -> {
                // Stores the given leverage without rounding and leaves showHighLeverageWarning as
                // it was.
                setModel(
                    currentModel().copy(
                        maxLeverage = act.maxLeverage,
                        minLeverage = act.minLeverage,
                        tradeSide = act.side,
                        selectedLeverage = act.leverage,
                        sliderValue = act.leverage.toFloat()
                    )
                )
            }

            LeverageChooserSheetUiAction.OnMinusClicked -> {
                val toastType = ToastType.Normal
                // Steps down by 0.5, then truncates to one decimal: 2.75 gives 2.25, then 2.2; 2.5
                // gives 2.0, stripped to 2.
                val newLev = currentModel().selectedLeverage
                    .subtract(BigDecimal("0.5"))
                    .setScale(1, RoundingMode.DOWN)
                    .stripTrailingZeros()

                // Below minLeverage the model stays unchanged and only a snackbar event goes out;
                // this check applies to either trade side.
                if (newLev.isLessThan(currentModel().minLeverage)) {
                    emitLooseState(
                        LooseState.ShowMessage(
                            snackbarData = SnackbarData(
                                toastType = toastType,
                            ),
                            message = R.string.minimum_leverage_for_buy_warning.toString(),
                            action =  act,
                            toastType =  toastType

                            )
                    )
                } else {
                    setModel(
                        currentModel().copy(
                            selectedLeverage = newLev,
                            showHighLeverageWarning = newLev.isGreaterOrEqual(BigDecimal(2)),
                            sliderValue = newLev.toFloat()
                        )
                    )
                }
            }

            LeverageChooserSheetUiAction.OnPlusClicked -> {
                // Clamps to maxLeverage before truncating, so with a max of 4.75 and 4.5 selected,
                // 5.0 clamps to 4.75 and truncates to 4.7; this branch has no minimum check.
                val newLev = currentModel().selectedLeverage.add(BigDecimal("0.5"))
                    .coerceAtMost(currentModel().maxLeverage)
                    .setScale(1, RoundingMode.DOWN)
                    .stripTrailingZeros()

                // The warning flag turns on at 2x or more, the same threshold the minus and slider
                // paths use.
                setModel(
                    currentModel().copy(
                        selectedLeverage = newLev,
                        showHighLeverageWarning = newLev.isGreaterOrEqual(BigDecimal(2)),
                        sliderValue = newLev.toFloat()
                    )
                )
            }
            is LeverageChooserSheetUiAction.OnSliderValueChanged -> {

                // Only the Buy side is checked here, and nothing compares the slider value with
                // maxLeverage or minLeverage.
                val toastType = ToastType.Normal
                // Buying is not allowed below 1.5x leverage
                if (act.value < 1.5 && currentModel().tradeSide == SpotTradeSide.Buy) {

                    emitLooseState(
                        LooseState.ShowMessage(
                            snackbarData = SnackbarData(
                                toastType = toastType,
                            ),
                            message = R.string.minimum_leverage_for_buy_warning.toString(),
                            action = act,
                            toastType = toastType
                        )
                    )
                }
                else{
                    // sliderValue keeps the raw float, while selectedLeverage is truncated and the
                    // warning uses the raw value: 1.99 gives 1.9 with no warning, 2.37 gives 2.3
                    // with it.
                    setModel(
                    currentModel().copy(
                        selectedLeverage = act.value.toBigDecimal()
                            .setScale(1, RoundingMode.DOWN)
                            .stripTrailingZeros(),
                        showHighLeverageWarning = act.value.toBigDecimal().isGreaterOrEqual(BigDecimal(2)),
                        sliderValue = act.value
                    )
                    )
                }
            }

            // Opens the help page as a one-off event and leaves the model unchanged.
            LeverageChooserSheetUiAction.OnGuideIconClicked -> {
                emitLooseState(
                    LooseState.OpenUrl(
                        "https://exchange.example/faq"
                    )
                )
            }
        }
    }

    /**
     * Falls back to a fresh default model when the state carries none, so handlers never copy from
     * null.
     */
    override fun currentModel(): LeverageChooserUiModel =
        currentState.uiModel ?: LeverageChooserUiModel()
}
