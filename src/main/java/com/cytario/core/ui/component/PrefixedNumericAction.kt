package com.cytario.core.ui.component

/**
 * Actions that increase or decrease a prefixed numeric value.
 */
sealed interface PrefixedNumericAction {
    /**
     * Stateless singletons; a handler decides the step size.
     */
    data object Increase : PrefixedNumericAction
    data object Decrease : PrefixedNumericAction
}
