/*
 * Serializable domain model for the direct debit page, holding two flags, content, a question list
 * and a minimum charge stored as text.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so each Boolean flag has three states (true, false or null), and
 * callers must handle null.
 */
@Serializable
data class DirectDebitPageData(
    val isEnable: Boolean?,
    val isExistsContract: Boolean?,
    val content: DirectDebitContent?,
    val questions: DomainModelList<DirectDebitQuestion>?,
    val minCharge: String?,
) : BaseDomainModel
