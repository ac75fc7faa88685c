/*
 * Routes callbacks from the active smart-rebalance bots list to the view model. The integer kind
 * fixed at construction chooses the branch. Each branch casts its single argument to the type that
 * branch expects, so a handler must be built with the kind that matches the callback it is passed
 * to; otherwise the cast throws ClassCastException. Kinds 0 to 3 submit UI actions and return
 * Unit, kind 4 returns a sticky state built from the login status, and any other kind updates the
 * sticky state and returns a one-off message.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.user.UserInfo
import ir.myter.bit24.R
import kotlinx.coroutines.launch

class ActiveBotsActionHandler(
    private val viewModel: SmartRebalanceActiveBotsListViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The return type is Any? so one class can serve both Unit callbacks and state-producing
     * callbacks, and a caller must use the kind whose result it expects.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p1 as DataResult.Success<*>
                // The reload is submitted from a coroutine in viewModelScope, so it is cancelled
                // together with the view model.
                viewModel.viewModelScope.launch {
                    viewModel.submitAction(
                        SmartRebalanceActiveBotsListUiAction.LoadActiveBots(resetPaging = true)
                    )
                }
                return Unit
            }

            1 -> {
                val botId = p1 as String
                viewModel.submitAction(
                    SmartRebalanceActiveBotsListUiAction.ShowBotDetails(botId)
                )
                return Unit
            }

            2 -> {
                val confirmed = p1 as Boolean
                // The dialog is dismissed whatever Boolean is passed.
                viewModel.submitAction(
                    SmartRebalanceActiveBotsListUiAction.DismissFinishBotDialog
                )
                return Unit
            }

            3 -> {
                val result = p1 as DataResult.Success<UserInfo?>
                val userInfo = result.data
                // A null user or a logged-out user triggers no load.
                if (userInfo != null && userInfo.isLoggedIn) {
                    viewModel.submitAction(
                        SmartRebalanceActiveBotsListUiAction.LoadActiveBots(resetPaging = true)
                    )
                }
                return Unit
            }

            4 -> {
                val result = p1 as DataResult.Success<UserInfo?>
                val userInfo = result.data
                // The selected market filter survives the login state change
                val selectedMarket = (viewModel.state.uiModel as SmartRebalanceActiveBotsListUiModel?)?.selectedMarket
                // When logged in, both the model and its paging state are marked as loading so the
                // first page can fill them; when logged out, the model is Empty and not loading.
                return if (userInfo != null && userInfo.isLoggedIn) {
                    StickyState.Success(
                        SmartRebalanceActiveBotsListUiModel(
                            isLoading = true,
                            pagingState = PagingState(isLoading = true),
                            selectedMarket = selectedMarket
                        )
                    )
                } else {
                    StickyState.Empty(
                        SmartRebalanceActiveBotsListUiModel(
                            isLoading = false,
                            selectedMarket = selectedMarket
                        )
                    )
                }
            }

            else -> {
                // Any kind other than 0 to 4 lands here. It replaces the paging state with a fresh
                // PagingState so the list starts over, and keeps the rest of the current model; a
                // null current model yields Success(null).
                val p1Data = p1 as DataResult.Success<*>
                val currentUiModel = viewModel.state.uiModel as SmartRebalanceActiveBotsListUiModel?
                viewModel.updateSticky(
                    StickyState.Success(
                        currentUiModel?.copy(pagingState = PagingState())
                    )
                )
                // The message carries the resource id as text; LooseStateCollector shows it as
                // the localized string.
                val messageText = R.string.bots_deactivated_successfully.toString()
                return LooseState.ShowMessage(message = messageText, isError = false)
            }
        }
    }
}
