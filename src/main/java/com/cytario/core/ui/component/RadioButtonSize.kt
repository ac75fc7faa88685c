/*
 * Two fixed radio button sizes. Each takes its size from a newly constructed dimensions object,
 * not from currentProDimensions().
 */
package com.cytario.core.ui.component

import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24ProDimensions

sealed class RadioButtonSize(val size: Dp) {
    data object Large : RadioButtonSize(Bit24ProDimensions().sizeLarge)
    data object Small : RadioButtonSize(Bit24ProDimensions().sizeSmall)
}
