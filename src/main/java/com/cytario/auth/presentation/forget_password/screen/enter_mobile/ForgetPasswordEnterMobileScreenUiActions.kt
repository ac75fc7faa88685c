/*
 * Lists each user intent the enter-mobile screen sends to its view model.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile

import android.content.Context
import com.cytario.core.ui.viewmodel.UiAction

internal sealed interface ForgetPasswordEnterMobileScreenUiActions : UiAction {
    data object OnCheckMobile : ForgetPasswordEnterMobileScreenUiActions
    data class OnEnteredMobile(val mobile: String) : ForgetPasswordEnterMobileScreenUiActions
    data object OnBackClicked : ForgetPasswordEnterMobileScreenUiActions
    /**
     * Carries the caller's Context, which the screen reads from LocalContext.
     */
    data class ShowSupportSheet(val context: Context) : ForgetPasswordEnterMobileScreenUiActions
}
