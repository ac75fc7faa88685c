/*
 * Marks which side of a two-sided switcher, left or right, is active.
 */
package com.cytario.core.ui.component

sealed class SwitcherActiveState {
    data object Left : SwitcherActiveState()
    data object Right : SwitcherActiveState()
}
