/*
 * Forwards a failure from the stop warning flow to the exception reporter and emits nothing to the
 * collector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.core.ui.model.ProFieldInfoType
import kotlinx.coroutines.flow.FlowCollector

// Reports exceptions thrown by the stop warning flow.
internal class StopPopUpErrorReporter {
    suspend operator fun invoke(
        collector: FlowCollector<ProFieldInfoType.Warning?>,
        error: Throwable,
    ) {
        // Throwables that are not Exceptions, such as Errors, are dropped without a report.
        if (error is Exception) {
            error.reportException()
        }
    }
}
