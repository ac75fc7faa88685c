/*
 * Handles a flow error by reporting it only when it is an Exception. An Error goes unreported, and
 * nothing is emitted to the collector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.core.ui.model.ProFieldInfoType
import kotlinx.coroutines.flow.FlowCollector

class AmountPopUpTextCalculator8 {
    suspend operator fun invoke(
        collector: FlowCollector<ProFieldInfoType.Warning>,
        exception: Throwable
    ) {
        if (exception is Exception) {
            exception.reportException()
        }
    }
}
