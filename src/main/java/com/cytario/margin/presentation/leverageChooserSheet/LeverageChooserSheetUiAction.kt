/*
 * Defines the events the leverage chooser sheet sends to its view model: step buttons, slider
 * moves, the guide icon, and the initial leverage values.
 */
package com.cytario.margin.presentation.leverageChooserSheet

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.UiAction
import java.math.BigDecimal

sealed interface LeverageChooserSheetUiAction : UiAction {
    data object OnMinusClicked : LeverageChooserSheetUiAction
    data object OnPlusClicked : LeverageChooserSheetUiAction
    data class OnSliderValueChanged(val value: Float) : LeverageChooserSheetUiAction
    data object OnGuideIconClicked : LeverageChooserSheetUiAction
    /**
     * Supplies the starting leverage, its bounds and the trade side that the sheet opens with.
     */
    data class SetLeverageSheetDefaults(
        val leverage: BigDecimal,
        val maxLeverage: BigDecimal,
        val minLeverage: BigDecimal,
        val side: SpotTradeSide
    ) : LeverageChooserSheetUiAction
}
