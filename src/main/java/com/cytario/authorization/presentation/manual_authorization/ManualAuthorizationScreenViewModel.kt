/*
 * Holds the manual-verification screen's state and turns each dispatched action into a state
 * change, a navigation or a background call. Creating the view model first requests the commitment
 * letter. Picking an image stores its Uri and a copied file, and UploadImage checks both, plus the
 * file size, before streaming the file with progress. A successful upload logs analytics, shows
 * the server message and chains GetUserConfig, which loads basic and user info, saves the user
 * state and opens the success screen above home. Results and errors become UI states through
 * ManualAuthorizationStateMapper with a mode number, and the support sheet's open or closed value
 * lives in the model.
 */
package com.cytario.authorization.presentation.manual_authorization

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.UiText
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.kyc.manual.domain.usecase.ManualVerificationUploadImageUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetManualVerificationCommitmentLetterUseCase
import android.content.Context
import android.net.Uri
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.core.domain.model.UserInfoState
import com.cytario.services.kyc.manual.domain.entity.NormalVerificationResult
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.util.common.copyUriToTempFile
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.cytario.analytics.sentry.reportException
import javax.inject.Inject

@HiltViewModel
class ManualAuthorizationScreenViewModel @Inject constructor(
    private val manualVerificationUploadImageUseCase: ManualVerificationUploadImageUseCase,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val userUtil: UserUtil,
    private val getManualVerificationCommitmentLetterUseCase: GetManualVerificationCommitmentLetterUseCase
) : BaseViewModel<ManualAuthorizationScreenUiModel, UiState<ManualAuthorizationScreenUiModel>, ManualAuthorizationScreenUiActions>(
    StickyState.Success(
        ManualAuthorizationScreenUiModel(
            null,
            null,
            0f,
            ViewState.Content,
            null,
            BottomSheetValue.Collapsed,
            ""
        )
    )
) {


    init {
        // The letter request is sent as soon as the view model exists, so the screen never waits
        // for a user action to load it.
        sendAction(ManualAuthorizationScreenUiActions.GetCommitmentLetter)
    }

    /**
     * A shared flow with no replay, so a value emitted while nothing collects is dropped. In this
     * class only OnChoseImage emits to it, and it only emits true.
     */
    private val mutableShowLoading = MutableSharedFlow<Boolean>()
    val showLoading: SharedFlow<Boolean> = mutableShowLoading
    /**
     * Each action is handled by the branch for its type; most branches either update the current
     * model or push a one-off state such as a message, popup or navigation.
     */
    override fun reduceState(action: ManualAuthorizationScreenUiActions) {
        val actions = action
        when (actions) {
            ManualAuthorizationScreenUiActions.OnBackClick -> {
                setState(
                    LooseState.PopUp(false)
                )

            }

            ManualAuthorizationScreenUiActions.OnChoseImage -> {
                viewModelScope.launch {
                    // emit suspends, so it has to run inside a coroutine rather than directly in
                    // the reducer.
                    mutableShowLoading.emit(true)
                }
            }

            ManualAuthorizationScreenUiActions.UploadImage -> {
                val useCase = manualVerificationUploadImageUseCase
                val analytics = analyticsRepository
                // Both the Uri and the file must be present. OnImageSelected sets them together
                // and DeselectImage clears them together, so a missing one means no image has been
                // picked.
                if (currentUiModel().chosenImage == null || currentUiModel().imageFile == null) {
                    updateUiModel(currentUiModel().copy(errorInfoType = InfoType.Error(UiText.StringResource(R.string.uploadYourImage))))
                } else {
                    // Images larger than 15 MB are rejected
                    if (currentUiModel().imageFile!!.length() > 15 * 1024 * 1024) {
                        updateUiModel(
                            currentUiModel().copy(
                                errorInfoType = InfoType.Error(
                                    UiText.StringResource(R.string.maxLength15MB)
                                )
                            )
                        )
                        // Returning here leaves the reducer before collectFlow, so no upload
                        // starts and the button state is left as it was.
                        return
                    }

                    // The use case streams the file and reports progress through the callback.
                    // onLoading switches the button to loading and clears any earlier error while
                    // the upload runs.
                    collectFlow(
                        useCase(
                            currentUiModel().imageFile!!
                        ) { sent, total ->
                            // progress is the fraction done scaled to degrees: 30 of 120 gives 90.
                            updateUiModel(currentUiModel().copy(progress = sent.toFloat().div(total.toFloat()).times(360)))
                        },
                        action = actions,
                        showLoading = false,
                        onLoading = { updateUiModel(currentUiModel().copy(buttonState = ViewState.Loading, errorInfoType = null)) },
                        // Field errors keyed "image" are shown under the box; any other error by its message.
                        onError = { error ->
                            setState(uiStateOf(ManualAuthorizationStateMapper(this, if (error.errors.isNullOrEmpty()) 2 else 3)(error.errors ?: error)))
                        }
                    ) { success ->
                        analytics.logEvent(FirebaseEvents.UserPhotoUpload)
                        analytics.logEvent(MetrixEvents.Authentication())
                        // The cast accepts null data, which leads to an empty message below.
                        val data = success.data as NormalVerificationResult?
                        setState(LooseState.ShowMessage(message = data?.message ?: ""))
                        // Mode 1 with an empty list maps the finished upload to its UI state after
                        // the message is queued.
                        setState(uiStateOf(ManualAuthorizationStateMapper(this, 1)(emptyList<Any>())))
                        // The upload only counts as done once the user's config has been reloaded,
                        // so GetUserConfig is dispatched straight from the success path.
                        onAction(ManualAuthorizationScreenUiActions.GetUserConfig)
                    }
                }
            }

            ManualAuthorizationScreenUiActions.OnImageNotSupported -> {
                setState(
                    LooseState.ShowMessage(
                        message = R.string.selectedImageIsNotSupported.toString()
                    )
                )
            }

            is ManualAuthorizationScreenUiActions.OnImageSelected -> {
                // The Uri and the file are stored together and the error is cleared, so the next
                // UploadImage passes the presence check.
                updateUiModel(
                    currentUiModel().copy(
                        chosenImage = actions.uri,
                        imageFile = actions.file,
                        errorInfoType = null
                    )
                )
            }

            ManualAuthorizationScreenUiActions.DeselectImage -> {
                val tmp = currentUiModel().copy(chosenImage = null, imageFile = null, errorInfoType = null)
                // Only the image fields and the error are cleared; progress and the sheet value
                // are carried over from the current model.
                setState(
                    StickyState.Success(
                        tmp
                    )
                )
            }

            ManualAuthorizationScreenUiActions.GoToSendTicket -> {
                setState(
                    LooseState.Navigation(
                        NavRoutes.Profile.AddTicketNavigationRoute(false)
                    )
                )

            }

            is ManualAuthorizationScreenUiActions.GetUserConfig -> {
                // The two requests are wrapped as tasks and collected in parallel. Either task's
                // model may be null when the block runs.
                val basicInfoTask = CollectTask { getBasicInformationUseCase() }
                val userInfoTask = CollectTask { getUserInfoUseCase() }
                collectParallel(
                    basicInfoTask,
                    userInfoTask,
                    action = actions,
                ) {
                    // The user's new status is saved before the done screen opens, home staying below it.
                    val profile = basicInfoTask.model?.toProfile()?.let { p ->
                        p.copy(ssoUserId = userInfoTask.model?.id?.toString())
                    }
                    // If basic info is missing the profile is null, and if user info is missing
                    // ssoUserId is null; the state is still saved with true.
                    userUtil.updateUserState(UserInfoState(profile, true))
                    setState(LooseState.Navigation(route = NavRoutes.Authorization.SuccessfulAuthorizationScreen, popUpTo = NavRoutes.HomeNav))
                }
            }

            ManualAuthorizationScreenUiActions.GetCommitmentLetter -> {
                // Mode 0 maps the letter result into the screen's UI state.
                collectFlow(
                    getManualVerificationCommitmentLetterUseCase(),
                    action = actions,
                ) { result -> setState(uiStateOf(ManualAuthorizationStateMapper(this, 0)(result))) }
            }

            ManualAuthorizationScreenUiActions.CollapseSupportSheet -> {
                // Only the model value changes here; SupportSheetLambda moves the actual sheet to
                // match it.
                updateUiModel(currentUiModel().copy(supportSheetValue = BottomSheetValue.Collapsed))
            }

            ManualAuthorizationScreenUiActions.ExpandSupportSheet -> {
                updateUiModel(currentUiModel().copy(supportSheetValue = BottomSheetValue.Expanded))
            }

            ManualAuthorizationScreenUiActions.GoToOnlineChat -> {
                setState(LooseState.Navigation(NavRoutes.SupportChat))
            }
        }
    }

    /**
     * The mapper's result is untyped, and because of generic erasure this cast does not check the
     * model type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun uiStateOf(state: Any) = state as UiState<ManualAuthorizationScreenUiModel>

    /**
     * Handles the result of an image pick: a null Uri means the user cancelled and nothing is
     * dispatched; content that can't be copied to a file is not an image.
     */
    fun onImagePicked(context: Context, uri: Uri?) {
        if (uri == null) return
        // Copy failures are sent to reportException. A null file means the content could not be
        // read as a file, and it is treated as an unsupported image.
        val file = copyUriToTempFile(context, uri) { reportException(it) }
        sendAction(if (file != null) ManualAuthorizationScreenUiActions.OnImageSelected(uri, file) else ManualAuthorizationScreenUiActions.OnImageNotSupported)
    }
}
