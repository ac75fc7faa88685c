/*
 * Fetches user info and stores true only when the data is a UserInfo whose isLoggedIn is true; on
 * success it then requests the next inactive-bots page whether or not the user is logged in.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import com.cytario.services.bot.domain.entity.user.UserInfo

internal fun SpotGridInActiveBotsListViewModel.checkUserLoggedIn() {
  launchFlow(
    flow = getUserInfoUseCase(),
    action = SpotGridInActiveBotsListUiAction.CheckUserLoggedIn,
    onSuccess = { userInfo ->
      setUiModel(
        currentState.uiModel?.copy(
          isUserLoggedIn = (userInfo.data as? UserInfo)?.isLoggedIn == true
        )
      )
      sendAction(SpotGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = false))
    },
  )
}
