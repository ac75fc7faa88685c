/*
 * Closed set of two singleton options, Horizontal and Vertical.
 */
package com.cytario.core.ui.component

sealed interface DialogButtonOrientation {
    data object Horizontal : DialogButtonOrientation
    data object Vertical : DialogButtonOrientation
}
