/*
 * Unregisters a result observer from the back stack entry's lifecycle when its DisposableEffect
 * leaves composition.
 */
package com.cytario.core.navigation

import androidx.compose.runtime.DisposableEffectResult

class ResultObserverDisposable(
    val resultRecipient: ResultRecipientImpl<*,*>,
    val observer: NavResultObserver,
) : DisposableEffectResult {

    override fun dispose() {
        resultRecipient.backStackEntry?.lifecycle?.removeObserver(observer)
    }
}
