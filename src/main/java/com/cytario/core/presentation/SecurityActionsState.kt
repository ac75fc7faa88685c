package com.cytario.core.presentation

import com.cytario.core.domain.StateType
import com.cytario.core.ui.component.ViewState
import ir.myter.bit24.R

/**
 * Screen state for the Google, email and SMS security actions; items may hold null entries, and
 * title is a string resource id.
 */
data class SecurityActionsState(
    val title: Int = R.string.enterUserAccount,
    val stateType: StateType = StateType.Login,
    val googleState: Boolean,
    val emailState: Boolean,
    val items: List<SecurityActionData?>,
    val smsState: Boolean,
    val googleViewState: ViewState,
    val emailViewState: ViewState,
    val smsViewState: ViewState
)
