/*
 * Holds the details of one wallet transaction as an immutable, serializable record, keeping
 * amounts and timestamps as strings and pairing each nullable enum with an optional display text.
 * A shared preset instance with every field filled is kept on the companion.
 */
package com.cytario.services.pro.assets.domain.entity.userWallet.transactions

import com.cytario.core.domain.model.pro.ProReasonType
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * customId defaults to a fresh random UUID string, both on construction and when decoding input
 * that lacks it, so two instances with equal other fields still differ under data-class equality.
 */
@Serializable
data class TransactionOverallDetails(
  val customId: String = UUID.randomUUID().toString(),
  val id: String?,
  val coin: AssetCoin?,
  val createdAt: String,
  val doneValue: String,
  val ioType: IOType?,
  val ioTypeText: String?,
  val reasonId: String?,
  val reasonText: String?,
  val reasonType: ProReasonType?,
  val reasonTypeText: String?,
  val transactionCode: String?,
  val transactionStatus: TransactionStatus?,
  val transactionStatusText: String?,
  val transactionType: TransactionTypeModel?,
  val transactionTypeText: String?,
  val updatedAt: String,
  val value: String,
) : BaseDomainModel {
  companion object {
    /**
     * Built once when the companion initializes, so its customId stays fixed and every reference
     * shares the same identity.
     */
    val EMPTY = TransactionOverallDetails(
      id = null,
      createdAt = "\u06f1\u06f4\u06f0\u06f3/\u06f0\u06f4/\u06f2\u06f3 - \u06f1\u06f7:\u06f4\u06f1",
      updatedAt = "\u06f1\u06f4\u06f0\u06f3/\u06f0\u06f4/\u06f2\u06f3 - \u06f1\u06f7:\u06f4\u06f1",
      transactionType = TransactionTypeModel.WithdrawToBankAccount,
      transactionTypeText = null,
      transactionStatus = TransactionStatus.Successful,
      transactionStatusText = "",
      transactionCode = "dfd",
      reasonId = null,
      reasonText = "",
      ioType = IOType.Incremental,
      reasonType = null,
      ioTypeText = "افزایشی",
      reasonTypeText = "",
      doneValue = "\u06f0.\u06f0\u06f0\u06f3\u06f4\u06f2",
      value = "",
      coin = AssetCoin.EMPTY
    )
  }
}
