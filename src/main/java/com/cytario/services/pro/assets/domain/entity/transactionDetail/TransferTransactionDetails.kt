/*
 * Pairs a transfer transaction with its detail entries for serialization. Either field can be
 * null. Details are typed as a DomainModelList of non-null Detail, whereas TransactionDetail keeps
 * them in a List whose entries can be null.
 */
package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import kotlinx.serialization.Serializable

@Serializable
data class TransferTransactionDetails(
    val transaction: TransferTransaction?,
    val details: DomainModelList<Detail>?
) : BaseDomainModel
