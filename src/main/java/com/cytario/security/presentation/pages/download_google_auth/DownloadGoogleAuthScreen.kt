/*
 * Binds the Hilt-provided view model to DownloadGoogleAuthContent, passing its state and event
 * flows, the controller from LocalNavController, and reduceState as the action handler.
 */
package com.cytario.security.presentation.pages.download_google_auth

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.cytario.core.navigation.LocalNavController

@Composable
fun DownloadGoogleAuthScreen(
    model: DownloadGoogleAuthViewModel = hiltViewModel()
) {
    DownloadGoogleAuthContent(
        controller = LocalNavController.current,
        state = model.uiState,
        singleEventFlow = model.looseStateFlow,
        sendAction = model::reduceState
    )
}
