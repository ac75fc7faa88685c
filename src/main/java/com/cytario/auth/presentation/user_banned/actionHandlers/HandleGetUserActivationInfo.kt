package com.cytario.auth.presentation.user_banned.actionHandlers

import com.cytario.auth.presentation.user_banned.UserBannedScreenUiActions
import com.cytario.auth.presentation.user_banned.UserBannedScreenUiModel
import com.cytario.auth.presentation.user_banned.UserBannedScreenViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.UserActivationInfo

/**
 * The time left until the account may be activated, and whether it may be now (only an explicit
 * true); then the countdown starts.
 */
fun UserBannedScreenViewModel.handleGetUserActivationInfo(info: UserActivationInfo?, state: UserBannedScreenUiModel) {
    setState(
        StickyState.Success(
            state.copy(
                bannedUntilDays = info?.bannedUntilDays ?: 0,
                bannedUntilHours = info?.bannedUntilHours ?: 0,
                bannedUntilMinutes = info?.bannedUntilMinutes ?: 0,
                canActivate = info?.canActivate == true,
            )
        )
    )
    sendAction(UserBannedScreenUiActions.StartTimer)
}
