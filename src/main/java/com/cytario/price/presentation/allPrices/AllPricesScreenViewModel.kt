/*
 * Holds which side of the all-prices switcher is shown, starting on Right. The side changes from
 * two sources: the top-bar toggle and TextSwitcherSide values emitted by TradeUtil's event flow.
 * Both paths read the current ui model, copy it with the new side and push the copy through
 * updateUiModel. Back presses become a loose navigation event to the Home top-level destination.
 */
package com.cytario.price.presentation.allPrices

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.price.presentation.allPrices.AllPricesScreenUiActions.NavigateBack
import com.cytario.price.presentation.allPrices.AllPricesScreenUiActions.ObserveTabChange
import com.cytario.price.presentation.allPrices.AllPricesScreenUiActions.ToggleTextSwitcherSide
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class AllPricesScreenViewModel @Inject constructor(
    private val tradeUtil: TradeUtil
) : BaseViewModel<AllPricesScreenUiModel, UiState<AllPricesScreenUiModel>, AllPricesScreenUiActions>(
    initialState = StickyState.Success(
        uiModel = AllPricesScreenUiModel(
            textSwitcherSide = TextSwitcherSide.Right
        )
    )
) {

    /**
     * The TradeUtil subscription is requested once, at construction rather than from the UI, so it
     * lasts as long as the view model.
     */
    init {
        sendActions(ObserveTabChange)
    }

    override fun handleAction(action: AllPricesScreenUiActions) {
        when (action) {
            NavigateBack -> {
                sendLooseState(
                    state = LooseState.NavigateToTopLevel(
                        topLevelDestination = TopLevelDestination.Home
                    )
                )
            }

            ToggleTextSwitcherSide -> {
                // When the current state has no ui model, the toggle is dropped. Otherwise Left
                // becomes Right, and any other side, Right included, becomes Left.
                val oldUiModel = currentUiState().uiModel ?: return

                updateUiModel(
                    uiModel = currentUiState().uiModel?.copy(
                        textSwitcherSide = if (oldUiModel.textSwitcherSide == TextSwitcherSide.Left) {
                            TextSwitcherSide.Right
                        } else {
                            TextSwitcherSide.Left
                        }
                    )
                )
            }

            ObserveTabChange -> {
                // Follows the side selected elsewhere in the app
                // TradeUtil's events carry the buy/sell arguments; only a side among them moves
                // the switcher.
                tradeUtil
                    .events
                    .filterIsInstance<TextSwitcherSide>()
                    .onEach { side ->
                        val oldUiModel = currentUiState().uiModel ?: return@onEach

                        // A side equal to the one already shown is skipped, so no identical ui
                        // model is pushed.
                        if (side == oldUiModel.textSwitcherSide) {
                            return@onEach
                        }

                        updateUiModel(
                            uiModel = currentUiState().uiModel?.copy(
                                textSwitcherSide = side
                            )
                        )
                    }
                    .launchIn(this.viewModelScope)
            }
        }
    }
}
