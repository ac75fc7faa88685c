/*
 * Closed set of vertical placements; exhaustive whens cover Top and Bottom.
 */
package com.cytario.core.ui.component

sealed interface ArrowVerticalAlignment {
  data object Top : ArrowVerticalAlignment
  data object Bottom : ArrowVerticalAlignment
}
