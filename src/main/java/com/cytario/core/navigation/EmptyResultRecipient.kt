/*
 * A result recipient that registers nothing, so no result ever arrives.
 */
package com.cytario.core.navigation

import androidx.compose.runtime.Composable

class EmptyResultRecipient<D : NavRoutes, R> : ResultRecipient<D, R> {

    @Composable
    override fun onNavResult(listener: (NavResult<R>) -> Unit) = Unit
}
