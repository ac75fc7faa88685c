/*
 * Turns screen actions into updates of a single UI model. The model is read through screenModel
 * and replaced with updateUiModel, and its scanStep marks where the flow stands. Actions chain by
 * sending further actions: SetLivenessData stores the captured files and sends UploadSelfieImage,
 * whose success sends UploadGif, whose success moves to TakingConsentVideo; likewise
 * UploadSpeechRecognition's success sends GetUserProfile, which saves the user state and navigates
 * on. Each upload reads its file from the model with !!, so the action that stores that file must
 * run first. A failed upload sets an Error step that OnRetryClicked maps back to the same upload,
 * and a token error sends the flow back to the type selector.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.alpha.livenesssdk.LivenessFragment
import com.cytario.authorization.presentation.smart_authorization.scan_face.model.ScanStep
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.kyc.smart.domain.usecase.SmartAuthorizationUploadFaceScanGifUseCase
import com.cytario.services.kyc.smart.domain.usecase.SmartAuthorizationUploadSelfieImageUseCase
import com.cytario.services.kyc.smart.domain.usecase.SmartAuthorizationUploadSpeechRecognitionUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationSpeechText
import com.cytario.services.sso.users.domain.usecase.general.GetSmartAuthorizationSpeechTextUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import kotlinx.coroutines.launch
import com.cytario.core.domain.model.UserInfoState
import javax.inject.Inject

/**
 * Drives the face-scan flow: fetch speech text, upload the selfie and the gif, then record and
 * upload the consent video. The model starts as a sticky success with an empty speech text, no
 * files, zero progress and the collapsed sheet, so screenModel can be read before any request
 * finishes.
 */
