/*
 * Lists each user intent the banned-account screen's view model handles: loading details, checking
 * ban status, running the countdown, fetching activation info, activating, declining and going
 * back.
 */
package com.cytario.auth.presentation.user_banned

import com.cytario.core.ui.viewmodel.UiAction

sealed interface UserBannedScreenUiActions : UiAction {
    data object GetUserDetails : UserBannedScreenUiActions

    data object OnBackClicked : UserBannedScreenUiActions

    data object CheckUserBanStatus : UserBannedScreenUiActions

    data object StartTimer : UserBannedScreenUiActions

    data object GetUserActivationInfo : UserBannedScreenUiActions

    data object ActivateAccount : UserBannedScreenUiActions

    data object Decline : UserBannedScreenUiActions
}
