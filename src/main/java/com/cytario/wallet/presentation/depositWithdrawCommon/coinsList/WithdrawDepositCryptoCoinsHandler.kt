/*
 * Turns one callback argument into a view model step, picked by the case number given at
 * construction and run inside the view model's scope. Cases 0 to 2 forward the argument as a UI
 * action, 3 and 4 show it as an error message, 5 opens the auth warning sheet and 6 navigates.
 * Cases 7 and 8 (the else branch) build a StickyState from a failed or successful page load and
 * return it, and the view model passes that to setState.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

/**
 * The argument is cast to the type each case expects, so a handler built with the wrong case
 * number throws ClassCastException; the value of the when is what invoke returns, and only case 7
 * and the else branch return a state.
 */
class WithdrawDepositCryptoCoinsHandler(private val viewModel: WithdrawDepositCryptoCoinsViewModel, private val caseId: Int): (Any?) -> Any? { override operator fun invoke(p1: Any?) = with(viewModel){ val s0 = p1;when(caseId){0->{
  val arg = s0 as CryptoWithdrawDepositArg
  sendAction(WithdrawDepositCryptoCoinsUiActions.OnNetworkSelected(arg))
};1->{
  val navRoutes = s0 as NavRoutes?
  sendAction(WithdrawDepositCryptoCoinsUiActions.DismissAuthWarningDialogs)
  sendAction(WithdrawDepositCryptoCoinsUiActions.OnAuthWarningActionClicked(navRoutes))
};2->{
  val query = s0 as String
  sendAction(WithdrawDepositCryptoCoinsUiActions.SearchQueryChanged(query))
};3->{
  val message = s0 as String
  sendLooseState(
  LooseState.ShowMessage(
                isError = true,
                message = message
            )
  )
};4->{
  val message = s0 as String
  sendLooseState(
  LooseState.ShowMessage(
                isError = true,
                message = message
            )
  )
};5->{
  val type = s0 as AuthDialogType
  // Without a model there is nothing to update, so the auth warning is dropped.
  // Mended: a bare return@with made the whole handler return Unit, so cases 7 and 8 lost their state.
  val uiModel = currentState().uiModel ?: return@with null
  updateModel(
            uiModel = uiModel.copy(
                showAuthWarningSheet = true,
                authWarningType = type,
                rejectMessage = userUtil.getAuthenticationStatusText()
            )
        )
};6->{
  val route = s0 as NavRoutes
  sendLooseState(
  LooseState.Navigation(
                route = route
            )
  )
};7->{
  val dataResultError = s0 as DataResult.Error
  // A failed first page replaces the screen with an error; a failed later page keeps the items
  // already loaded and only flags the paging error.
  if (currentUiModel.pagingState.isFirstPage) {
            StickyState.Error(
                uiModel = currentUiModel,
                message = dataResultError.message
            )
        } else {
            StickyState.Success(
                uiModel = currentUiModel.copy(
                    pagingState = currentUiModel.pagingState.copy(
                        isLoading = false,
                        isError = true
                    )
                )
            )
        }
};else->{
  val result = s0 as DataResult.Success<*>
  val pagination = result.data as Pagination<Asset>?
  val newItems = pagination?.results.orEmpty()
        // A page is added after the ones already loaded.
        val items = currentUiModel.pagingState.items + newItems
        StickyState.Success(
            uiModel = currentUiModel.copy(
                pagingState = currentUiModel.pagingState.copy(
                    isLoading = false,
                    items = items.toMutableStateList(),
                    isEmpty = items.isEmpty(),
                    isError = false,
                    endReached = currentUiModel.pagingState.nextKey >= (pagination?.lastPage?.toIntOrNull()
                        ?: 1),
                    nextKey = currentUiModel.pagingState.nextKey + 1
                )
            )
        )
}}}}
