/*
 * Immutable snapshot of the set-password screen: the typed password and referral code, their info
 * markers, the referral check result (null while unchecked), the password validation list, and
 * view states for fields, button and support button.
 */
package com.cytario.auth.presentation.register.screen.set_password

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import kotlinx.collections.immutable.PersistentList
import com.cytario.util.common.validation.Validation

data class RegisterSetPasswordScreenUiModel(
    val password: String,
    val referralCode: String,
    val passwordFieldsState: ViewState,
    val passwordInfoType: InfoType?,
    val referralCodeInfoType: InfoType?,
    val showDefaultIcon: Boolean,
    val buttonViewState: ViewState,
    val isReferralCodeValid: Boolean?,
    val passwordValidation: PersistentList<Validation>,
    val supportButtonState: ViewState,
) : UiModel
