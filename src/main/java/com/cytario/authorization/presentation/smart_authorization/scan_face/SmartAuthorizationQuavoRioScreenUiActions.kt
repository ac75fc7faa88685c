package com.cytario.authorization.presentation.smart_authorization.scan_face

import com.alpha.livenesssdk.LivenessFragment
import com.cytario.core.ui.viewmodel.UiAction
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Actions the scan-face screen sends to its view model; each case is handled elsewhere, so adding
 * one means handling it there.
 */
sealed interface SmartAuthorizationQuavoRioScreenUiActions : UiAction {
    /**
     * Defaults to true, so the bare constructor marks the screen as initialized.
     */
    data class UpdateHasInitialized(val hasInitialized: Boolean = true) : SmartAuthorizationQuavoRioScreenUiActions

    data object OnRetryClicked : SmartAuthorizationQuavoRioScreenUiActions

    /**
     * Both files are nullable, so a capture that produced no front frame or no gif can still be
     * reported.
     */
    data class SetLivenessData(
        val frontFrame: File?,
        val gif: File?,
        val coroutineContext: CoroutineContext,
    ) : SmartAuthorizationQuavoRioScreenUiActions

    /**
     * The recorded consent video is nullable and may arrive empty.
     */
    data class OnConsentResult(
        val video: File?,
    ) : SmartAuthorizationQuavoRioScreenUiActions

    data object OnLivenessFinished : SmartAuthorizationQuavoRioScreenUiActions

    data object OnConsentFinished : SmartAuthorizationQuavoRioScreenUiActions

    data object OnReCaptureVideo : SmartAuthorizationQuavoRioScreenUiActions

    data object GetUserProfile : SmartAuthorizationQuavoRioScreenUiActions

    data object GetSpeechText : SmartAuthorizationQuavoRioScreenUiActions

    data class ShowWarning(val warning: LivenessFragment.Warning) : SmartAuthorizationQuavoRioScreenUiActions

    data object OnBackPressed : SmartAuthorizationQuavoRioScreenUiActions

    data object ExpandConsentVideoBottomSheet : SmartAuthorizationQuavoRioScreenUiActions

    data object CollapseConsentVideoBottomSheet : SmartAuthorizationQuavoRioScreenUiActions

    data object UploadSelfieImage : SmartAuthorizationQuavoRioScreenUiActions

    data object UploadGif : SmartAuthorizationQuavoRioScreenUiActions

    data object UploadSpeechRecognition : SmartAuthorizationQuavoRioScreenUiActions

    data object PopupToSelectAuthorizationType : SmartAuthorizationQuavoRioScreenUiActions
}
