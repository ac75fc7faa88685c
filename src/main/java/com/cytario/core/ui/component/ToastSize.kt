/*
 * Bundles the measurements for each toast size: label text style, icon size, pointer size and
 * corner radius, each read from shared theme dimension and typography objects.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24ProDimensions
import com.cytario.core.ui.theme.Bit24ProTypography

/**
 * Unspecified and null defaults mean no value; Large and Small both fill every field.
 */
sealed class ToastSize(
    val labelTextBodySize: TextStyle? = null,
    val iconSize: Dp = Dp.Unspecified,
    val pointerSize: Size = Size.Unspecified,
    val containerRadiusSize: Dp = Dp.Unspecified,
) {
    /**
     * Builds the pointer Size from the L pointer width and height, paired with the S icon and the
     * L radius.
     */
    data object Large : ToastSize(
        labelTextBodySize = Bit24ProTypography.Body.S,
        iconSize = Bit24ProDimensions.Toast.Icon.S,
        pointerSize = Size(
            Bit24ProDimensions.Toast.Pointer.L.width,
            Bit24ProDimensions.Toast.Pointer.L.height
        ),
        containerRadiusSize = Bit24ProDimensions.Toast.Radius.L,
    )

    /**
     * Uses the same body text style as Large, but the XS icon, the M pointer and the M radius.
     */
    data object Small : ToastSize(
        labelTextBodySize = Bit24ProTypography.Body.S,
        iconSize = Bit24ProDimensions.Toast.Icon.XS,
        pointerSize = Size(
            Bit24ProDimensions.Toast.Pointer.M.width,
            Bit24ProDimensions.Toast.Pointer.M.height
        ),
        containerRadiusSize = Bit24ProDimensions.Toast.Radius.M,
    )
}
