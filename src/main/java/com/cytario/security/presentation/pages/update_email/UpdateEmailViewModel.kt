package com.cytario.security.presentation.pages.update_email

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.UiText
import com.cytario.core.domain.toUiText
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.security.SendUserEmailOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyEmailCodeForDeleteUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyEmailCodeUseCase
import com.cytario.util.common.Bit24ProTimer
import com.cytario.util.common.ext.orEmptyString
import com.cytario.util.common.ext.secondToString
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

/**
 * Sends an email OTP on creation and verifies it, either to confirm the address or, when the route
 * sets isDeleting, to confirm removal.
 */
@HiltViewModel
class UpdateEmailViewModel @Inject constructor(
    private val sendOtpUseCase: SendUserEmailOtpUseCase,
    private val verifyCodeUseCase: VerifyEmailCodeUseCase,
    private val verifyDeleteCodeUseCase: VerifyEmailCodeForDeleteUseCase,
    private val userUtil: UserUtil,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<UpdateEmailModel, UiState<UpdateEmailModel>, UpdateEmailAction>(
    StickyState.Success(
        UpdateEmailModel(
            email = userUtil.getUserName().orEmptyString(),
            isDeleting = savedStateHandle.toRoute<NavRoutes.EmailTwoFa.UpdateEmailRoute>().isDeleting
        )
    )
) {

    //region Properties
    private var draftOtp = ""

    /**
     * Falls back to a default model when the state holds none, so the copies below never fail on
     * null.
     */
    private val currentModel: UpdateEmailModel
        get() = currentState.getUiModel() ?: UpdateEmailModel()
    //endregion

    //region Init
    init {
        // Runs before otpTimer is initialised because property initialisers and init blocks run in
        // order; the request's callbacks use otpTimer only after it completes.
        requestEmailOtp()
    }
    //endregion

    //region OTP Timer
    private val otpTimer = Bit24ProTimer(
        timerTick = { millisFinished ->
            updateUiModel(
                status.value.getUiModel()?.copy(
                    timerState = TimerViewState(
                        seconds = millisFinished,
                        timerText = millisFinished.secondToString(),
                        buttonViewState = ViewState.Disable
                    )
                )
            )
        },
        onFinish = {
            updateUiModel(
                status.value.getUiModel()?.copy(
                    timerState = TimerViewState(
                        seconds = null,
                        timerText = null,
                        buttonViewState = ViewState.Content
                    )
                )
            )
        }
    )
    //endregion

    //region Requests
    private fun requestEmailOtp() {
        // A non-null timerText means a countdown is running, so a new code is not requested yet.
        if (currentModel.timerState.timerText == null) {
            // The loading state sets seconds to 1 with a null timerText so the timer reads as busy
            // while the request runs.
            executeRequest(
                request = sendOtpUseCase(0, userUtil.getUserName()),
                onLoading = {
                    updateUiModel(
                        status.value.getUiModel()?.copy(
                            timerState = TimerViewState(
                                seconds = 1, // force timer to be disable
                                timerText = null,
                                buttonViewState = ViewState.Loading
                            )
                        )
                    )
                },
                onSuccess = { result ->
                    updateUiModel(
                        currentModel.copy(
                            email = result.email.orEmptyString(),
                            timerState = TimerViewState(),
                            codeDescription = null
                        )
                    )
                    otpTimer.start(result.timeRemaining)
                },
                onError = { error ->
                    updateUiModel(
                        currentModel.copy(
                            timerState = TimerViewState(),
                            codeDescription = InfoType.Error(
                                error.firstOrNull()
                                    ?.toUiText() ?: UiText.StringResource(R.string.somethingWentWrong)
                            )
                        )
                    )
                },
                onFinish = {}
            )
        }
    }
    //endregion

    //region Actions
    override fun reduceState(action: UpdateEmailAction) {
        // Every branch reads currentModel again, so each update builds on the latest state.
        when (action) {
            //region OnEnteredOtp
            is UpdateEmailAction.OnEnteredOtp -> {
                // Typing clears any earlier error or success message under the field.
                updateUiModel(
                    currentModel.copy(otp = action.otp, codeDescription = null)
                )
            }
            //endregion

            //region OnSendCode
            is UpdateEmailAction.OnSendCode -> {
                // Sends nothing while the countdown is running, because requestEmailOtp checks
                // timerText first.
                requestEmailOtp()
            }
            //endregion

            //region OnConfirm
            is UpdateEmailAction.OnConfirm -> {
                // The delete path pops the screen both on success and on error, while the update
                // path navigates on success only.
                if (currentModel.isDeleting) {
                    // The keyboard is closed before validation so the error text under the field
                    // is not hidden.
                    sendLooseState(LooseState.DismissKeyboard)
                    val otpLength = currentModel.otp.length
                    // For example, five digits shows the enter-code-correctly error and sends no
                    // request.
                    if (otpLength < 6) {
                        updateUiModel(
                            currentModel.copy(
                                codeDescription = InfoType.Error(
                                    UiText.StringResource(
                                        R.string.enterCodeCorrectly
                                    )
                                )
                            )
                        )
                        return
                    }

                    // Loading shows on the button, not as a full-screen state, and onFinish always
                    // sets the button back to Content.
                    executeRequest(
                        request = verifyDeleteCodeUseCase(
                            otp = currentModel.otp
                        ),
                        showLoading = false,
                        onSuccess = {
                            updateUiModel(
                                currentModel.copy(
                                    timerState = TimerViewState(),
                                    codeDescription = InfoType.Success(UiText.StringResource(R.string.codeVerifySuccessfully))
                                )
                            )
                            sendLooseState(LooseState.PopUp(false))
                        },
                        onLoading = {
                            updateUiModel(
                                status.value.getUiModel()?.copy(
                                    buttonViewState = ViewState.Loading
                                )
                            )
                        },
                        onError = { error ->
                            updateUiModel(
                                currentModel.copy(
                                    timerState = TimerViewState(),
                                    codeDescription = InfoType.Error(
                                        error.firstOrNull()
                                            ?.toUiText() ?: UiText.StringResource(
                                            R.string.somethingWentWrong
                                        )
                                    )
                                )
                            )
                            sendLooseState(LooseState.PopUp(false))
                        },
                        onFinish = {
                            updateUiModel(
                                currentModel.copy(buttonViewState = ViewState.Content)
                            )
                        }
                    )

                } else {
                    // Same length check as the delete path, before the request.
                    sendLooseState(LooseState.DismissKeyboard)
                    val otpLength = currentModel.otp.length
                    if (otpLength < 6) {
                        updateUiModel(
                            currentModel.copy(
                                codeDescription = InfoType.Error(
                                    UiText.StringResource(
                                        R.string.enterCodeCorrectly
                                    )
                                )
                            )
                        )
                        return
                    }

                    // On success it moves to the 2FA change route with argument 1, and the success
                    // message is set first.
                    executeRequest(
                        request = verifyCodeUseCase(
                            otp = currentModel.otp
                        ),
                        showLoading = false,
                        onSuccess = {
                            updateUiModel(
                                currentModel.copy(
                                    timerState = TimerViewState(),
                                    codeDescription = InfoType.Success(UiText.StringResource(R.string.codeVerifySuccessfully))
                                )
                            )
                            sendLooseState(LooseState.NavigateTo(NavRoutes.SecurityChange2faRoute(1)))
                        },
                        onLoading = {
                            updateUiModel(
                                status.value.getUiModel()?.copy(
                                    buttonViewState = ViewState.Loading
                                )
                            )
                        },
                        onError = { error ->
                            updateUiModel(
                                currentModel.copy(
                                    timerState = TimerViewState(),
                                    codeDescription = InfoType.Error(
                                        error.firstOrNull()
                                            ?.toUiText() ?: UiText.StringResource(
                                            R.string.somethingWentWrong
                                        )
                                    )
                                )
                            )
                        },
                        onFinish = {
                            updateUiModel(
                                currentModel.copy(buttonViewState = ViewState.Content)
                            )
                        }
                    )
                }
            }
            //endregion

            //region NavigateBack
            is UpdateEmailAction.NavigateBack -> {
                // PopUp(false) is the same state the delete path sends after its request.
                sendLooseState(LooseState.PopUp(false))
            }
            //endregion
        }
    }
    //endregion

}
