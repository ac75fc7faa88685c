/*
 * Drives a two-step flow: check the typed email and request a code for it, then send that code
 * with the returned token for verification. Each action reaches reduceState, which reads the
 * current model once and writes a copy back through updateUiModel or setState, while the request
 * and verify calls run through collectFlow with callbacks. One shared countdown timer, started
 * after a successful request or on demand, writes its text into timerViewState and marks it
 * stopped when it ends. When verification succeeds, the step resets, a message is shown, the email
 * is passed to userUtil and a true result is sent back to the caller.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.viewmodel.isSuccess
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.RequestEmailOtp
import com.cytario.services.sso.users.domain.entity.VerifyEmailOtp
import com.cytario.services.sso.users.domain.usecase.email.RequestEmailOTPUseCase
import com.cytario.services.sso.users.domain.usecase.email.VerifyEmailOTPUseCase
import com.cytario.util.common.Bit24ProTimer
import com.cytario.util.common.validation.ValidationEngine.RuleStopMode
import com.cytario.util.common.validation.runValidation
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

@HiltViewModel
class AddEmailBottomSheetViewModel @Inject constructor(
    private val requestEmailOTPUseCase: RequestEmailOTPUseCase,
    private val verifyEmailOTPUseCase: VerifyEmailOTPUseCase,
    private val userUtil: UserUtil
) : BaseViewModel<AddEmailBottomSheetUiModel, UiState<AddEmailBottomSheetUiModel>, AddEmailBottomSheetUiActions>(
    initialState()
) {

    /**
     * Both callbacks change the model only while the state is a success. They run outside
     * reduceState, so they re-read the current state instead of using a captured model.
     */
    private val proTimer = Bit24ProTimer(currentSecond = { currentTime ->

        val currentState = currentUiState()
        if (currentState.isSuccess()) {
            // The tick is the time left as text ("01:30"), shown by the timer view.
            val uiModel = currentState.uiModel?.let { it.copy(timerViewState = it.timerViewState.copy(timerText = currentTime)) }
            updateUiModel(uiModel)
        }
    }, onFinished = {

        val currentState = currentUiState()
        if (currentState.isSuccess()) {
            // Replaces the whole timer view state with its defaults plus timerStopped = true.
            val uiModel = currentState.uiModel?.copy(timerViewState = TimerViewState(timerStopped = true))
            updateUiModel(uiModel)
        }
    })

    /**
     * Reads the model once up front. Each branch that copies uiModel works from this snapshot, and
     * with no model those branches pass null.
     */
    override fun reduceState(action: AddEmailBottomSheetUiActions) {

        val uiModel = currentUiState().uiModel

        when (action) {
            // Dismiss sends PopUp(false) as a one-off state and leaves the model unchanged.
            AddEmailBottomSheetUiActions.Dismiss -> sendLooseState(LooseState.PopUp(false))
            // Going back keeps the email, token and timer, so a new request starts from the same
            // address.
            AddEmailBottomSheetUiActions.GoBack -> updateUiModel(uiModel?.copy(currentStep = AddEmailStep.RequestOTP))
            is AddEmailBottomSheetUiActions.OnEmailEntered -> {
                // Clearing emailInfoType removes a stale error as soon as the user types.
                updateUiModel(uiModel?.copy(email = action.email, emailInfoType = null))
            }

            AddEmailBottomSheetUiActions.OnRequestOTPClicked -> {
                uiModel?.let { uiModel ->
                    runValidation {
                        // The blank check comes first and stops on failure, so an empty field gets
                        // the enter-email message and not the format one.
                        rule(
                            isTrue = { uiModel.email.isNotBlank() },
                            whenInvalid = { updateUiModel(uiModel.copy(emailInfoType = InfoType.Error(UiText.StringResource(R.string.enterEmail)))) },
                            stopMode = RuleStopMode.StopIfInvalid
                        )
                        rule(
                            isTrue = { uiModel.email.matches(Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\$")) },
                            whenInvalid = { updateUiModel(uiModel.copy(emailInfoType = InfoType.Error(UiText.StringResource(R.string.enteredEmailFormatIsIncorrect)))) },
                            stopMode = RuleStopMode.StopIfInvalid
                        )
                        // Reached only when both rules pass, and the request runs with loading
                        // shown.
                        onSuccess {
                            collectFlow(
                                flow = requestEmailOTPUseCase(RequestEmailOtp(uiModel.email)),
                                onComplete = {

                                    val currentState = currentUiState()
                                    if (currentState.isSuccess()) {
                                        // When the request finishes, and only while the state is a
                                        // success, the timer view goes back to its defaults.
                                        val uiModel =
                                            currentState.uiModel?.copy(timerViewState = TimerViewState())
                                        updateUiModel(uiModel)
                                    }
                                },
                                showLoading = true,
                                action = action,
                                onError = {
                                    // The refusal is shown under the email field (an error carries
                                    // no data here), and the sheet stays on the request step.
                                    setState(StickyState.Success(uiModel.copy(emailInfoType = InfoType.Error(messageText(it.message)))))
                                },
                                onSuccess = { result ->
                                    val data = result.data as? OtpDetails
                                    data?.token?.let { token ->
                                        val uiModel = uiModel.copy(
                                            currentStep = AddEmailStep.VerifyOTP,
                                            token = token,
                                            timer = data.expiration?.toLong() ?: 0L,
                                            otp = ""
                                        )
                                        // The success and error callbacks copy the model captured
                                        // at the click, so edits made while the request runs are
                                        // replaced. The expiration is stored for later StartTimer
                                        // actions and also starts the countdown now, and a missing
                                        // value becomes 0.
                                        updateUiModel(uiModel)
                                    }
                                    startTimer(data?.expiration?.toLong() ?: 0L)
                                }
                            )
                        }
                    }
                }
            }

            AddEmailBottomSheetUiActions.VerifyOTPClicked -> {
                // Sends the entered code together with the email and the token stored by the last
                // successful request.
                uiModel?.let { uiModel ->
                    val verifyEmailOtp =
                        VerifyEmailOtp(uiModel.otp, uiModel.email, uiModel.token)
                    // No global loading is shown here. Instead, onLoading clears the previous code
                    // error so each attempt starts without it.
                    collectFlow(flow = verifyEmailOTPUseCase(verifyEmailOtp),
                        // The sheet closes with its result on success (below); a refused code
                        // keeps it open with the reason under the code. (It was popped on every
                        // finish, a refusal too, and then again after the result.)
                        showLoading = false,
                        action = action,
                        onLoading = {
                            updateUiModel(currentUiState().uiModel?.copy(otpDescription = null))
                        },
                        onError = { error ->
                            updateUiModel(
                                currentUiState().uiModel?.copy(otpDescription = messageText(error.message))
                            )
                        },
                        onSuccess = { result ->
                            (result.data as? LoginDetails)?.let { data ->
                                val uiModelNew = uiModel.copy(email = data.user.email ?: uiModel.email, currentStep = AddEmailStep.RequestOTP, otp = "")
                                // Returns to the request step with the server's email when it
                                // gives one, and the typed email otherwise. The entered code is
                                // cleared.
                                updateUiModel(uiModelNew)
                                sendLooseState(LooseState.ShowMessage(message = data.message))
                                // Let the rest of the app know about the newly added email
                                viewModelScope.launch {
                                    // Passes the email typed at the click, not the server's email
                                    // used above.
                                    userUtil.sendEmailSetting(uiModel.email)
                                }
                                // The form that asked for the email takes it as active.
                                sendLooseState(LooseState.NavigateResultBack<Boolean>(true, typeOf<Boolean>()))
                            }
                        })

                }
            }

            is AddEmailBottomSheetUiActions.OnOTPChanged -> {
                // A new code clears the previous verification error.
                updateUiModel(uiModel?.copy(otp = action.otp, otpDescription = null))
            }

            AddEmailBottomSheetUiActions.StartTimer -> {

                // Clears timerStopped so the view shows a running countdown again.
                updateUiModel(uiModel?.copy(timerViewState = uiModel.timerViewState?.copy(timerStopped = false) ?: TimerViewState()))
                val timer = uiModel?.timer ?: 0L
                // Restarts from the stored expiration and not from the time left: with timer 120,
                // every restart counts from 120 again.
                startTimer(timer)
            }
        }
    }

    /**
     * Every start shares the one proTimer instance, so each start reuses the same tick and finish
     * callbacks.
     */
    private fun startTimer(timer: Long = 0) {
        proTimer.start(timer)
    }

    companion object {

        /**
         * Starts as a success state, so the timer and request callbacks, which check isSuccess,
         * can act from the first action.
         */
        private fun initialState(): UiState<AddEmailBottomSheetUiModel> = StickyState.Success(
            uiModel = AddEmailBottomSheetUiModel(
                currentStep = AddEmailStep.RequestOTP,
                email = "",
                emailTextFieldViewState = ViewState.Content,
                emailInfoType = null,
                buttonViewState = ViewState.Content,
                timerViewState = TimerViewState(),
                otp = "",
                otpDescription = null,
                timer = 0,
                token = ""
            )
        )
    }

    override fun onCleared() {
        // Cancels the timer before the view model goes away, so no tick updates a cleared model.
        proTimer.cancel()
        super.onCleared()
    }
}
