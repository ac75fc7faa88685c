package com.cytario.core.ui.component

/**
 * Only the three size steps; data objects give readable toString and equality by identity, so a
 * when over them needs no else branch.
 */
sealed interface TextFieldSize2 {
    data object Small : TextFieldSize2
    data object Medium : TextFieldSize2
    data object Large : TextFieldSize2
}
