/*
 * Decodes a crypto deposit record whose tx_id key becomes txId; all four fields default to null
 * and pass unchanged into Deposit.
 */
package com.cytario.services.lite.depositWithdraw.data.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.Deposit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepositJson(
    val id: String? = null,
    @SerialName("tx_id") val txId: String? = null,
    val value: String? = null,
    val status: String? = null,
) : BaseJson<Deposit> {
    override fun toDomainModel(): Deposit = Deposit(id = id, txId = txId, value = value, status = status)
}
