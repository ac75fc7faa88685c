/*
 * Closed set of three text field sizes, matched exhaustively in `when` expressions.
 */
package com.cytario.core.ui.component

sealed interface TextFieldSize {
    data object Small : TextFieldSize
    data object Medium : TextFieldSize
    data object Large : TextFieldSize
}
