/*
 * Serves as a text layout callback: each TextLayoutResult passed in sets the given Boolean
 * MutableState to what e() returns for it.
 */
package com.cytario.pages.presentation.calculator

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextLayoutStateUpdater(
    private val state: MutableState<Boolean>,
    private val id: Int
) : (TextLayoutResult) -> Unit {

    override fun invoke(value: TextLayoutResult) {
        when (id) {
            0 -> state.value = value.e()
            else -> state.value = value.e()
        }

    }
}
