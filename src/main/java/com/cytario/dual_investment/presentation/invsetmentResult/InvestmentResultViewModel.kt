/*
 * Reads the investment and its coin symbol from the typed navigation route when the view model is
 * built, and places them in the screen model. It then maps each screen action to a one-off
 * navigation event. Both events pop the back stack up to the coin list tab.
 */
package com.cytario.dual_investment.presentation.invsetmentResult

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.navigation.arguments.InvestmentResultNavParams
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

/**
 * The initial model holds nulls, so the screen draws no details until init has copied in the route
 * values.
 */
@HiltViewModel
class InvestmentResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<InvestmentResultModel, UiState<InvestmentResultModel>, InvestmentResultAction>(
    StickyState.Success(InvestmentResultModel(investment = null, investmentCoinSymbol = null))
) {

    init {
        // The route carries a custom params type, which needs the NavType built by
        // createNavTypeMap before the SavedStateHandle arguments can be decoded.
        val investmentResultNavParams = savedStateHandle.toRoute<NavRoutes.DualInvestment.InvestmentResult>(
            typeMap = createNavTypeMap(typeOf<InvestmentResultNavParams>())
        )

        // The model is copied from the current state, so any other fields are kept. If uiModel
        // were null, null would be set.
        setModel(uiState.value.uiModel?.copy(
            investment = investmentResultNavParams.navParams.investment,
            investmentCoinSymbol = investmentResultNavParams.navParams.investmentCoinSymbol
        ))
    }

    override fun handleAction(action: InvestmentResultAction) {
        when (action) {
            is InvestmentResultAction.NavigateBack -> {
                // The back button goes to the coin list tab and pops up to it, instead of doing a
                // plain pop back to the previous screen.
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.DualInvestment.ConisListTab,
                        popUpTo = NavRoutes.DualInvestment.ConisListTab,
                    )
                )
            }

            is InvestmentResultAction.GoToInvestmentHistory -> {
                // History opens over the coin list tab; the result leaves the back stack.
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.DualInvestment.HistoryTab,
                        popUpTo = NavRoutes.DualInvestment.ConisListTab,
                    )
                )
            }
        }
    }
}
