package com.cytario.core.presentation

import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.domain.StateType
import com.cytario.core.ui.component.ViewState
import ir.myter.bit24.R

/**
 * Screen state for the Google, email and SMS login confirmations (each on or off, with the view
 * state of its switch); items are the rows in their order, and title is a string resource id.
 */
data class SecurityActionsState(
    val title: Int = R.string.enterUserAccount,
    val stateType: StateType = StateType.Login,
    val googleState: Boolean = false,
    val emailState: Boolean = false,
    val items: List<SecuritySettingMenuType> = listOf(SecuritySettingMenuType.Sms, SecuritySettingMenuType.Email, SecuritySettingMenuType.Google),
    val smsState: Boolean = false,
    val googleViewState: ViewState = ViewState.Content,
    val emailViewState: ViewState = ViewState.Content,
    val smsViewState: ViewState = ViewState.Content
)
