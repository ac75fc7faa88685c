/*
 * Closed set of the three positions a three-option text switcher can select.
 */
package com.cytario.core.ui.component

sealed interface TripleTextSwitcherSide {
    data object Left : TripleTextSwitcherSide
    data object Center : TripleTextSwitcherSide
    data object Right : TripleTextSwitcherSide
}
