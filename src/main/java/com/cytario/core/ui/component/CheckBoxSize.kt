/*
 * Checkbox size presets that pair a box size with a check mark size, both read from a freshly
 * built default Bit24ProDimensions.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24ProDimensions

sealed class CheckBoxSize(val boxSize: Dp, val checkMarkSize: Dp) {
    
    data object Large : CheckBoxSize(boxSize = Bit24ProDimensions().sizeLarge, checkMarkSize = Bit24ProDimensions().sizeMedium)
    
    data object Medium : CheckBoxSize(boxSize = Bit24ProDimensions().sizeMedium, checkMarkSize = Bit24ProDimensions().sizeSmall)
    
    /**
     * Small uses the same size for both the box and the check mark.
     */
    data object Small : CheckBoxSize(boxSize = Bit24ProDimensions().sizeSmall, checkMarkSize = Bit24ProDimensions().sizeSmall)
    
}
