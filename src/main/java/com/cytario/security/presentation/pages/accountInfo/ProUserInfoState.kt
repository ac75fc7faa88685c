/*
 * Holds the professional user's info, which may be null, together with the screen's view state.
 */
package com.cytario.security.presentation.pages.accountInfo

import com.cytario.core.ui.component.ViewState
import com.cytario.services.pro.user.domain.entity.ProUserInfo

data class ProUserInfoState(
    val userConfig: ProUserInfo?,
    val viewState: ViewState
)
