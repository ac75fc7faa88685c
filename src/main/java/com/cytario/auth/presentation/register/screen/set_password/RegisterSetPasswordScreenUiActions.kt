/*
 * Lists each input the set-password screen sends to its view model: text edits, the referral
 * check, submitting the password, going back and opening support. SetPassword and
 * OnShowSupportSheet carry the caller's Context.
 */
package com.cytario.auth.presentation.register.screen.set_password

import android.content.Context
import com.cytario.core.ui.viewmodel.UiAction

sealed interface RegisterSetPasswordScreenUiActions : UiAction {
    data class OnPasswordChanged(val password: String) : RegisterSetPasswordScreenUiActions
    data class OnReferralCodeChanged(val referralCode: String) : RegisterSetPasswordScreenUiActions
    data class OnShowSupportSheet(val context: Context) : RegisterSetPasswordScreenUiActions
    data object CheckReferralCode : RegisterSetPasswordScreenUiActions
    data class SetPassword(val context: Context) : RegisterSetPasswordScreenUiActions
    data object OnBackClicked : RegisterSetPasswordScreenUiActions
}
