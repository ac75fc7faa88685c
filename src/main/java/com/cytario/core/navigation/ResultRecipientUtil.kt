/*
 * Splits navigation results into a cancel callback and a value callback. The wrapper is
 * remembered, so it changes only when either callback does.
 */
@file:JvmName("ResultRecipientKt")

package com.cytario.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun <R> OpenResultRecipient<R>.observeResult(
    onAbort: () -> Unit = {},
    onValue: (NavResult<R>) -> Unit,
) = onNavResult(
    listener = remember(onAbort, onValue) {
        { result: NavResult<R> ->
            when (result) {
                NavResult.Canceled -> onAbort()
                else -> onValue(result)
            }
        }
    },
)
