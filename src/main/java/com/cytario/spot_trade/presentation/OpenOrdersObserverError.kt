package com.cytario.spot_trade.presentation

import com.cytario.analytics.sentry.reportException

/**
 * Reports the error only when it is an Exception, so other Throwables are ignored.
 */
internal suspend fun SpotTradeViewModel.openOrdersObserverError(ex: Throwable) {
    if (ex is Exception) ex.reportException()
}
