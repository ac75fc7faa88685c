/*
 * Runs the email code step for changing or deleting the email second factor. The first state takes
 * the account email from UserUtil and isDeleting from the navigation route, and init asks for a
 * code at once. A sent code starts otpTimer, whose ticks and finish rewrite timerState, so a new
 * code can be asked for only after the countdown. reduceState turns screen actions into model
 * copies or requests, and a confirmed code yields a token that is handed to the next step through
 * a navigation event. Updates copy currentModel, so callbacks that fire later keep changes made in
 * the meantime.
 */
package com.cytario.security.presentation.pages.update_email

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.ConfirmMobileDestination
import com.cytario.core.domain.model.auth.ConfirmMobileNavArg
import com.cytario.core.domain.model.auth.SecuritySettingType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.services.sso.users.domain.usecase.security.SendUserEmailOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyEmailCodeForDeleteUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyEmailCodeUseCase
import com.cytario.util.common.Bit24ProTimer
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

/**
 * The profile email is read once here: a missing profile or email leaves it empty, and later
 * profile changes do not reach the screen. isDeleting decides which use case OnConfirm calls for
 * the screen's whole life.
 */
@HiltViewModel
class UpdateEmailViewModel @Inject constructor(
    private val sendOtpUseCase: SendUserEmailOtpUseCase,
    private val verifyCodeUseCase: VerifyEmailCodeUseCase,
    private val verifyDeleteCodeUseCase: VerifyEmailCodeForDeleteUseCase,
    internal val userUtil: UserUtil,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<UpdateEmailModel, UiState<UpdateEmailModel>, UpdateEmailAction>(
    StickyState.Success(
        UpdateEmailModel(
            email = userUtil.userInfoStateFlow.value.profile?.email.orEmpty(),
            isDeleting = savedStateHandle.toRoute<NavRoutes.EmailTwoFa.UpdateEmailRoute>().isDeleting
        )
    )
) {

    //region Properties
    internal var draftOtp = ""

    /**
     * With no model in the state, a default one is used, with an empty email and isDeleting false.
     */
    private val currentModel: UpdateEmailModel
        get() = currentState.uiModel ?: UpdateEmailModel()
    //endregion

    //region OTP Timer
    internal val otpTimer = Bit24ProTimer(
        currentSecond = { remaining ->
            updateUiModel(
                currentModel.copy(
                    timerState = TimerViewState(
                        timerText = remaining,
                        timerState = ViewState.Disabled
                    )
                )
            )
        },
        onFinished = {
            updateUiModel(
                currentModel.copy(
                    timerState = TimerViewState(
                        timerText = null,
                        timerState = ViewState.Content
                    )
                )
            )
        }
    )
    //endregion

    //region Init
    init {
        // After the timer: the code's answer starts it, and may come before the constructor ends.
        requestEmailOtp()
    }
    //endregion

    //region Requests
    private fun requestEmailOtp() {
        // Sends only while timerText is null, as it is before the first send and after onFinished.
        // Each tick sets it to the remaining value, so tapping the timer during the countdown does
        // nothing.
        if (currentModel.timerState.timerText == null) {
            // showLoading is false, so progress shows only on the timer item, which onLoading sets
            // to Loading. On success the fixed text 02:00 stays until the first tick replaces it.
            // The timer starts from the response's expiration, or from 150 when the data or its
            // expiration is null. An error with no reason and an empty message shows
            // somethingWentWrong under the code field.
            executeRequest(
                // The account's email (the name was sent as the address; mended).
                request = sendOtpUseCase(0, currentModel.email),
                showLoading = false,
                onLoading = {
                    updateUiModel(
                        currentModel.copy(
                            timerState = TimerViewState(
                                timerText = null,
                                timerState = ViewState.Loading
                            )
                        )
                    )
                },
                onSuccess = { result ->
                    updateUiModel(
                        currentModel.copy(
                            timerState = TimerViewState(timerText = "02:00", timerState = ViewState.Disabled),
                            codeDescription = null
                        )
                    )
                    otpTimer.start((result.data as OtpDetails?)?.expiration?.toLong() ?: 150L)
                },
                onError = { error ->
                    updateUiModel(
                        currentModel.copy(
                            timerState = TimerViewState(),
                            codeDescription = InfoType.Error(
                                error.reason()
                                    ?: UiText.StringResource(R.string.somethingWentWrong)
                            )
                        )
                    )
                }
            )
        }
    }
    //endregion

    //region Actions
    override fun reduceState(action: UpdateEmailAction) {
        // Each branch reads currentModel when it runs, and request callbacks read it again when
        // they fire, so a code typed during a request is not lost.
        when (action) {
            //region OnEnteredOtp
            is UpdateEmailAction.OnEnteredOtp -> {
                // Replacing the code also clears the message under the field, so an old error or
                // success goes away as soon as the user types.
                updateUiModel(
                    currentModel.copy(otp = action.otp, codeDescription = null)
                )
            }
            //endregion

            //region OnSendCode
            is UpdateEmailAction.OnSendCode -> {
                // Shares the guard in requestEmailOtp, so asking again during the countdown is
                // ignored.
                requestEmailOtp()
            }
            //endregion

            //region OnConfirm
            is UpdateEmailAction.OnConfirm -> {
                // Both paths hide the keyboard, check the length and then verify the code. They
                // differ only in the use case and in where the returned token goes.
                if (currentModel.isDeleting) {
                    sendLooseState(LooseState.DismissKeyboard)
                    val otpLength = currentModel.otp.length
                    // Example: with code 12345 the length is 5, so enterCodeCorrectly shows and
                    // nothing is sent; 123456 goes on to the request.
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
                        // This return leaves reduceState itself, not just the when branch.
                        return
                    }

                    // On success otpTimer is cancelled so it stops writing timerState once the
                    // code is accepted. The token is put into ConfirmMobileNavArg on userUtil
                    // before the navigation event is sent, because ConfirmMobileRoute carries no
                    // arguments of its own; the typed code is not passed on. onLoading and
                    // onComplete put the button into Loading and back to Content.
                    executeRequest(
                        request = verifyDeleteCodeUseCase(
                            code = currentModel.otp
                        ),
                        showLoading = false,
                        onSuccess = {
                            updateUiModel(
                                currentModel.copy(
                                    timerState = TimerViewState(),
                                    codeDescription = InfoType.Success() // this kit's success carries no text
                                )
                            )
                            // The email's code gives a token; the mobile's code then deletes the
                            // email (it only closed the screen, so nothing was deleted; mended).
                            otpTimer.cancel()
                            draftOtp = (it.data as Token?)?.token.orPlaceholder("-")
                            userUtil.confirmMobileNavArg = ConfirmMobileNavArg(
                                mobile = userUtil.getFormattedPhone(),
                                destination = ConfirmMobileDestination.SecuritySettings(SecuritySettingType.DisableEmail),
                                stepCount = 0,
                                dataToken = draftOtp,
                                topBarTitle = R.string.deleteEmailAuthTwoFa
                            )
                            sendLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.ConfirmMobileRoute))
                        },
                        onLoading = {
                            updateUiModel(
                                currentModel.copy(
                                    buttonViewState = ViewState.Loading
                                )
                            )
                        },
                        onError = { error ->
                            updateUiModel(
                                currentModel.copy(
                                    timerState = TimerViewState(),
                                    codeDescription = InfoType.Error(
                                        error.reason() ?: UiText.StringResource(
                                            R.string.somethingWentWrong
                                        )
                                    )
                                )
                            )
                            // A wrong code stays on the screen with its reason under the field
                            // (it closed the screen, hiding the reason; mended).
                        },
                        onComplete = {
                            updateUiModel(
                                currentModel.copy(buttonViewState = ViewState.Content)
                            )
                        }
                    )

                } else {
                    // The change path: a short code gets the same error and nothing is sent.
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

                    // Unlike the delete path, the token travels inside the EmailTwoFaNavigation
                    // route rather than on userUtil. draftOtp holds that token, not the typed
                    // code.
                    executeRequest(
                        request = verifyCodeUseCase(
                            code = currentModel.otp
                        ),
                        showLoading = false,
                        onSuccess = {
                            updateUiModel(
                                currentModel.copy(
                                    timerState = TimerViewState(),
                                    codeDescription = InfoType.Success() // this kit's success carries no text
                                )
                            )
                            // On to the new address with the token this code gave (it went to a
                            // route nothing registers; mended).
                            otpTimer.cancel()
                            draftOtp = (it.data as Token?)?.token.orPlaceholder("-")
                            sendLooseState(LooseState.Navigation(NavRoutes.EmailTwoFa.EmailTwoFaNavigation(draftOtp, true)))
                        },
                        onLoading = {
                            updateUiModel(
                                currentModel.copy(
                                    buttonViewState = ViewState.Loading
                                )
                            )
                        },
                        onError = { error ->
                            updateUiModel(
                                currentModel.copy(
                                    timerState = TimerViewState(),
                                    codeDescription = InfoType.Error(
                                        error.reason() ?: UiText.StringResource(
                                            R.string.somethingWentWrong
                                        )
                                    )
                                )
                            )
                        },
                        onComplete = {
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
                // Only a one-shot pop event is sent here; the countdown is cancelled in onCleared,
                // not here.
                sendLooseState(LooseState.PopUp(false))
            }
            //endregion
        }
    }
    //endregion

    override fun onCleared() {
        // Stops otpTimer so its tick and finish callbacks no longer run after the view model is
        // cleared.
        otpTimer.cancel()
    }

    // The reason the server gave for the code, else its message.
    private fun DataResult.Error.reason(): UiText? =
        (errors?.firstOrNull()?.reasons?.firstOrNull() ?: message.ifEmpty { null })?.let { UiText.DynamicString(it) }
}
