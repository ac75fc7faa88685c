/*
 * Describes what a badge shows. It is either a bare dot of a chosen BadgeDotType or a text label
 * with an optional icon, color, padding, style and line limit.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.cytario.core.ui.theme.Bit24NewTypography
import com.cytario.core.ui.theme.Bit24ProDimensions

sealed interface BadgeType {
  data class Dot(
    val dotType: BadgeDotType = BadgeDotType.Large,
  ) : BadgeType

  /**
   * The default padding is given in start, top, end, bottom order, with the same vertical padding
   * above and below. A maxLines of Int.MAX_VALUE sets no practical line limit.
   */
  data class Text(
    val text: String,
    val icon: @Composable (() -> Unit)? = null,
    val textColor: Color? = null,
    val contentHorizontalPadding: PaddingValues = PaddingValues(
      Bit24ProDimensions().badgeStartPadding,
      Bit24ProDimensions().badgeVerticalPadding,
      Bit24ProDimensions().badgeEndPadding,
      Bit24ProDimensions().badgeVerticalPadding,
    ),
    val textStyle: TextStyle = Bit24NewTypography().caption1,
    val maxLines: Int = Int.MAX_VALUE,
  ) : BadgeType
}
