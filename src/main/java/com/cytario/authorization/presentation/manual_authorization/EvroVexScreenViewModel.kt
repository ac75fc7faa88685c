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
import com.cytario.security.presentation.pages.google_support_code.DispatchLambda
import com.cytario.wallet.presentation.deposit.cash.online_gateway.OnlineGatewayDispatchLambda
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import cash.bit24.main.mainActivity.action_handlers.BasicInfoHandler
import cash.bit24.main.mainActivity.action_handlers.UserInfoHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import quavorio.AuthorizationSuccessCallback
import uicallbacks.ScreenCallback
import javax.inject.Inject

/**
 * Holds the manual verification screen state. It starts as a sticky success with no chosen image,
 * no file, no error, a collapsed support sheet and an empty string field, so the content renders
 * before any data arrives.
 */
@HiltViewModel
class EvroVexScreenViewModel @Inject constructor(
    private val manualVerificationUploadImageUseCase: ManualVerificationUploadImageUseCase,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val userUtil: UserUtil,
    private val getManualVerificationCommitmentLetterUseCase: GetManualVerificationCommitmentLetterUseCase
) : BaseViewModel<EvroVexScreenUiModel, UiState<EvroVexScreenUiModel>, EvroVexScreenUiActions>(
    StickyState.Success(
        EvroVexScreenUiModel(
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


    /**
     * Requests the commitment letter as soon as the view model is created, so the screen loads it
     * without any user action.
     */
    init {
        sendAction(EvroVexScreenUiActions.GetCommitmentLetter)
    }

    /**
     * A shared flow with no replay keeps no value, so a loading signal is lost if nothing is
     * collecting when it is emitted.
     */
    private val mutableShowLoading = MutableSharedFlow<Boolean>()
    val showLoading: SharedFlow<Boolean> = mutableShowLoading
    override fun reduceState(action: UiAction) {
        // The cast throws if an action of another type reaches this reducer.
        val actions = action as EvroVexScreenUiActions
        when (actions) {
            EvroVexScreenUiActions.OnBackClick -> {
                setState(
                    LooseState.PopUp(false)
                )

            }

            EvroVexScreenUiActions.OnChoseImage -> {
                viewModelScope.launch {
                    mutableShowLoading.emit(true)
                }
            }

            EvroVexScreenUiActions.UploadImage -> {
                val useCase = manualVerificationUploadImageUseCase
                val analytics = analyticsRepository
                // Both the chosen image and its file must be set. If either is null, an error is
                // shown and nothing is uploaded.
                if (currentUiModel().chosenImage == null || currentUiModel().imageFile == null) {
                    updateUiModel(currentUiModel().copy(error = InfoType.Error(UiText.StringResource(R.string.uploadYourImage))))
                } else {
                    // Images larger than 15 MB are rejected
                    if (currentUiModel().imageFile!!.length() > 15 * 1024 * 1024) {
                        updateUiModel(
                            currentUiModel().copy(
                                error = InfoType.Error(
                                    UiText.StringResource(R.string.maxLength15MB)
                                )
                            )
                        )
                        // Returning here keeps the upload flow from starting for a file over the
                        // limit.
                        return
                    }

                    // The user config is not required for the upload. Success is routed through a
                    // handler that also receives the analytics repository.
                    collectFlow(
                        deferredState = useCase(
                            currentUiModel().imageFile!!,
                            DispatchLambda(this, 13)
                        ),
                        stateProvider = ScreenStateProvider(this, 5),
                        action = actions,
                        needUserConfig = false,
                        onError = ScreenCallback(this, 2),
                        onInitLoading = ScreenCallback(this, 3),
                        doOnSuccess = OnlineGatewayDispatchLambda(20, analytics, this)
                    )
                }
            }

            EvroVexScreenUiActions.OnImageNotSupported -> {
                setState(
                    LooseState.ShowMessage(
                        message = R.string.selectedImageIsNotSupported.toString()
                    )
                )
            }

            is EvroVexScreenUiActions.OnImageSelected -> {
                // Picking a new image clears any earlier error, such as the missing image or size
                // message.
                updateUiModel(
                    currentUiModel().copy(
                        chosenImage = actions.imageUri,
                        imageFile = actions.imageFile,
                        error = null
                    )
                )
            }

            EvroVexScreenUiActions.DeselectImage -> {
                // This replaces the whole state with a sticky success instead of only updating the
                // model, so any pending loose state is dropped.
                val tmp = currentUiModel().copy(chosenImage = null, imageFile = null, error = null)
                setState(
                    StickyState.Success(
                        tmp
                    )
                )
            }

            EvroVexScreenUiActions.GoToSendTicket -> {
                setState(
                    LooseState.Navigation(
                        NavRoutes.Profile.AddTicketNavigationRoute(false)
                    )
                )

            }

            is EvroVexScreenUiActions.GetUserConfig -> {
                // Basic info and user info are collected together, and the success callback gets
                // both tasks so it can read their results.
                val basicInfoTask = CollectTask(BasicInfoHandler(getBasicInformationUseCase, 5))
                val userInfoTask = CollectTask(UserInfoHandler(getUserInfoUseCase, 5))
                collectTasks<Any>(
                    basicInfoTask,
                    userInfoTask,
                    stateProvider = ScreenStateProvider(this, 4),
                    uiAction = actions,
                    onError = ScreenCallback(this, 1),
                    needUserConfig = true,
                    doOnSuccess = AuthorizationSuccessCallback(
                        basicInfoTask,
                        userInfoTask,
                        userUtil,
                        this,
                        1
                    )
                )
            }

            EvroVexScreenUiActions.GetCommitmentLetter -> {
                // This loads on init and needs the user config, unlike the upload.
                collectFlow(
                    deferredState = getManualVerificationCommitmentLetterUseCase(),
                    stateProvider = ScreenStateProvider(this, 3),
                    action = actions,
                    needUserConfig = true,
                    doOnSuccess = ScreenCallback(this, 0)
                )
            }

            EvroVexScreenUiActions.CollapseSupportSheet -> {
                updateUiModel(currentUiModel().copy(supportSheetValue = BottomSheetValue.Collapsed))
            }

            EvroVexScreenUiActions.ExpandSupportSheet -> {
                updateUiModel(currentUiModel().copy(supportSheetValue = BottomSheetValue.Expanded))
            }

            EvroVexScreenUiActions.GoToOnlineChat -> {
                setState(LooseState.Navigation(NavRoutes.SupportChat))
            }
        }
    }

    /**
     * Throws if the current state carries no ui model or a model of another type.
     */
    fun currentUiModel(): EvroVexScreenUiModel =
        currentState().uiModel!! as EvroVexScreenUiModel
}
