/*
 * Holds the fee and final amount returned for a direct-debit calculation, read with
 * kotlinx.serialization. Both nullable strings are copied unchanged into the
 * DirectDebitCalculationDetail domain entity.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitCalculationDetailJson(
    val fee: String?,
    @SerialName("final_amount") val finalAmount: String?
) : BaseJson<DirectDebitCalculationDetail> {

    /**
     * No parsing or null checks happen here, so a missing final_amount stays null.
     */
    override fun toDomainModel(): BaseDomainModel {
        return DirectDebitCalculationDetail(
            fee = fee,
            finalAmount = finalAmount
        )
    }
}
