/*
 * Pairs an investment wallet with its total, available and locked amounts in both USDT and IRT,
 * all held as Strings, plus a message string.
 */
package com.cytario.services.pro.assets.domain.entity.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentWalletTotal(
    val wallet: InvestmentWallet,
    val totalInUsdt: String,
    val availableInUsdt: String,
    val lockedInUsdt: String,
    val totalInIrt: String,
    val availableInIrt: String,
    val lockedInIrt: String,
    val message: String
) : BaseDomainModel
