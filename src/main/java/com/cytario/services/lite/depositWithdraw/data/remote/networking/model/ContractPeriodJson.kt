package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName values are the snake_case JSON keys, which can differ from the Kotlin property
 * names, as with is_default_selected.
 */
@Serializable
data class ContractPeriodJson(
    @SerialName("id")
    val id: String?,
    @SerialName("label")
    val label: String?,
    @SerialName("is_default_selected")
    val isDefaultSelected: Boolean?
) : BaseJson<ContractPeriod> {
    override fun toDomainModel(): ContractPeriod {
        // Nulls are passed through unchanged.
        return ContractPeriod(id = id, label = label, isDefaultSelected = isDefaultSelected)
    }
}
