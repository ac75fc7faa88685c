/*
 * Maps a flow of user info states to a flow of their isEnabled flags. On collection, each
 * collector is wrapped in SpotTradeViewModelFlowCollector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.model.UserInfoState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpotTradeViewModelSpecialMapFlow(
    private val upstream: Flow<UserInfoState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            SpotTradeViewModelFlowCollector(collector)
        )
    }
}
