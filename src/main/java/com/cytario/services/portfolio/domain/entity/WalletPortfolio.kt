/*
 * Sums up a wallet portfolio as a message plus totals, all kept as nullable strings and encoded
 * and decoded through kotlinx.serialization.
 */
package com.cytario.services.portfolio.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class WalletPortfolio(
    val message: String?,
    val lastMonthCpnl: String?,
    val pnl: String?,
    val totalDeposits: String?,
    val totalWithdraws: String?,
) : BaseDomainModel
