/*
 * Chooses the confirmation content composable for a single two-factor option. The constructor
 * holds the shared UI model, the action callback, the contact texts, the verification flags and
 * the loading flag. Each call with a TwoFaOption renders the matching mobile, email or
 * authenticator content from those values.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import androidx.compose.runtime.Composable
import com.cytario.core.ui.viewmodel.UiAction

class TwoFaOptionContent(
    val uiModel: LoginTwoFaConfirmationScreenUiModel,
    val onAction: (UiAction) -> Unit,
    val emailText: String,
    val isEmailVerified: Boolean,
    val isPhoneVerified: Boolean,
    val phoneText: String?,
    val isLoading: Boolean,
) {
    @Composable
    operator fun invoke(it: TwoFaOption) {
        when (it) {
            TwoFaOption.MOBILE -> {
                MobileConfirmationContent(
                    uiModel = uiModel,
                    onAction = onAction,
                    mobile = emailText,
                    mobileConfirmed = isEmailVerified,
                    authenticatorConfirmed = isPhoneVerified,
                )
            }

            TwoFaOption.EMAIL -> {
                EmailConfirmationContent(
                    uiModel = uiModel,
                    onAction = onAction,
                    emailText = phoneText.orEmpty(),
                    isLoading = isLoading,
                    isMobileConfirmed = isPhoneVerified,
                )
            }

            TwoFaOption.AUTHENTICATOR -> {
                // Authenticator content takes no contact text, only the loading flag and the
                // email-verified flag.
                AuthenticatorConfirmationContent(
                    uiModel = uiModel,
                    onAction = onAction,
                    isLoading = isLoading,
                    isEmailConfirmed = isEmailVerified,
                )
            }
        }
    }
}
