/*
 * Holds the screen state: the finished investment and its coin symbol, both null until the view
 * model reads its route arguments.
 */
package com.cytario.dual_investment.presentation.invsetmentResult

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.dual_investment.domain.entity.Investment

data class InvestmentResultModel(
    val investment: Investment?,
    val investmentCoinSymbol: String?
) : UiModel
