package com.cytario.services.bot.domain.entity.bots

import com.cytario.core.domain.new_base.BigDecimalAsStringSerializer
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/** The least amount a bot of the given parameters can be started with. */
@Serializable
data class MinInvestmentAmount(
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val minAmount: BigDecimal
) : BaseDomainModel
