/*
 * Carries a dual-investment contract selection, with its term, APR, market price and amount range,
 * as one value that kotlinx.serialization can encode.
 */
package com.cytario.core.navigation.arguments

import androidx.compose.runtime.Stable

import com.cytario.services.dual_investment.domain.entity.AmountRange
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.services.dual_investment.domain.entity.Term

import kotlinx.serialization.Serializable

@Serializable
@Stable
data class InvestmentCalculatorNavParams(
    val contractTypeId: Int,
    val coin: Coin,
    val contract: Contract,
    val term: Term,
    val apr: Apr,
    val marketPrice: String,
    val amountRange: AmountRange,
)
