package com.cytario.bot.presentation.list.spot_grid.inactive

import com.cytario.core.ui.viewmodel.LooseState

/**
 * Stores whether the user is logged in, with a null user info counted as logged out, then loads
 * the next page under the current filter.
 */
internal fun SpotGridInActiveBotsListViewModel.checkUserLoggedIn() {
  launchFlow(
    flow = getUserInfoUseCase.getUserInfo(),
    sourceAction = SpotGridInActiveBotsListUiAction.CheckUserLoggedIn,
    onSuccess = { userInfo ->
      setUiModel(
        currentState.uiModel?.copy(
          isUserLoggedIn = userInfo?.isUserLoggedIn() == true
        )
      )
      sendAction(SpotGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = false))
    },
    onRequireLogin = {
      postState(LooseState.RequireLogin)
    }
  )
}
