/*
 * Defines the closed set of user intents that the download-authenticator screen sends to its view
 * model's reduceState.
 */
package com.cytario.security.presentation.pages.download_google_auth

import com.cytario.core.ui.viewmodel.UiAction

sealed class DownloadGoogleAuthAction : UiAction {

    data object NavigateBack : DownloadGoogleAuthAction()

    data object OpenGoogleAuthApp : DownloadGoogleAuthAction()

    data object NavigateToGoogleSupportCodeScreen : DownloadGoogleAuthAction()
}
