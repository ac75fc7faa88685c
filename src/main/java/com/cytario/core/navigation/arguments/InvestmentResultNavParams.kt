/*
 * Packs an Investment and its coin symbol into one serializable, Compose-stable value so both
 * travel together.
 */
package com.cytario.core.navigation.arguments

import androidx.compose.runtime.Stable
import com.cytario.services.dual_investment.domain.entity.Investment
import kotlinx.serialization.Serializable

@Serializable
@Stable
data class InvestmentResultNavParams(
    val investment: Investment,
    val investmentCoinSymbol: String,
)
