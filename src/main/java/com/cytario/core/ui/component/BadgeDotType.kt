/*
 * Three fixed badge dot sizes, each pairing a dot diameter with its surrounding padding, all read
 * from a default Bit24ProDimensions instance.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24ProDimensions

sealed class BadgeDotType(
  val dotSize: Dp,
  val dotPadding: Dp,
  ) {
  /**
   * Each object reads its values once, when it is first accessed, so the values do not follow
   * dimensions supplied by the theme at composition time.
   */
  data object Small : BadgeDotType(
    dotSize = Bit24ProDimensions().dotSize,
    dotPadding = Bit24ProDimensions().dotPadding,
  )

  data object Medium : BadgeDotType(
    dotSize = Bit24ProDimensions().badgeVerticalPadding,
    dotPadding = Bit24ProDimensions().dotPadding,
  )

  data object Large : BadgeDotType(
    dotSize = Bit24ProDimensions().largeDotSize,
    dotPadding = Bit24ProDimensions().badgeStartPadding,
  )
}
