/*
 * Immutable state of the confirm-password screen. The view model swaps in changed copies, and the
 * screen content reads the password, loading states, error info and dialog flag from it.
 */
package com.cytario.auth.presentation.login.screen.confirm_password

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

internal data class LoginConfirmPasswordScreenUiModel(
    val buttonViewState: ViewState,
    val password: String,
    val passwordFieldsState: ViewState,
    val passwordInfoType: InfoType?,
    val showConfirmPasswordChangeDialog: Boolean,
    val supportButtonState: ViewState
) : UiModel
