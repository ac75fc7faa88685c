/*
 * Exposes a nullable balance flow as a non-null one: every collect runs the source through
 * BalanceObserverNotNullCollector, which drops nulls.
 */
package com.cytario.spot_trade.presentation

import com.cytario.socket.pro.model.BalanceWS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BalanceObserverNotNullFlow(private val source: Flow<BalanceWS?>) : Flow<BalanceWS> {
    override suspend fun collect(collector: FlowCollector<BalanceWS>) {
        source.collect(BalanceObserverNotNullCollector(collector))
    }
}
