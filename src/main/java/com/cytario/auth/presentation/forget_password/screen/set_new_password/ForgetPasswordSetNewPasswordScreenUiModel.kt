/*
 * Holds the whole visible state of the set-new-password screen as one immutable value, so the view
 * model replaces it through copy rather than changing fields.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import kotlinx.collections.immutable.PersistentList
import com.cytario.util.common.validation.Validation

/**
 * Each of the two password fields carries its own ViewState and nullable InfoType.
 */
data class ForgetPasswordSetNewPasswordScreenUiModel(
    val buttonViewState: ViewState,
    val password: String,
    val confirmPassword: String,
    val passwordFieldsState: ViewState,
    val passwordInfoType: InfoType?,
    val showDefaultIcon: Boolean,
    val passwordValidation: PersistentList<Validation>,
    val confirmPasswordFieldsState: ViewState,
    val confirmPasswordInfoType: InfoType?,
    val supportButtonState: ViewState,
) : UiModel
