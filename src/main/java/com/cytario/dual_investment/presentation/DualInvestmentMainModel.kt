package com.cytario.dual_investment.presentation

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.UiModel

/**
 * The dual investment home: which bottom tab is selected ("CONS_LIST", "HISTORY", or "" while a
 * screen over the tabs shows) and the route the inner graph shows.
 */
data class DualInvestmentMainModel(
    val itemId: String = "CONS_LIST",
    val currentRoute: NavRoutes.DualInvestment? = null,
) : UiModel
