/*
 * Holds the sheet's leverage bounds, trade side, chosen leverage, warning flag and slider
 * position; the view model replaces it wholesale through copy on each action.
 */
package com.cytario.margin.presentation.leverageChooserSheet

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.UiModel
import java.math.BigDecimal

data class LeverageChooserUiModel(
    val maxLeverage: BigDecimal,
    val minLeverage: BigDecimal,
    val tradeSide: SpotTradeSide,
    val selectedLeverage: BigDecimal,
    val showHighLeverageWarning: Boolean,
    val sliderValue: Float,
) : UiModel {

    /**
     * Gives bounds of 1x to 5x, the Buy side and 2x selected, which stay in place until
     * SetLeverageSheetDefaults overwrites them.
     */
    constructor() : this(
        maxLeverage = BigDecimal(5),
        minLeverage = BigDecimal.ONE,
        tradeSide = SpotTradeSide.Buy,
        selectedLeverage = BigDecimal(2),
        showHighLeverageWarning = false,
        sliderValue =  1f
    )
}
