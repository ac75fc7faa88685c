package com.cytario.services.bot.domain.usecase.smart_rebalance

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import javax.inject.Inject

// TODO - This use case is not completed yet regarding to returning data
class ActivateSmartRebalanceBotUseCase @Inject constructor() {
    internal suspend fun invoke(): DataResult<EmptyResponseDomainModel> {
        TODO()
    }
}
