/*
 * Holds the banned-account screen state: who imposed the ban, whether activation is allowed, the
 * remaining days, hours and minutes, and the activate button's view state.
 */
package com.cytario.auth.presentation.user_banned

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.users.domain.entity.UserBannedBy

data class UserBannedScreenUiModel(
    val userBannedBy: UserBannedBy,
    val canActivate: Boolean,
    val bannedUntilDays: Int,
    val bannedUntilHours: Int,
    val bannedUntilMinutes: Int,
    val activateButtonViewState: ViewState
) : UiModel
