/*
 * Bundles several callbacks for the martingale active-bots list into one function object, and the
 * integer kind chooses which branch runs on the argument. Kinds 0, 3 and 4 and the default branch
 * cast the argument to DataResult.Success, kind 1 casts it to Boolean and kind 2 to a String bot
 * id, so an argument of the wrong type throws ClassCastException. Kinds 0 to 3 act on the view
 * model and return Unit, while kind 4 and the default branch build and return a state object.
 */
package com.cytario.bot.presentation.list.martingale.active

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.user.UserInfo
import ir.myter.bit24.R
import kotlinx.coroutines.launch

class ActiveBotsActionHandler(
    val viewModel: MartingaleActiveBotsListViewModel,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Any kind outside 0..4, including a negative one, falls to the default branch, which returns
     * a LooseState message.
     */
    override fun invoke(p1: Any?): Any? {
        val result = when (kind) {
            0 -> {
                val result = p1 as DataResult.Success<Any?>
                // The empty reduction runs in a coroutine on the view model's scope, so it is tied
                // to that scope's lifetime, and invoke does not wait for it before returning Unit.
                viewModel.viewModelScope.launch { viewModel.stickyState().reduceStateToEmpty() }

                Unit
            }
            1 -> {
                // The Boolean is only type-checked, so the dismiss action is sent whether it is
                // true or false.
                p1 as Boolean
                viewModel.onUiAction(MartingaleActiveBotsListUiAction.DismissFinishBotDialog)
                Unit
            }
            2 -> {
                val botId = p1 as String
                viewModel.onUiAction(MartingaleActiveBotsListUiAction.ShowBotDetails(botId))
                Unit
            }
            3 -> {
                val result = p1 as DataResult.Success<Any?>
                // A null payload and a null isLoggedIn both count as not logged in, because only
                // an exact true passes the check below.
                val isLoggedIn = (result.data as UserInfo?)?.isLoggedIn

                if (isLoggedIn == true) {
                    viewModel.onUiAction(MartingaleActiveBotsListUiAction.LoadActiveBots(isFirstPageCall = true))
                }
                Unit
            }
            4 -> {
                val result = p1 as DataResult.Success<Any?>
                val isLoggedIn = (result.data as UserInfo?)?.isLoggedIn

                // Both outcomes keep the previously selected market. A logged-in user gets a
                // Success state whose paging is marked as loading the first page, while a
                // logged-out user gets an Empty state with no paging state set.
                if (isLoggedIn == true) {
                    val uiModel = viewModel.stickyState().getUiModel() as MartingaleActiveBotsListUiModel?
                    StickyState.Success(
                        data = MartingaleActiveBotsListUiModel(
                            isUserLoggedIn = true,
                            activeBotsListPagingState = PagingState(isFirstPageLoading = true),
                            selectedMarket = uiModel?.selectedMarket
                        )
                    )
                } else {
                    val uiModel = viewModel.stickyState().getUiModel() as MartingaleActiveBotsListUiModel?
                    StickyState.Empty(
                        data = MartingaleActiveBotsListUiModel(
                            isUserLoggedIn = false,
                            selectedMarket = uiModel?.selectedMarket
                        )
                    )
                }
            }
            else -> {
                p1 as DataResult.Success<*>
                // Replaces the paging state with a new PagingState built with no arguments, which
                // drops the items already loaded. If no UI model exists, copy is skipped and
                // Success carries null.
                val uiModel = viewModel.stickyState().getUiModel() as MartingaleActiveBotsListUiModel?
                viewModel.updateStickyState(
                    StickyState.Success(uiModel?.copy(
                        activeBotsListPagingState = PagingState()
                    ))
                )
                // The message is returned to the caller rather than posted, so whoever invokes
                // this handler decides how it is shown.
                LooseState.ShowMessage(
                    isError = false,
                    message = R.string.bots_deactivated_successfully.toString()
                )
            }
        }
        return result
    }
}
