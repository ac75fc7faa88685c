package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitQuestion
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitQuestionJson(
    val title: String?,
    val content: String?,
    val order: Int?
) : BaseJson<DirectDebitQuestion> {
    /**
     * Arguments are passed by name, so their order here need not match the constructor, and a null
     * title, content or order reaches the domain object unchanged.
     */
    override fun toDomainModel(): BaseDomainModel = DirectDebitQuestion(
        order = order,
        title = title,
        content = content
    )
}
