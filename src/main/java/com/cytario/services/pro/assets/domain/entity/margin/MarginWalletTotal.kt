/*
 * Serializable margin wallet summary: an optional total, realized PnL and loan amounts as strings
 * in IRT and USDT, plus an optional margin bonus total.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.asset.Total
import kotlinx.serialization.Serializable

@Serializable
data class MarginWalletTotal(

    val total: Total?,

    val realizedPnlInIrt: String?,

    val realizedPnlInUsdt: String?,

    val totalLoansInIrt: String?,

    val totalLoansInUsdt: String?,

    val totalMarginBonus: TotalMarginBonus?

) : BaseDomainModel
