/*
 * Maps the direct-debit enable flag, read from the JSON key is_enable, into the DirectDebit domain
 * entity through BaseJson.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitJson(

    @SerialName("is_enable") val isEnable: Boolean?,

    ) : BaseJson<DirectDebit> {
    /**
     * A null flag passes through unchanged and no default is chosen here.
     */
    override fun toDomainModel() = DirectDebit(
        isEnable = isEnable,
    )
}
