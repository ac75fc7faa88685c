/*
 * Lets a composable receive a returned navigation result through a listener.
 */
package com.cytario.core.navigation

import androidx.compose.runtime.Composable

interface OpenResultRecipient<Result> {

    @Composable
    fun onNavResult(
        listener: (NavResult<Result>) -> Unit,
    )
}
