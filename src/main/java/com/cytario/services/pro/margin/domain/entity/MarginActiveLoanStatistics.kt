/*
 * Holds realized Pnl, active loan value and maximum margin loan value, each given in both IRT and
 * USDT as strings that kotlinx serialization can encode and decode.
 */
package com.cytario.services.pro.margin.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MarginActiveLoanStatistics(
    val totalActiveRealizedPnlInIrt: String,
    val totalActiveRealizedPnlInUsdt: String,
    val userActiveLoanValueInIrt: String,
    val userActiveLoanValueInUsdt: String,
    val userMaxMarginLoanValueInIrt: String,
    val userMaxMarginLoanValueInUsdt: String,
) : BaseDomainModel
