/*
 * Broadcasts toast events on a shared flow with no replay or buffer, so show suspends until
 * current collectors receive each event, and events sent with no collector are dropped.
 */
package com.cytario.core.ui.toaster

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class GlobalToastManager {
    private val mutableToasts = MutableSharedFlow<ToastEvent>()
    val toasts: SharedFlow<ToastEvent> = mutableToasts.asSharedFlow()

    /** Sends [event] to the collectors of [toasts]. */
    suspend fun show(event: ToastEvent) = mutableToasts.emit(event)
}
