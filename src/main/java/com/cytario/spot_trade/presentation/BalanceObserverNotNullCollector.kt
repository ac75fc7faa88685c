/*
 * Forwards each non-null balance update to the downstream collector and drops nulls without
 * emitting anything.
 */
package com.cytario.spot_trade.presentation

import com.cytario.socket.pro.model.BalanceWS
import kotlinx.coroutines.flow.FlowCollector

class BalanceObserverNotNullCollector(private val downstream: FlowCollector<BalanceWS>) :
    FlowCollector<BalanceWS?> {

    override suspend fun emit(value: BalanceWS?) {
        if (value != null) downstream.emit(value)
    }
}
