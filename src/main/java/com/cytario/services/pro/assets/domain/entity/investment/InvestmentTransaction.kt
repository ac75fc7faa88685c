/*
 * Holds one investment transaction as an immutable serializable record that ties its amounts to a
 * coin, a transaction type, a direction and a reason.
 */
package com.cytario.services.pro.assets.domain.entity.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import kotlinx.serialization.Serializable

/**
 * Amounts and timestamps are kept as strings; the direction comes from ioType, whose index 0 gives
 * sign "-" and 1 gives "+".
 */
@Serializable
data class InvestmentTransaction(
    val id: Int,
    val value: String,
    val doneValue: String,
    val transactionType: TransactionType,
    val ioType: IOType,
    val coin: AssetCoin,
    val reasonId: Int,
    val reasonType: ReasonType,
    val transactionCode: String,
    val createdAt: String,
    val updatedAt: String
) : BaseDomainModel
