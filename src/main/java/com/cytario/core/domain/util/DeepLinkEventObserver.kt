package com.cytario.core.domain.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeepLinkEventObserver {
    private val _events = MutableSharedFlow<Event>(
        replay = 1, // آخرین رویداد را برای کالکتورهای جدید ارسال می‌کند
    )
    /**
     * Exposed read-only, so events can only be emitted inside this class.
     */
    val eventFlow: SharedFlow<Event> = _events.asSharedFlow()

    /** Passes a deep link on to the activity, which opens its screen. */
    fun onDeepLink(event: Event) {
        _events.tryEmit(event)
    }

}
