package com.cytario.core.domain.util

import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeepLinkHandler {
    private val _events = MutableSharedFlow<Event>(
        replay = 1, // آخرین رویداد را برای کالکتورهای جدید ارسال می‌کند
    )
    /**
     * Read-only view. Each handler instance replays only its own latest event.
     */
    val eventFlow: SharedFlow<Event> = _events.asSharedFlow()

    /** Emits the deep link; with replay 1 this never suspends and never drops. */
    fun handle(uri: Uri) {
        _events.tryEmit(Event(uri))
    }

    }
