package com.cytario.auth.presentation.user_banned.actionHandlers

import com.cytario.auth.presentation.user_banned.UserBannedScreenUiActions
import com.cytario.auth.presentation.user_banned.UserBannedScreenViewModel
import com.cytario.core.domain.sharedPref.SharedPref

/**
 * The account is active again: the login's token (the route's activation code) becomes the
 * session, and the user's details are asked for with it.
 */
fun UserBannedScreenViewModel.handleActivateAccount(sharedPref: SharedPref, token: String) {
    sharedPref.saveSession(token, "")
    sendAction(UserBannedScreenUiActions.GetUserDetails)
}
