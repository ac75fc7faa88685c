package com.cytario.services.dual_investment.domain.entity

import androidx.compose.runtime.Stable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * One dual investment with its coins, prices and payouts, as DetailedInvestmentJson maps it; dates
 * are already formatted.
 */
@Serializable
@Stable
data class DetailedInvestment(
    val id: Int,
    val type: Int,
    val stringType: String,
    val createdAt: String,
    val amount: String,
    val amountCoin: Coin?,
    val dueDate: String,
    val totalPaid: String?,
    val paidCoin: Coin?,
    val status: Int,
    val stringStatus: String,
    val baseCoin: Coin?,
    val quoteCoin: Coin?,
    val boundPrice: String?,
    val marketPrice: String?,
    val settlementMarketPrice: String?,
    val finalAPR: String?,
    val paidAmount: String?,
    val profit: String?,
    val profits: List<Profit>?,
) : BaseDomainModel
