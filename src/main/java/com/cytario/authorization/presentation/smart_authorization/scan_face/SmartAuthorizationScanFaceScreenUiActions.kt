/*
 * Declares the events the face scan's view model takes. The screen sends most of them through
 * sendAction, and the liveness fragment sends its results through ScanFaceListener.onAction, as
 * FinishRunnable does with OnConsentFinished after stopping the recording. The data objects carry
 * no payload.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face

import com.alpha.livenesssdk.LivenessFragment
import com.cytario.core.ui.viewmodel.UiAction
import java.io.File
import kotlin.coroutines.CoroutineContext

sealed interface SmartAuthorizationScanFaceScreenUiActions : UiAction {
    /**
     * hasInitialized defaults to true, so UpdateHasInitialized() with no argument reports that
     * initialization is done.
     */
    data class UpdateHasInitialized(val hasInitialized: Boolean = true) : SmartAuthorizationScanFaceScreenUiActions

    data object OnRetryClicked : SmartAuthorizationScanFaceScreenUiActions

    /**
     * Both files may be null. As a data class it also compares coroutineContext, so two events
     * with the same files but different contexts are not equal.
     */
    data class SetLivenessData(
        val frontFrame: File?,
        val gif: File?,
        val coroutineContext: CoroutineContext,
    ) : SmartAuthorizationScanFaceScreenUiActions

    data class OnConsentResult(
        val video: File?,
    ) : SmartAuthorizationScanFaceScreenUiActions

    data object OnLivenessFinished : SmartAuthorizationScanFaceScreenUiActions

    data object OnConsentFinished : SmartAuthorizationScanFaceScreenUiActions

    data object OnReCaptureVideo : SmartAuthorizationScanFaceScreenUiActions

    data object GetUserProfile : SmartAuthorizationScanFaceScreenUiActions

    data object GetSpeechText : SmartAuthorizationScanFaceScreenUiActions

    /**
     * LivenessContent's listener builds this from each warning the fragment reports.
     */
    data class ShowWarning(val warning: LivenessFragment.Warning) : SmartAuthorizationScanFaceScreenUiActions

    data object OnBackPressed : SmartAuthorizationScanFaceScreenUiActions

    data object ExpandConsentVideoBottomSheet : SmartAuthorizationScanFaceScreenUiActions

    data object CollapseConsentVideoBottomSheet : SmartAuthorizationScanFaceScreenUiActions

    data object UploadSelfieImage : SmartAuthorizationScanFaceScreenUiActions

    data object UploadGif : SmartAuthorizationScanFaceScreenUiActions

    data object UploadSpeechRecognition : SmartAuthorizationScanFaceScreenUiActions

    data object PopupToSelectAuthorizationType : SmartAuthorizationScanFaceScreenUiActions
}
