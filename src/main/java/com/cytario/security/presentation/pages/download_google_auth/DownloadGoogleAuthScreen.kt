package com.cytario.security.presentation.pages.download_google_auth

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.cytario.core.navigation.LocalNavResumedState

@Composable
fun DownloadGoogleAuthScreen(
    model: DownloadGoogleAuthViewModel = hiltViewModel()
) {
    // Pulls the nav controller from the composition local, so this screen itself holds no
    // NavHostController and the content can be driven with any state and flow.
    DownloadGoogleAuthContent(
        controller = LocalNavResumedState.current,
        state = model.state,
        singleEventFlow = model.singleEventFlow,
        sendAction = model::reduceState
    )
}