@HiltViewModel
class SmartAuthorizationScanFaceScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getSpeechTextUseCase: GetSmartAuthorizationSpeechTextUseCase,
    private val uploadSpeechRecognitionUseCase: SmartAuthorizationUploadSpeechRecognitionUseCase,
    private val uploadSelfieImageUseCase: SmartAuthorizationUploadSelfieImageUseCase,
    private val uploadFaceScanGifUseCase: SmartAuthorizationUploadFaceScanGifUseCase,
    private val basicInformationUseCase: GetBasicInformationUseCase,
    private val userInfoUseCase: GetUserInfoUseCase,
    val userUtil: UserUtil
) : BaseViewModel<
        SmartAuthorizationScanFaceScreenUiModel,
        UiState<SmartAuthorizationScanFaceScreenUiModel>,
        SmartAuthorizationScanFaceScreenUiActions
        >(
    StickyState.Success(
        SmartAuthorizationScanFaceScreenUiModel(
            "",
            false,
            null,
            null,
            null,
            0f,
            ScanStep.TakingLiveness,
            false,
            ViewState.Content,
            BottomSheetValue.Collapsed
        )
    )
) {

    // Decoded once from the navigation arguments; its trackingId is the token passed to all three
    // uploads, retries included.
    private val scanFaceRoute = savedStateHandle.toRoute<NavRoutes.Authorization.SmartAuthorizationScanFaceRoute>()

    // A getter, not a stored value: each read returns the current model, so every copy below, even
    // inside a progress callback, builds on the latest state rather than on the model as it was
    // when the action began.
    val screenModel
        get() = currentModel()

    init {
        // The speech text is fetched first, for the consent video that follows the face's bars.
        sendAction(SmartAuthorizationScanFaceScreenUiActions.GetSpeechText)
    }

    // Back, initialization and warnings are handled in this outer when; every other action falls
    // through to the nested when in the else branch.
    override fun handleAction(action: SmartAuthorizationScanFaceScreenUiActions) {

        when (action) {

            SmartAuthorizationScanFaceScreenUiActions.OnBackPressed -> {
                // Sends PopUp(false) through sendLooseState and leaves the model as it is.
                sendLooseState(LooseState.PopUp(false))
            }

            is SmartAuthorizationScanFaceScreenUiActions.UpdateHasInitialized -> {
                // Only ever sets the flag to true; nothing in this class turns it back off.
                updateUiModel(
                    screenModel.copy(hasInitialized = true)
                )
            }

            is SmartAuthorizationScanFaceScreenUiActions.ShowWarning -> {

                // Every warning maps to a message except TOO_SLOW_CONSENT (the recording's time ran
                // out and it stopped), which maps to null and so shows nothing.
                val warningMessage = when (action.warning) {
                    // Because this when is used as a value, it must cover every Warning, so a new
                    // Warning entry needs a branch here before the code compiles.
                    LivenessFragment.Warning.NO_FACE -> R.string.noFaceError
                    LivenessFragment.Warning.FACE_TOO_FAR -> R.string.faceTooFar
                    LivenessFragment.Warning.FACE_OUT -> R.string.faceOutError
                    LivenessFragment.Warning.FACE_TOO_CLOSE -> R.string.faceTooClose
                    LivenessFragment.Warning.LOW_LIGHT -> R.string.lowLight
                    LivenessFragment.Warning.TOO_FAST_CONSENT -> R.string.tooFastConsent
                    LivenessFragment.Warning.TOO_SLOW_CONSENT -> null
                    LivenessFragment.Warning.CAMERA_PERMISSION_DENIED -> R.string.cameraPermissionDenied
                    LivenessFragment.Warning.AUDIO_PERMISSION_DENIED -> R.string.audioPermissionDenied
                    LivenessFragment.Warning.CONSENT_FILE_STORE_ERROR -> R.string.consentFileStoreError
                }

                warningMessage?.let {
                    // The message is sent with sendLooseState as an error and is never stored in
                    // screenModel.
                    sendLooseState(LooseState.ShowMessage(message = it.toString(), isError = true))
                }
            }

            else -> {
                // Its own else ignores the actions the outer when already handled, along with any
                // action not listed here.
                when (action) {
                    //********************************** Get Speech Text **********************************//
                    SmartAuthorizationScanFaceScreenUiActions.GetSpeechText -> {

                        // The button shows Processing while the text loads; a failure restores
                        // the button, shows the error and leaves the step at TakingLiveness.
                        collectFlow(
                            getSpeechTextUseCase(),
                            action = action,
                            showLoading = false,
                            onLoading = { updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Loading)) },
                            onError = {
                                updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Content))
                                sendLooseState(LooseState.ShowMessage(message = it.message.orEmpty(), isError = true))
                            },
                        ) { speechResult ->
                            updateUiModel(
                                screenModel.copy(
                                    uploadVideoButtonState = ViewState.Content,
                                    speechText = (speechResult.data as SmartAuthorizationSpeechText?)?.text.orEmpty()
                                )
                            )
                        }
                    }

                    //********************************** Consent Video **********************************//
                    SmartAuthorizationScanFaceScreenUiActions.OnConsentFinished -> {
                        // Only moves the step; no upload starts until UploadSpeechRecognition is
                        // sent, and that upload's loading callback sets this same step again.
                        updateUiModel(
                            screenModel.copy(
                                scanStep = ScanStep.UploadingConsentVideo
                            )
                        )
                    }

                    is SmartAuthorizationScanFaceScreenUiActions.OnConsentResult -> {
                        // Keeps the recorded video in the model, where UploadSpeechRecognition
                        // reads it, so this result must arrive before that upload is sent.
                        updateUiModel(
                            screenModel.copy(
                                speechRecognition = action.video,
                                scanStep = ScanStep.PreviewConsentVideo
                            )
                        )
                    }

                    is SmartAuthorizationScanFaceScreenUiActions.OnReCaptureVideo -> {
                        // With the video dropped, an UploadSpeechRecognition sent before the next
                        // OnConsentResult would throw on the missing file.
                        updateUiModel(
                            screenModel.copy(
                                speechRecognition = null,
                                scanStep = ScanStep.TakingConsentVideo
                            )
                        )
                    }

                    // Throws if no consent video was recorded. The upload fills the whole bar, and
                    // success loads the profile.
                    SmartAuthorizationScanFaceScreenUiActions.UploadSpeechRecognition -> {
                        /**
                         *  Upload speech recognition video
                         * */
                        collectFlow(
                            uploadSpeechRecognitionUseCase(speechRecognitionVideo = screenModel.speechRecognition!!, token = scanFaceRoute.trackingId) { sent, total ->
                                updateUiModel(screenModel.copy(uploadProgress = if (total > 0) sent.toFloat() / total else 0f))
                            },
                            action = action,
                            showLoading = false,
                            onLoading = { updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Loading, uploadProgress = 0f, scanStep = ScanStep.UploadingConsentVideo)) },
                            onError = {
                                expiredTokenPopsUp(it)
                                updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Content, scanStep = ScanStep.ErrorUploadingConsentVideo))
                            },
                        ) {
                            // The step stays UploadingConsentVideo here and becomes DoneUploading
                            // only in GetUserProfile's result block. This upload's bar is sent
                            // over total, for example 3 of 4 parts gives 0.75, and it stays at 0
                            // while total is 0.
                            updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Content))
                            sendAction(SmartAuthorizationScanFaceScreenUiActions.GetUserProfile)
                        }
                    }

                    //********************************** Take Selfie **********************************//
                    SmartAuthorizationScanFaceScreenUiActions.OnLivenessFinished -> {
                        // Only moves the step; the selfie upload itself is started by
                        // SetLivenessData.
                        updateUiModel(
                            screenModel.copy(
                                scanStep = ScanStep.UploadingSelfie
                            )
                        )
                    }

                    //********************************** Set Liveness Data **********************************//
                    is SmartAuthorizationScanFaceScreenUiActions.SetLivenessData -> {

                        // Both files are kept in the model because the selfie and gif uploads, and
                        // their retries, read them from here with !!, so a retry resends the same
                        // capture.
                        updateUiModel(
                            screenModel.copy(
                                selfieImage = action.frontFrame,
                                gif = action.gif
                            )
                        )

                        // The gif is uploaded once the selfie's upload has succeeded.
                        sendAction(
                            SmartAuthorizationScanFaceScreenUiActions.UploadSelfieImage
                        )
                    }

                    //********************************** Upload Selfie **********************************//
                    is SmartAuthorizationScanFaceScreenUiActions.UploadSelfieImage -> {
                        /**
                         *  upload selfie image, the first half of the upload progress
                         *  update progress in the screen model
                         * */
                        collectFlow(
                            uploadSelfieImageUseCase(faceSelfieImage = screenModel.selfieImage!!, token = scanFaceRoute.trackingId) { sent, total ->
                                updateUiModel(screenModel.copy(uploadProgress = (if (total > 0) sent.toFloat() / total else 0f) * .5f))
                            },
                            action = action,
                            showLoading = false,
                            onLoading = { updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Loading, uploadProgress = 0f, scanStep = ScanStep.UploadingSelfie)) },
                            onError = {
                                expiredTokenPopsUp(it)
                                updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Content, scanStep = ScanStep.ErrorUploadingSelfie))
                            },
                        ) {
                            // Selfie progress fills the first half of the bar: 1 of 2 parts sent
                            // gives 0.5 × 0.5 = 0.25. On success the bar is set to exactly 0.5,
                            // whatever the last callback reported, and then the gif upload is
                            // sent. A selfie failure leaves the bar where it stopped.
                            updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Content, uploadProgress = .5f, scanStep = ScanStep.UploadingGif))
                            // Gif progress maps onto 0.5 to 1: 1 of 4 parts gives 0.5 + 0.25 × 0.5
                            // = 0.625. A gif failure drops the bar to 0 with ErrorUploadingGif,
                            // and a retry's loading callback puts it back at 0.5.
                            sendAction(SmartAuthorizationScanFaceScreenUiActions.UploadGif)
                        }

                    }

                    //********************************** Upload GIf **********************************//
                    is SmartAuthorizationScanFaceScreenUiActions.UploadGif -> {
                        /**
                         *  upload gif file, the second half of the upload progress
                         *  update progress in the screen model
                         * */
                        collectFlow(
                            uploadFaceScanGifUseCase(faceGifImage = screenModel.gif!!, token = scanFaceRoute.trackingId) { sent, total ->
                                updateUiModel(screenModel.copy(uploadProgress = .5f + ((if (total > 0) sent.toFloat() / total else 0f) * .5f)))
                            },
                            action = action,
                            showLoading = false,
                            onLoading = { updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Loading, uploadProgress = .5f, scanStep = ScanStep.UploadingGif)) },
                            onError = {
                                expiredTokenPopsUp(it)
                                updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Content, uploadProgress = 0f, scanStep = ScanStep.ErrorUploadingGif))
                            },
                        ) {
                            // The consent video is recorded next, its upload on a bar of its own.
                            updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Content, uploadProgress = 0f, scanStep = ScanStep.TakingConsentVideo))
                        }
                    }

                    //********************************** Get User Profile **********************************//
                    is SmartAuthorizationScanFaceScreenUiActions.GetUserProfile -> {
                        // Each CollectTask wraps one use case; its model is read in the result
                        // block below to build the saved profile.
                        val basicInfoCollectTask =
                            CollectTask { basicInformationUseCase() }


                        val userInfoCollectTask =
                            CollectTask { userInfoUseCase() }

                        // Both requests run under this one action; the result block reads each
                        // task's model, and either may be null.
                        collectParallel(
                            basicInfoCollectTask,
                            userInfoCollectTask,
                            action = action,
                        ) {
                            // Sets the final step before the user state is saved and the
                            // navigation is sent.
                            updateUiModel(screenModel.copy(uploadVideoButtonState = ViewState.Content, scanStep = ScanStep.DoneUploading))
                            // The user's new status is saved before the done screen opens, home
                            // staying below it (AuthorizationSuccessCallback's kind 0).
                            val profile = basicInfoCollectTask.model?.toProfile()?.let { p ->
                                p.copy(ssoUserId = userInfoCollectTask.model?.id?.toString())
                            }
                            // If basic information gave no model, the profile is null. If user
                            // information gave none, ssoUserId is null while the rest of the
                            // profile stands.
                            userUtil.updateUserState(UserInfoState(profile, true))
                            sendLooseState(LooseState.Navigation(route = NavRoutes.Authorization.SuccessfulAuthorizationScreen, popUpTo = NavRoutes.HomeNav))
                        }
                    }

                    /**
                     *  ************************************* bottom sheet action ********************************
                     * */
                    SmartAuthorizationScanFaceScreenUiActions.CollapseConsentVideoBottomSheet -> {
                        // Runs as a coroutine on viewModelScope. The two updates are kept separate
                        // so that SheetValueFilter already sees canCollapseConsentVideoBottomSheet
                        // as true when the sheet value turns to Collapsed.
                        viewModelScope.launch {
                            // allow the sheet to collapse before updating its value
                            updateUiModel(
                                screenModel.copy(
                                    canCollapseConsentVideoBottomSheet = true
                                )
                            )
                            // The collapse permission is never reset to false in this class, so
                            // once granted it also holds for every later collapse.
                            updateUiModel(
                                screenModel.copy(
                                    consentVideoBottomSheetValue = BottomSheetValue.Collapsed
                                )
                            )
                        }
                    }

                    // Only the sheet value changes; SheetValueFilter lets every value other than
                    // Collapsed through, so expanding needs no flag.
                    SmartAuthorizationScanFaceScreenUiActions.ExpandConsentVideoBottomSheet -> {
                        updateUiModel(
                            screenModel.copy(
                                consentVideoBottomSheetValue = BottomSheetValue.Expanded
                            )
                        )
                    }

                    is SmartAuthorizationScanFaceScreenUiActions.OnRetryClicked -> {
                        // Retry follows the current step: each error step resends the upload that
                        // failed, with the files and token already stored. Any other step, for
                        // example TakingConsentVideo, makes retry do nothing.
                        when (screenModel.scanStep) {
                            ScanStep.ErrorUploadingSelfie ->
                                sendAction(SmartAuthorizationScanFaceScreenUiActions.UploadSelfieImage)

                            ScanStep.ErrorUploadingGif ->
                                sendAction(SmartAuthorizationScanFaceScreenUiActions.UploadGif)

                            ScanStep.ErrorUploadingConsentVideo ->
                                sendAction(SmartAuthorizationScanFaceScreenUiActions.UploadSpeechRecognition)

                            else -> {}
                        }
                    }

                    is SmartAuthorizationScanFaceScreenUiActions.OnBackPressed -> {
                        sendLooseState(LooseState.PopUp(false))
                    }

                    is SmartAuthorizationScanFaceScreenUiActions.PopupToSelectAuthorizationType -> {
                        // Sent with popUpTo equal to the route itself and inclusive set;
                        // expiredTokenPopsUp reaches this branch on a token error.
                        sendLooseState(
                            LooseState.Navigation(
                                route = NavRoutes.Authorization.AuthorizationNavigation,
                                popUpTo = NavRoutes.Authorization.AuthorizationNavigation,
                                inclusive = true
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // An upload refused for its token (another ID card upload since, or none): the verification
    // starts again from the type selector.
    private fun expiredTokenPopsUp(error: DataResult.Error) {
        // A null error list counts as empty, so nothing is sent. Any entry keyed "token" sends
        // PopupToSelectAuthorizationType, and each caller still sets its Error step after this
        // call returns.
        if (error.errors.orEmpty().any { it.key == "token" }) sendAction(SmartAuthorizationScanFaceScreenUiActions.PopupToSelectAuthorizationType)
    }
}
