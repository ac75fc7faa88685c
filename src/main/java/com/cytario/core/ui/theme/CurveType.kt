/*
 * Names a corner curve size in Dp: either a custom value or the normal or full size.
 */
package com.cytario.core.ui.theme

import androidx.compose.ui.unit.Dp

sealed class CurveType(val size: Dp) {

    data class Custom(val curveSize: Dp) : CurveType(curveSize)

    /**
     * Built from a fresh default Bit24ProDimensions, so a provided dimensions override does not
     * change Normal or Full.
     */
    data object Normal : CurveType(Bit24ProDimensions().normalCurveSize)

    data object Full : CurveType(Bit24ProDimensions().fullCurveSize)
}
