/*
 * Decodes the minimum investment amount from the JSON key min into a BigDecimal via
 * BigDecimalAsStringSerializer, then maps it to the MinInvestmentAmount entity.
 */
package com.cytario.services.bot.data.remote.networking.model.bots

import com.cytario.core.domain.new_base.BigDecimalAsStringSerializer
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MinInvestmentAmountJson(
    @SerialName("min")
    @Serializable(BigDecimalAsStringSerializer::class)
    val minAmount: BigDecimal?
) : BaseJson<MinInvestmentAmount> {
    /**
     * A null min becomes BigDecimal.ZERO, so the domain entity never holds null.
     */
    override fun toDomainModel(): MinInvestmentAmount {
        return MinInvestmentAmount(minAmount = minAmount ?: BigDecimal.ZERO)
    }
}
