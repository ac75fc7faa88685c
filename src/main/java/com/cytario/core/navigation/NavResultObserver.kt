/*
 * Lifecycle observer that hands a navigation result, left in the back stack entry's saved state,
 * to a listener when the entry starts or resumes. It detaches itself when the entry is destroyed.
 */
package com.cytario.core.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class NavResultObserver(
    val resultRecipient: ResultRecipientImpl<*,*>,
    val listener: (NavResult<*>) -> Unit,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {

                val key = with(resultRecipient) { resultKey }
                val backStackEntry = with(resultRecipient) { backStackEntry }
                val navType = with(resultRecipient) { navType }

                // Keys are the result class's qualified name plus a suffix, e.g. com.app.Pick
                // gives com.app.Pick_result. remove consumes the entry, so a later ON_RESUME does
                // not deliver it twice.
                val value = backStackEntry?.savedStateHandle?.remove<String>("${key}_result")
                val cancel = backStackEntry?.savedStateHandle?.remove<Boolean>("${key}_cancel")

                // A value wins over a cancel flag when both are present; with neither, nothing is
                // reported.
                if (value != null) {
                    listener(NavResult.Value(navType.parseValue(value)))
                } else if (cancel == true) {
                    listener(NavResult.Canceled)
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                val backStackEntry = with(resultRecipient) { backStackEntry }
                backStackEntry?.lifecycle?.removeObserver(this)
            }

            Lifecycle.Event.ON_CREATE -> Unit
            Lifecycle.Event.ON_STOP -> Unit
            Lifecycle.Event.ON_PAUSE -> Unit
            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
