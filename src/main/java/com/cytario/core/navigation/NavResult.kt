package com.cytario.core.navigation

/**
 * What a screen gets back from a screen it opened: a value, or nothing when it was closed
 * without one.
 */
sealed interface NavResult<out R> {
    data class Value<out R>(val value: R) : NavResult<R>

    data object Canceled : NavResult<Nothing>
}
