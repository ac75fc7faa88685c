/*
 * A focus callback that writes a focus result into shared MutableState and notifies a listener,
 * with its behaviour chosen by kind. Kinds 0 and 1 report every change through a().
 */
package com.cytario.bot.presentation.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateListener(
    val kind: Int,
    val focusedState: MutableState<Boolean>,
    val onFocusChange: (Boolean) -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        when (kind) {
            0 -> {
                val focused = focusState.a()
                focusedState.value = focused
                onFocusChange(focused)
            }
            1 -> {
                val focused = focusState.a()
                focusedState.value = focused
                onFocusChange(focused)
            }
            // Kinds other than 0 and 1 use b() and compare it with the stored value before
            // overwriting it, so onFocusChange fires only on a true-to-false change.
            2 -> {
                val focused = focusState.b()
                if (focusedState.value && !focused) {
                    onFocusChange(focused)
                }
                focusedState.value = focused
            }
            else -> {
                val focused = focusState.b()
                if (focusedState.value && !focused) {
                    onFocusChange(focused)
                }
                focusedState.value = focused
            }
        }
    }
}
