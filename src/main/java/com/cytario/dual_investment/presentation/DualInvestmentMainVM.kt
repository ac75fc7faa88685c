/*
 * Holds the section's model, which is the selected tab id and the current route, starting from a
 * success state with a default model. It turns screen actions into sticky state updates and
 * one-off loose events. Tab clicks store the id and emit a navigation event, and route changes
 * reported by the screen derive the id from the route, which keeps the highlight in line with
 * whatever screen is shown.
 */
package com.cytario.dual_investment.presentation

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class DualInvestmentMainVM @Inject constructor(
) : BaseViewModel<DualInvestmentMainModel, UiState<DualInvestmentMainModel>, DualInvestmentMainUiAction>(
    StickyState.Success(DualInvestmentMainModel()),
) {

    override fun handleAction(action: DualInvestmentMainUiAction) {
        when (action) {
            DualInvestmentMainUiAction.BackButtonClicked -> {
                // A back press only emits a loose PopUp event and leaves the model unchanged.
                setState(LooseState.PopUp(false))

            }

            is DualInvestmentMainUiAction.BottomBarClicked -> {
                // Any id other than the two known ones falls back to the coin list route.
                val destination = when (action.itemId) {
                    "CONS_LIST" -> {
                        NavRoutes.DualInvestment.ConisListTab
                    }

                    "HISTORY" -> {
                        NavRoutes.DualInvestment.HistoryTab
                    }

                    else -> {
                        NavRoutes.DualInvestment.ConisListTab
                    }
                }
                // If the current state holds no model, the click is dropped with no state change
                // and no navigation.
                currentState().uiModel?.let {
                    // The highlight is stored before the navigation event is emitted.
                    setState(StickyState.Success(it.copy(itemId = action.itemId)))
                    // The navigation event uses the chosen tab as both its target and its
                    // inclusive popUpTo route.
                    setState(
                        LooseState.Navigation(
                            route = destination,
                            popUpTo = destination,
                            inclusive = true,
                        ),
                    )
                }
            }

            is DualInvestmentMainUiAction.CurrentRouteChanged -> {
                // The screen reports every recognised route here, so currentRoute is stored to let
                // its equality check stop repeating the action.
                currentState().uiModel?.let {
                    setState(
                        StickyState.Success(
                            it.copy(
                                itemId = when (action.route) {
                                    // Only the two tab routes map to an id. Any other route, such
                                    // as InvestmentResult, gives "", so no tab is drawn filled.
                                    NavRoutes.DualInvestment.ConisListTab -> {
                                        "CONS_LIST"
                                    }

                                    NavRoutes.DualInvestment.HistoryTab -> {
                                        "HISTORY"
                                    }

                                    else -> {
                                        ""
                                    }
                                },
                                currentRoute = action.route,
                            ),
                        ),
                    )
                }
            }

            // This action changes no state and only writes a debug log line.
            DualInvestmentMainUiAction.GetCoins -> {
                Timber.d("GetCoins action is now handled by CoinsListViewModel")
            }

        }
    }
}
