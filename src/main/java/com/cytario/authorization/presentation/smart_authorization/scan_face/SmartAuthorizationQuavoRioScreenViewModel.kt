package com.cytario.authorization.presentation.smart_authorization.scan_face

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.alpha.livenesssdk.LivenessFragment
import com.cytario.authorization.presentation.smart_authorization.scan_face.model.ScanStep
import com.cytario.core.domain.util.UserUtil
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
import com.cytario.services.sso.users.domain.usecase.general.GetSmartAuthorizationSpeechTextUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import kotlinx.coroutines.launch
import quavorio.AuthorizationSuccessCallback
import javax.inject.Inject

/**
 * Drives the face-scan flow: fetch speech text, record and upload the consent video, then upload
 * the selfie and the gif. The model starts as a sticky success with an empty speech text, no
 * files, zero progress and the collapsed sheet, so screenModel can be read before any request
 * finishes.
 */
@HiltViewModel
class SmartAuthorizationQuavoRioScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getSpeechTextUseCase: GetSmartAuthorizationSpeechTextUseCase,
    private val uploadSpeechRecognitionUseCase: SmartAuthorizationUploadSpeechRecognitionUseCase,
    private val uploadSelfieImageUseCase: SmartAuthorizationUploadSelfieImageUseCase,
    private val uploadFaceScanGifUseCase: SmartAuthorizationUploadFaceScanGifUseCase,
    private val basicInformationUseCase: GetBasicInformationUseCase,
    private val userInfoUseCase: GetUserInfoUseCase,
    val userUtil: UserUtil
) : BaseViewModel<
        SmartAuthorizationQuavoRioScreenUiModel,
        UiState<SmartAuthorizationQuavoRioScreenUiModel>,
        SmartAuthorizationQuavoRioScreenUiActions
        >(
    StickyState.Success(
        SmartAuthorizationQuavoRioScreenUiModel(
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

    // Reads the typed route arguments from the saved state; every upload sends its trackingId, so
    // the screen must be opened through this route.
    private val quavoRioRoute = savedStateHandle.toRoute<NavRoutes.Authorization.SmartAuthorizationQuavoRioRoute>()

    // Throws when the state is not a success; every reducer here keeps the state sticky-success,
    // which this getter relies on.
    val screenModel
        get() = state.value.asSuccess()!!

    init {
        // Fetching the speech text first is what moves the step from TakingLiveness to
        // TakingConsentVideo.
        sendAction(SmartAuthorizationQuavoRioScreenUiActions.GetSpeechText)
    }

    override fun handleAction(action: SmartAuthorizationQuavoRioScreenUiActions) {

        when (action) {

            SmartAuthorizationQuavoRioScreenUiActions.OnBackPressed -> {
                // Back press is handled here and again in the inner when; this branch matches
                // first, so the inner one is never reached.
                sendEffect(LooseState.PopUp(false))
            }

            is SmartAuthorizationQuavoRioScreenUiActions.UpdateHasInitialized -> {
                updateScreenModel(
                    screenModel.copy(hasInitialized = true)
                )
            }

            is SmartAuthorizationQuavoRioScreenUiActions.ShowWarning -> {

                // Every warning maps to a message except Error, which maps to null and so shows
                // nothing.
                val warningMessage = when (action.warning) {
                    LivenessFragment.Warning.CoverFace -> R.string.noFaceError
                    LivenessFragment.Warning.TooFarAway -> R.string.faceTooFar
                    LivenessFragment.Warning.CenterFace -> R.string.faceOutError
                    LivenessFragment.Warning.TooCloseToCamera -> R.string.faceTooClose
                    LivenessFragment.Warning.LowLight -> R.string.lowLight
                    LivenessFragment.Warning.TooFastBlinking -> R.string.tooFastConsent
                    LivenessFragment.Warning.Error -> null
                    LivenessFragment.Warning.CameraPermissionDenied -> R.string.cameraPermissionDenied
                    LivenessFragment.Warning.MicPermissionDenied -> R.string.audioPermissionDenied
                    LivenessFragment.Warning.ConsentVideoStoringError -> R.string.consentFileStoreError
                }

                warningMessage?.let {
                    // The resource id is sent as its number in text form, so the receiver must
                    // turn it back into a string resource.
                    sendEffect(LooseState.ShowMessage(message = it.toString(), isError = true))
                }
            }

            else -> {
                // Actions not matched above land here; its own else ignores anything unlisted.
                when (action) {
                    //********************************** Get Speech Text **********************************//
                    SmartAuthorizationQuavoRioScreenUiActions.GetSpeechText -> {

                        // The button shows Processing while the text loads; no error reducer is
                        // given, so a failure leaves the step at TakingLiveness.
                        sendRequest(
                            request = getSpeechTextUseCase(),
                            action = action,
                            stateProvider = {
                                val currentState = state.value

                                currentState.copySuccess(
                                    reducer = { currentModel ->
                                        currentModel.copy(
                                            uploadVideoButtonState = ViewState.Processing
                                        )
                                    }).toStickyState()
                            },
                            successReducer = { currentModel, speechResult ->
                                currentModel.copy(
                                    uploadVideoButtonState = ViewState.Content,
                                    scanStep = ScanStep.TakingConsentVideo,
                                    speechText = speechResult
                                )
                            }
                        )
                    }

                    //********************************** Consent Video **********************************//
                    SmartAuthorizationQuavoRioScreenUiActions.OnConsentFinished -> {
                        // This only sets the step; the recorded file comes in through
                        // OnConsentResult.
                        updateScreenModel(
                            screenModel.copy(
                                scanStep = ScanStep.UploadingConsentVideo
                            )
                        )
                    }

                    is SmartAuthorizationQuavoRioScreenUiActions.OnConsentResult -> {
                        // Keeps the recorded file for upload and moves to preview, where the user
                        // may upload or recapture.
                        updateScreenModel(
                            screenModel.copy(
                                speechRecognition = action.video,
                                scanStep = ScanStep.PreviewConsentVideo
                            )
                        )
                    }

                    is SmartAuthorizationQuavoRioScreenUiActions.OnReCaptureVideo -> {
                        // Clears the file so an old recording can never be uploaded after a
                        // recapture.
                        updateScreenModel(
                            screenModel.copy(
                                speechRecognition = null,
                                scanStep = ScanStep.TakingConsentVideo
                            )
                        )
                    }

                    // Throws if no consent video was recorded. The upload fills 0 to 60 percent of
                    // the bar, e.g. progress 0.5 gives 0.3, and success jumps to 0.7 before the
                    // selfie step.
                    SmartAuthorizationQuavoRioScreenUiActions.UploadSpeechRecognition -> {
                        /**
                         *  Upload speech recognition video
                         * */
                        sendRequest(
                            request = uploadSpeechRecognitionUseCase(
                                file = screenModel.speechRecognition!!,
                                trackingId = quavoRioRoute.trackingId,
                                progressCallback = { progress ->
                                    updateScreenModel(
                                        screenModel.copy(
                                            uploadProgress = progress * .6f
                                        )
                                    )
                                }
                            ),
                            action = action,
                            stateProvider = {
                                val currentState = state.value

                                currentState.copySuccess(reducer = { screenModel ->
                                    screenModel.copy(
                                        uploadVideoButtonState = ViewState.Processing,
                                        scanStep = ScanStep.UploadingConsentVideo
                                    )
                                }).toStickyState()
                            },
                            successReducer = { currentModel, data ->
                                currentModel.copy(
                                    uploadVideoButtonState = ViewState.Content,
                                    uploadProgress = .7f,
                                    scanStep = ScanStep.TakingGif
                                )
                            },
                            errorReducer = { currentModel, errorMessage ->
                                currentModel.copy(
                                    uploadVideoButtonState = ViewState.Content,
                                    scanStep = ScanStep.ErrorUploadingConsentVideo
                                )
                            }
                        )
                    }

                    //********************************** Take Selfie **********************************//
                    SmartAuthorizationQuavoRioScreenUiActions.OnLivenessFinished -> {
                        // Only marks the step; the upload starts when SetLivenessData brings the
                        // frames.
                        updateScreenModel(
                            screenModel.copy(
                                scanStep = ScanStep.UploadingSelfie
                            )
                        )
                    }

                    //********************************** Set Liveness Data **********************************//
                    is SmartAuthorizationQuavoRioScreenUiActions.SetLivenessData -> {

                        // Both files must be stored before the upload action below, because the
                        // upload reads the selfie from screenModel and a retry later reads both.
                        updateScreenModel(
                            screenModel.copy(
                                selfieImage = action.frontFrame,
                                gif = action.gif
                            )
                        )

                        // Moving to the gif step does not upload the gif by itself; UploadGif has
                        // to be sent separately.
                        sendAction(
                            SmartAuthorizationQuavoRioScreenUiActions.UploadSelfieImage
                        )
                    }

                    //********************************** Upload Selfie **********************************//
                    is SmartAuthorizationQuavoRioScreenUiActions.UploadSelfieImage -> {
                        /**
                         *  upload selfie image and step on upload progress 70%
                         *  update progress in the screen model
                         * */
                        sendRequest(
                            request = uploadSelfieImageUseCase(
                                file = screenModel.selfieImage!!,
                                trackingId = quavoRioRoute.trackingId,
                                progressCallback = { progress ->
                                    updateScreenModel(
                                        screenModel.copy(
                                            uploadProgress = .7f + (progress * .1f)
                                        )
                                    )
                                }
                            ),
                            action = action,
                            stateProvider = {
                                val currentState = state.value

                                currentState.copySuccess(reducer = { screenModel ->
                                    screenModel.copy(
                                        uploadVideoButtonState = ViewState.Processing,
                                        scanStep = ScanStep.UploadingSelfie
                                    )
                                }
                                ).toStickyState()
                            },
                            successReducer = { currentModel, _ ->
                                currentModel.copy(
                                    uploadVideoButtonState = ViewState.Content,
                                    uploadProgress = .8f,
                                    scanStep = ScanStep.UploadingGif
                                )
                            },
                            errorReducer = { currentModel, errorMessage ->
                                currentModel.copy(
                                    uploadVideoButtonState = ViewState.Content,
                                    scanStep = ScanStep.ErrorUploadingSelfie
                                )
                            }


                        )

                    }

                    //********************************** Upload GIf **********************************//
                    is SmartAuthorizationQuavoRioScreenUiActions.UploadGif -> {
                        /**
                         *  upload gif file and step on upload progress 80%
                         *  update progress in the screen model
                         * */
                        sendRequest(
                            request = uploadFaceScanGifUseCase(
                                file = screenModel.gif!!,
                                trackingId = quavoRioRoute.trackingId,
                                progressCallback = { progress ->
                                    updateScreenModel(
                                        screenModel.copy(
                                            uploadProgress = .8f + (progress * .2f)
                                        )
                                    )
                                }
                            ),
                            action = action,
                            stateProvider = {
                                val currentState = state.value

                                currentState.copySuccess(
                                    reducer = {
                                        it.copy(
                                            uploadVideoButtonState = ViewState.Processing,
                                            uploadProgress = .9f,
                                            scanStep = ScanStep.UploadingGif
                                        )
                                    }).toStickyState()
                            },
                            successReducer = { currentModel, data ->
                                currentModel.copy(
                                    uploadVideoButtonState = ViewState.Content,
                                    uploadProgress = 1f,
                                    scanStep = ScanStep.DoneUploading
                                )
                            },
                            errorReducer = { currentModel, errorMessage ->
                                currentModel.copy(
                                    uploadVideoButtonState = ViewState.Content,
                                    uploadProgress = 0f,
                                    scanStep = ScanStep.ErrorUploadingGif
                                )
                            }


                        )
                    }

                    //********************************** Get User Profile **********************************//
                    is SmartAuthorizationQuavoRioScreenUiActions.GetUserProfile -> {
                        // Both tasks are built first so the same instances go to sendRequests and
                        // to the callback that reads their results.
                        val basicInfoCollectTask =
                            CollectTask { basicInformationUseCase() }


                        val userInfoCollectTask =
                            CollectTask { userInfoUseCase() }

                        // The two profile requests run together; the step is set to DoneUploading
                        // only once both succeed.
                        sendRequests(
                            tasks = arrayOf(
                                basicInfoCollectTask,
                                userInfoCollectTask
                            ),
                            action = action,
                            stateProvider = { state.value.toStickyState() },
                            successReducer = { model ->
                                model.copy(
                                    uploadVideoButtonState = ViewState.Content,
                                    scanStep = ScanStep.DoneUploading
                                )
                            },
                            collectAllCallbacks = AuthorizationSuccessCallback(
                                basicInfoCollectTask,
                                userInfoCollectTask,
                                userUtil,
                                this
                            )
                        )
                    }

                    /**
                     *  ************************************* bottom sheet action ********************************
                     * */
                    SmartAuthorizationQuavoRioScreenUiActions.CollapseConsentVideoBottomSheet -> {
                        // Runs as a coroutine so both updates go out in order: collapse is allowed
                        // first, then the sheet value is set.
                        viewModelScope.launch {
                            // allow the sheet to collapse before updating its value
                            updateScreenModel(
                                screenModel.copy(
                                    canCollapseConsentVideoBottomSheet = true
                                )
                            )
                            // The value set here is Expanded, not Collapsed, despite the action
                            // name.
                            updateScreenModel(
                                screenModel.copy(
                                    consentVideoBottomSheetValue = BottomSheetValue.Expanded
                                )
                            )
                        }
                    }

                    SmartAuthorizationQuavoRioScreenUiActions.ExpandConsentVideoBottomSheet -> {
                        updateScreenModel(
                            screenModel.copy(
                                consentVideoBottomSheetValue = BottomSheetValue.Expanded
                            )
                        )
                    }

                    is SmartAuthorizationQuavoRioScreenUiActions.OnRetryClicked -> {
                        // Retry repeats only the upload that failed, using the files already in
                        // the model; any other step ignores it.
                        when (screenModel.scanStep) {
                            ScanStep.ErrorUploadingSelfie ->
                                sendAction(SmartAuthorizationQuavoRioScreenUiActions.UploadSelfieImage)

                            ScanStep.ErrorUploadingGif ->
                                sendAction(SmartAuthorizationQuavoRioScreenUiActions.UploadGif)

                            ScanStep.ErrorUploadingConsentVideo ->
                                sendAction(SmartAuthorizationQuavoRioScreenUiActions.UploadSpeechRecognition)

                            else -> {}
                        }
                    }

                    is SmartAuthorizationQuavoRioScreenUiActions.OnBackPressed -> {
                        sendEffect(LooseState.PopUp(false))
                    }

                    is SmartAuthorizationQuavoRioScreenUiActions.PopupToSelectAuthorizationType -> {
                        // The selection screen is both the target and the route removed
                        // inclusively, so a fresh copy replaces the old one.
                        sendEffect(
                            LooseState.Navigation(
                                navDirection = NavRoutes.Authorization.AuthorizationNavigation(),
                                currentRoute = NavRoutes.Authorization.AuthorizationNavigation(),
                                popupToThisRouteInclusive = true
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

}
