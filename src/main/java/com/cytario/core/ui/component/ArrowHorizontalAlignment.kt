/*
 * Closed set of horizontal placements; exhaustive whens cover Left, Center and Right.
 */
package com.cytario.core.ui.component

sealed interface ArrowHorizontalAlignment {
  data object Left : ArrowHorizontalAlignment

  data object Center : ArrowHorizontalAlignment

  data object Right : ArrowHorizontalAlignment
}
