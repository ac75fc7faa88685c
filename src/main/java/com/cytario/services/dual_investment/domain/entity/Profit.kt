/*
 * Keeps paid, profit and total amounts as strings beside a deal flag and the paid coin's id and
 * icon.
 */
package com.cytario.services.dual_investment.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Profit(
    val deal: Boolean,
    val paidAmount: String,
    val profit: String,
    val total: String,
    val paidCoin: String,
    val paidCoinId: Int,
    val paidCoinIcon: String
) : BaseDomainModel
