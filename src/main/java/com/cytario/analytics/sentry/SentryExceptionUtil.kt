package com.cytario.analytics.sentry

import io.sentry.Sentry
import java.util.concurrent.CancellationException

// Reports the exception to Sentry, ignoring coroutine cancellations
fun reportException(e: Exception) {
    // Cancellation ends a coroutine normally, so it is dropped here rather than reported as an
    // error.
    if (e is CancellationException) {
        return
    }
    Sentry.captureException(e)
}

// Receiver forms of reportException, as callers write them.
@JvmName("reportThis")
fun Exception.reportException() = reportException(this)

fun Exception.capture() = reportException(this)
