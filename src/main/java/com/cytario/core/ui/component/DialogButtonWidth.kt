/*
 * Closed set of two singleton options, Max and Min.
 */
package com.cytario.core.ui.component

sealed interface DialogButtonWidth {
    data object Max : DialogButtonWidth
    data object Min : DialogButtonWidth
}
