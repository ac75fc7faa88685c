/*
 * Decodes an available balance; amount is nullable but has no default value, and it passes
 * unchanged into AvailableBalance.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.AvailableBalance
import kotlinx.serialization.Serializable

@Serializable
data class AvailableBalanceJson(
    val amount: String?,
) : BaseJson<AvailableBalance> {
    override fun toDomainModel(): AvailableBalance = AvailableBalance(amount = amount)
}
