/*
 * A single function type runs one of several view-model callbacks, chosen by the mode fixed at
 * construction. The result is cast to R unchecked, so each caller must pass the argument type its
 * mode expects and read the result as that branch's type. Modes 3 and 4 react to a login lookup
 * result.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.user.UserInfo
import ir.myter.bit24.R
import kotlinx.coroutines.launch

// Callbacks into the view model; mode selects which one runs
@Suppress("UNCHECKED_CAST")
class ViewModelCallbacks<in P, out R>(
    private val viewModel: SpotGridInActiveBotsListViewModel,
    private val mode: Int
) : (P) -> R {
    /**
     * An argument of the wrong type fails with ClassCastException inside the branch. A mismatched
     * R surfaces only where the caller uses the result.
     */
    override fun invoke(p1: P): R {
        return when (mode) {
            0 -> {
                // Mode 0 ignores its argument and sends LoadInActiveBots(true) from a coroutine in
                // the view model's scope, returning Unit without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.onAction(SpotGridInActiveBotsListUiAction.LoadInActiveBots(true))
                }
                Unit
            }
            1 -> {
                viewModel.onAction(SpotGridInActiveBotsListUiAction.DismissFinishBotDialog)
                Unit
            }
            2 -> {
                val botId = p1 as String
                viewModel.onAction(SpotGridInActiveBotsListUiAction.ShowBotDetails(botId))
                Unit
            }
            3 -> {
                val sr = (p1 as DataResult.Success<*>)
                val userInfo = sr.data as UserInfo?
                if (userInfo?.isLoggedIn == true) {
                    viewModel.onAction(SpotGridInActiveBotsListUiAction.LoadInActiveBots(true))
                }
                Unit
            }
            4 -> {
                val sr = (p1 as DataResult.Success<*>)
                val userInfo = sr.data as UserInfo?
                val current = viewModel.uiState().uiModel
                // Mode 4 builds a new state but does not apply it. A logged-in user gets Success
                // with a loading paging state, and anyone else gets Empty; both keep the current
                // selected market.
                if (userInfo?.isLoggedIn == true) {
                    StickyState.Success(
                        SpotGridInActiveBotsListUiModel(
                            isUserLoggedIn = true,
                            activeBotsListPagingState = PagingState(isLoading = true),
                            selectedMarket = current?.selectedMarket
                        )
                    )
                } else {
                    StickyState.Empty(
                        SpotGridInActiveBotsListUiModel(
                            isUserLoggedIn = false,
                            selectedMarket = current?.selectedMarket
                        )
                    )
                }
            }
            else -> {
                // The default branch only checks that the argument is a Success. It then resets
                // paging to a fresh PagingState on the current model and returns a non-error
                // message.
                p1 as DataResult.Success<*>
                val current = viewModel.uiState().uiModel
                viewModel.updateState(
                    StickyState.Success(
                        data = current?.copy(
                            activeBotsListPagingState = PagingState()
                        )
                    )
                )
                LooseState.ShowMessage(
                    isError = false,
                    message = R.string.bots_deactivated_successfully.toString()
                )
            }
        } as R
    }
}
