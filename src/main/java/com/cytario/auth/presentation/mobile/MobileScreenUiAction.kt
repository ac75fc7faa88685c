/*
 * Lists every event the mobile-entry screen sends to MobileScreenViewModel.handleAction. Only
 * OnEnteredMobile and ShowSupportSheet carry data: the typed text, and the Context needed to open
 * support.
 */
package com.cytario.auth.presentation.mobile

import android.content.Context
import com.cytario.core.ui.viewmodel.UiAction

sealed interface MobileScreenUiAction : UiAction {
    data object GetUrls : MobileScreenUiAction
    data object OnCheckMobile : MobileScreenUiAction
    data object OnCheckBonus : MobileScreenUiAction
    data class OnEnteredMobile(val number: String) : MobileScreenUiAction
    data object OnClearMobile : MobileScreenUiAction
    data object GoBack : MobileScreenUiAction
    data class ShowSupportSheet(val context: Context) : MobileScreenUiAction
    data object OnTermsAndConditionsClicked : MobileScreenUiAction
    data object GoToHome : MobileScreenUiAction
    data object HideVpnDialog : MobileScreenUiAction
}
