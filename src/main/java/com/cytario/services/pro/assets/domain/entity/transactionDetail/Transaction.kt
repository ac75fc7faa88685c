package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** The transaction a detail sheet shows; its type is a wallet or a bot transaction type. */
@Serializable
data class Transaction(
    val coin: AssetCoin?,
    val createdAt: String,
    val doneValue: String,
    val id: String?,
    val ioType: TransactionIOType?,
    val reasonId: String?,
    val reasonText: String?,
    val reasonType: TransactionReasonType?,
    val transactionCode: String?,
    val transactionStatus: TransactionStatus?,
    val transactionStatusName: String?,
    @Contextual val transactionType: BaseDomainModel?,
    val transactionTypeName: String,
    val updatedAt: String,
    val value: String
) : BaseDomainModel
