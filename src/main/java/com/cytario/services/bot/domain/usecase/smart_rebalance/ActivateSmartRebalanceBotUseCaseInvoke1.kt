package com.cytario.services.bot.domain.usecase.smart_rebalance

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel

internal suspend fun ActivateSmartRebalanceBotUseCase.invoke(): DataResult<EmptyResponseDomainModel> {
    TODO()
}
