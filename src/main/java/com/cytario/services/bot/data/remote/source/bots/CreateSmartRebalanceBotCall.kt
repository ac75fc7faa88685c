/*
 * Wraps the create-smart-rebalance request in a suspend lambda. Nothing is sent until a caller
 * that takes such a lambda invokes it.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.CreateSmartRebalanceBotRequest

/**
 * impl.botsApiService is read only when the returned lambda runs, not when this function is
 * called.
 */
internal fun createSmartRebalanceBotCall(
    impl: BotsRemoteDataSourceImpl,
    request: CreateSmartRebalanceBotRequest,
): suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> = {
    impl.botsApiService.createSmartRebalanceBot(request)
}
