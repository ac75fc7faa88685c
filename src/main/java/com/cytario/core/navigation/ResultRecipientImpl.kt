/*
 * Delivers navigation results to a composable by attaching a NavResultObserver to the back stack
 * entry's lifecycle for as long as onNavResult stays in composition.
 */
package com.cytario.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

class ResultRecipientImpl<Destination : NavRoutes, Result>(
    internal val backStackEntry: NavBackStackEntry?,
    type: KClass<*>,
    internal val navType: JsonSerializableNavType<Result & Any>,
) : ResultRecipient<Destination, Result> {

    internal val resultKey: String? = type.qualifiedName

    @Composable
    override fun onNavResult(listener: (NavResult<Result>) -> Unit) {

        // Keyed on Unit, so the observer and its listener are set once. A lifecycle that is
        // already resumed replays ON_START and ON_RESUME to the new observer, delivering any
        // pending result at once.
        DisposableEffect(Unit) {
            @Suppress("UNCHECKED_CAST")
            val observer = NavResultObserver(
                resultRecipient = this@ResultRecipientImpl,
                listener = listener as (NavResult<*>) -> Unit,
            )
            backStackEntry?.lifecycle?.addObserver(observer)
            ResultObserverDisposable(
                resultRecipient = this@ResultRecipientImpl,
                observer = observer,
            )
        }
    }
}
