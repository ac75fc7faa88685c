package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** One row of a transaction's detail: title and display value of the given type; highlighted rows can be copied. */
@Serializable
data class Detail(
    val shouldHighlight: Boolean,
    val title: String,
    val type: TransactionDetailType?,
    val value: String,
    val bankAccount: BankAccount?
) : BaseDomainModel
