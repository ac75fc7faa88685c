/*
 * Collects tickets from the flow only while the current lifecycle is at least STARTED, passing
 * each to onReceived; collection is cancelled when the lifecycle drops below STARTED and starts
 * again on return.
 */
package com.cytario.ticket.presentation.main.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.cytario.services.lite.ticket.domain.entities.Ticket
import kotlinx.coroutines.flow.Flow

@Composable
fun ClosedTicketListener(
    flow: Flow<Ticket>,
    onReceived: (Ticket) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle, so the effect restarts only when the owner's lifecycle object
    // changes, not on each recomposition.
    LaunchedEffect(lifecycleOwner.lifecycle) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                onReceived(it)
            }
        }
    }
}
