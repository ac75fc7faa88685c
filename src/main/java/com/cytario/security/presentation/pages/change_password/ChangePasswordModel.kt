/*
 * Holds the change-password form's state: the three typed passwords, an optional error under each
 * field, the submit button's state, whether the new password field has focus, and the rules the
 * new password must meet.
 */
package com.cytario.security.presentation.pages.change_password

import com.cytario.auth.presentation.AuthenticationConstants
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.util.common.validation.Validation
import kotlinx.collections.immutable.PersistentList

/**
 * The defaults describe an empty form with no errors; a null description means the field shows no
 * message.
 */
data class ChangePasswordModel(
    val currentPassword: String = "",
    val newPassword: String = "",
    val reNewPassword: String = "",
    val buttonState: ViewState = ViewState.Content,
    val passwordDescription: InfoType? = null,
    val newPasswordDescription: InfoType? = null,
    val reNewPasswordDescription: InfoType? = null,
    val isPasswordFieldFocused: Boolean = false,
    val validationList: PersistentList<Validation> = AuthenticationConstants.validationRules
) : UiModel
