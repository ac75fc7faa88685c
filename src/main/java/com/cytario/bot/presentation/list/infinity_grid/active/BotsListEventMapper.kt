/*
 * Turns one callback signature, (Any) -> Any, into several different list events, picked by the
 * integer given at construction. Kinds 0 to 2 forward to the view model and give back Unit. Kinds
 * 3 and 4 read a successful user-info result, either to request the first page or to build the
 * sticky state that matches the login state. Any other kind resets the paging state and returns a
 * loose message state. Callers must pass an argument whose runtime type matches the kind, because
 * kinds 2 to 4 cast it with as, which throws on a mismatch.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.user.UserInfo
import kotlinx.coroutines.launch

// kind selects which callback of the active bots list this instance serves
class BotsListEventMapper(
    private val viewModel: InfinityGridActiveBotsListViewModel,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                // Runs reduceStateOnFinish in the view model's scope, so the work is cancelled
                // with the view model and this call returns Unit at once without waiting.
                viewModel.viewModelScope.launch {
                    reduceStateOnFinish(viewModel)
                }
            }

            1 -> {
                viewModel.handleUiAction(
                    InfinityGridActiveBotsListUiAction.DismissFinishBotDialog
                )
            }

            2 -> {
                viewModel.handleUiAction(
                    InfinityGridActiveBotsListUiAction.ShowBotDetails(arg as String)
                )
            }

            3 -> {
                // The argument must be a DataResult.Success, and its data may be null, which
                // counts as logged out. Example: data = UserInfo with isLoggedIn true dispatches
                // LoadActiveBots(isInitialLoad = true), and anything else dispatches nothing.
                val dataResult = arg as DataResult.Success<*>
                val userInfo = (dataResult.data as UserInfo?)
                if (userInfo != null && userInfo.isLoggedIn) {
                    viewModel.handleUiAction(
                        InfinityGridActiveBotsListUiAction.LoadActiveBots(
                            isInitialLoad = true
                        )
                    )
                }
                return Unit
            }

            4 -> {
                val dataResult = arg as DataResult.Success<*>
                val userInfo = (dataResult.data as UserInfo?)
                if (userInfo != null && userInfo.isLoggedIn) {
                    // A logged-in user gets a Success state whose paging starts in loading mode,
                    // and a logged-out user gets the Empty state below. Both keep the
                    // selectedMarket of the current sticky model, or null if that model is null,
                    // so a chosen market filter survives the login change.
                    return StickyState.Success(
                        InfinityGridActiveBotsListUiModel(
                            isUserLoggedIn = true,
                            activeBotsListPagingState = PagingState(isLoading = true),
                            selectedMarket = (viewModel
                                .currentStickyState().uiModel as InfinityGridActiveBotsListUiModel?)?.selectedMarket,
                        ),
                    )
                } else {
                    return StickyState.Empty(
                        InfinityGridActiveBotsListUiModel(
                            isUserLoggedIn = false,
                            selectedMarket = (viewModel
                                .currentStickyState().uiModel as InfinityGridActiveBotsListUiModel?)?.selectedMarket,
                        ),
                    )
                }
            }

            else -> {
                // Replaces the paging state with a fresh PagingState() and keeps the other fields
                // of the current model. If that model is null, the new Success holds null.
                viewModel.updateStickyState(
                    StickyState.Success(
                        (viewModel.currentStickyState().uiModel as InfinityGridActiveBotsListUiModel?)
                            ?.copy(activeBotsListPagingState = PagingState())
                    )
                )
                // The returned ShowMessage is not an error (isError = false), and the caller
                // receives it as the result of this invoke.
                val looseState = LooseState.ShowMessage(
                    isError = false,
                    message = ir.myter.bit24.R.string.bots_deactivated_successfully.toString()
                )
                return looseState
            }
        }
        return Unit
    }
}
