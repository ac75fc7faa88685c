package com.cytario.auth.presentation.user_banned.actionHandlers

import com.cytario.auth.presentation.user_banned.UserBannedScreenUiModel
import com.cytario.auth.presentation.user_banned.UserBannedScreenViewModel
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.services.sso.users.domain.entity.UserBasicInformation

/** Keeps the signed-in user's id and profile, as the splash does with the same two answers. */
fun UserUtil.saveUserLocally(basicInfo: UserBasicInformation, userInfo: UserInfo) {
    sharedPref.putString("user_id", userInfo.id?.toString().orEmpty())
    val profile = basicInfo.toProfile().copy(ssoUserId = userInfo.id?.toString(), whitelist = userInfo.whitelistStatus?.toString())
    updateUserState(userInfoStateFlow.value.copy(profile = profile, isLoggedIn = true))
}

/** The reactivated user is signed in: on to home, as after a login. */
fun UserBannedScreenViewModel.handleGetUserDetails(state: UserBannedScreenUiModel) {
    setState(StickyState.Success(state.copy(canActivate = true)))
    emitLooseState(LooseState.Navigation(NavRoutes.HomeNav.Home, NavRoutes.HomeNav))
}
