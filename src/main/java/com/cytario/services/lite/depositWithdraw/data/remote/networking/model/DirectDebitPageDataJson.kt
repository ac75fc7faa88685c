/*
 * Decodes the direct-debit page payload (enable flag, contract existence, content, question list
 * and minimum charge) and turns it into DirectDebitPageData, handing nested objects to their own
 * BaseJson mappers.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPageData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitPageDataJson(

    @SerialName("is_enable") val isEnable: Boolean?,
    @SerialName("is_exists_contract") val isExistsContract: Boolean?,
    val content: DirectDebitContentJson?,
    val questions: List<DirectDebitQuestionJson>?,
    @SerialName("min_charge") val minCharge: String?,

    ) : BaseJson<DirectDebitPageData> {
    /**
     * Content and questions are converted only when present, so a null questions list stays null
     * rather than becoming an empty list; minCharge stays a raw string.
     */
    override fun toDomainModel() = DirectDebitPageData(
        isEnable = isEnable,
        isExistsContract = isExistsContract,
        content = content?.toDomainModel(),
        questions = questions?.toDomainModelList(),
        minCharge = minCharge,
    )
}
