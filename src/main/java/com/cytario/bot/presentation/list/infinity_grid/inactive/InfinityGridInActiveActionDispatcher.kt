/*
 * Maps one untyped callback onto a view model reaction chosen by the integer kind, so a single
 * class can serve as several result and event handlers. Each branch casts its argument to the type
 * its kind expects. It then forwards a UI action, builds a sticky state from the user result, or
 * updates sticky state and returns a message. Kind 4 and the fallback return a state, and the
 * other kinds return Unit.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.user.UserInfo
import ir.myter.bit24.R
import kotlinx.coroutines.launch

// One callback per kind; kind selects which view model reaction runs.
class InfinityGridInActiveActionDispatcher(
    private val viewModel: InfinityGridInActiveBotsListViewModel,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * A p1 of the wrong type for the kind throws ClassCastException at the cast, before any view
     * model call is made.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as DataResult.Success<*>

                viewModel.viewModelScope.launch { }
            }

            1 -> {
                val botId = p1 as String

                viewModel.onAction(
                    InfinityGridInActiveBotsListUiAction.ShowBotDetails(botId)
                )
            }

            2 -> {
                // The Boolean is only checked by the cast, and the dialog is dismissed whatever
                // its value.
                p1 as Boolean

                viewModel.onAction(
                    InfinityGridInActiveBotsListUiAction.DismissFinishBotDialog
                )
            }

            3 -> {
                p1 as DataResult.Success<*>

                // A null user, or one not logged in, skips the refresh, so a signed-out session
                // starts no fetch.
                val user = p1.data as UserInfo?

                if (user != null && user.isLoggedIn) {
                    viewModel.onAction(
                        InfinityGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true)
                    )
                }
            }

            4 -> {
                p1 as DataResult.Success<*>

                val user = p1.data as UserInfo?

                val isUserLogged = user != null && user.isLoggedIn

                // For example, a logged-in user yields Success with a loading paging state, and
                // anyone else yields Empty. Both keep the market currently selected in the view
                // model.
                return if (isUserLogged) {
                    StickyState.Success(
                        InfinityGridInActiveBotsListUiModel(
                            isUserLoggedIn = true,
                            activeBotsListPagingState = PagingState<Any?>(
                                isLoading = true
                            ),
                            selectedMarket = viewModel.uiState().uiModel?.selectedMarket
                        )
                    )
                } else {
                    StickyState.Empty(
                        InfinityGridInActiveBotsListUiModel(
                            isUserLoggedIn = false,
                            selectedMarket = viewModel.uiState().uiModel?.selectedMarket
                        )
                    )
                }
            }

            else -> {
                // Every kind other than 0 to 4 lands here, negative values included. With no
                // current model, the sticky state becomes Success(null).
                p1 as DataResult.Success<*>

                val currentModel = viewModel.uiState().uiModel

                viewModel.setSticky(
                    StickyState.Success(
                        currentModel?.copy(
                            activeBotsListPagingState = PagingState<Any?>()
                        )
                    )
                )

                return LooseState.ShowMessage<Nothing>(
                    isError = false,
                    message = R.string.bots_deactivated_successfully.toString()
                )
            }
        }
        return Unit
    }
}
