/*
 * Handles actions for the download-authenticator screen, which has no changing data: the state
 * starts and stays a Success holding DownloadGoogleAuthModel. Each action either emits a one-shot
 * LooseState or calls openGoogleAuthApp on the injected application context.
 */
package com.cytario.security.presentation.pages.download_google_auth

import android.content.Context
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class DownloadGoogleAuthViewModel @Inject constructor(@ApplicationContext private val context: Context) :
    BaseViewModel<
        DownloadGoogleAuthModel,
        UiState<DownloadGoogleAuthModel>,
        DownloadGoogleAuthAction>(
        initialState = StickyState.Success(DownloadGoogleAuthModel)
    ) {
    /**
     * The when covers every subclass of the sealed action type, so any new action needs its own
     * branch here.
     */
    override fun reduceState(action: DownloadGoogleAuthAction) {
        when (action) {
            DownloadGoogleAuthAction.NavigateBack -> {
                emitLooseState(LooseState.PopUp(false))
            }
            DownloadGoogleAuthAction.OpenGoogleAuthApp -> {
                context.openGoogleAuthApp()
            }
            DownloadGoogleAuthAction.NavigateToGoogleSupportCodeScreen -> {
                // Navigation is emitted as a loose event for the screen to act on, since this view
                // model holds no NavController.
                emitLooseState(LooseState.Navigation(NavRoutes.SecuritySettings.GetGoogleSupportCode()))
            }
        }
}
}
