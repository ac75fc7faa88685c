/*
 * Adapts a user info collector into a Boolean one by forwarding only each state's isEnabled flag
 * downstream.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.model.UserInfoState
import kotlinx.coroutines.flow.FlowCollector

class SpotTradeViewModelFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<UserInfoState> {
    override suspend fun emit(value: UserInfoState) {
        downstream.emit(value.isEnabled)
    }

}
