package com.cytario.auth.presentation.user_banned.actionHandlers

import com.cytario.auth.presentation.user_banned.UserBannedScreenUiActions
import com.cytario.auth.presentation.user_banned.UserBannedScreenUiModel
import com.cytario.auth.presentation.user_banned.UserBannedScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.UserBanDetails
import com.cytario.services.sso.users.domain.entity.UserBannedBy
import ir.myter.bit24.R

/**
 * The ban's issuer: 1 an admin (final; the screen shows support's number), 2 the system (the
 * screen waits for the activation info, asked for next).
 */
fun UserBannedScreenViewModel.handleCheckBanStatus(details: UserBanDetails?, state: UserBannedScreenUiModel) {
    when (details?.bannedBy ?: 0) {
        1 -> setState(StickyState.Success(state.copy(userBannedBy = UserBannedBy.ADMIN)))
        2 -> {
            setState(StickyState.Loading(state.copy(userBannedBy = UserBannedBy.SYSTEM)))
            sendAction(UserBannedScreenUiActions.GetUserActivationInfo)
        }
        else -> {
            setState(StickyState.Success(state.copy(activateButtonViewState = ViewState.Content)))
            emitLooseState(LooseState.ShowMessage(isError = true, message = R.string.errorOccurred.toString()))
        }
    }
}

/** A request failed: the activate button is content again and the error's message shows. */
fun UserBannedScreenViewModel.handleRequestError(error: DataResult.Error, state: UserBannedScreenUiModel) {
    setState(StickyState.Success(state.copy(activateButtonViewState = ViewState.Content)))
    emitLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
}
