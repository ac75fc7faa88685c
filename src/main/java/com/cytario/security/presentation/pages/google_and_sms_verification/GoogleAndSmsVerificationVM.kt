/*
 * Backs a screen where the user enters a Google one-time code and an SMS one-time code to confirm
 * one pending security action. The actions are turning the whitelist off, turning Google off for
 * login, adding a shared whitelist address, whitelisting an address book entry, or an internal
 * coin transfer. The action is read once from userUtil when the view model is built. An SMS code
 * is requested at start and on each resend, and a countdown blocks further requests until it ends.
 * On verify, both fields are checked locally, then the matching request goes out with both codes;
 * its success handler refreshes shared state and leaves the screen, while failures put server
 * reasons under the right field.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.core.domain.model.VerificationForGoogleAndSms
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.WhitelistUtil
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress
import com.cytario.services.lite.addressBook.domain.usecase.AddWhitelistAddressUseCase
import com.cytario.services.lite.addressBook.domain.usecase.ToggleAddressWhitelistStatusUseCase
import com.cytario.services.lite.addressBook.domain.usecase.ToggleWhiteListUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferRequest
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferResult
import com.cytario.services.lite.internalTransfer.domain.usecase.SubmitInternalTransferUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.DisableGoogleForLoginUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.sso.users.domain.usecase.security.SendUserSmsOtpUseCase
import com.cytario.util.common.Bit24ProTimer
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.core.viewModelExtension.loadBasicAndUserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Holds all screen state in one GoogleAndSmsVerificationModel, always replaced through updateModel
 * with a copy, and sends one-off events such as pop, navigation, keyboard dismissal and messages
 * through sendLooseState. The starting model already carries the formatted phone and the same
 * verification value that drives onAction.
 */
@HiltViewModel
class GoogleAndSmsVerificationVM @Inject constructor(
    val whitelistUtil: WhitelistUtil,
    val userUtil: UserUtil,
    val depositWithdrawUtil: DepositWithdrawUtil,
    val sendUserSmsOtpUseCase: SendUserSmsOtpUseCase,
    val submitInternalTransferUseCase: SubmitInternalTransferUseCase,
    val addWhitelistAddressUseCase: AddWhitelistAddressUseCase,
    val toggleAddressWhitelistStatusUseCase: ToggleAddressWhitelistStatusUseCase,
    val toggleWhiteListUseCase: ToggleWhiteListUseCase,
    val getBasicInformationUseCase: GetBasicInformationUseCase,
    val getUserInfoUseCase: GetUserInfoUseCase,
    val disableGoogleForLoginUseCase: DisableGoogleForLoginUseCase,
    val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
) : BaseViewModel<GoogleAndSmsVerificationModel, UiState<GoogleAndSmsVerificationModel>, GoogleAndSmsVerificationAction>(
    StickyState.Success(
        GoogleAndSmsVerificationModel(
            mobile = userUtil.getFormattedPhone(),
            actionType = userUtil.verificationForGoogleAndSms
        )
    )
) {

    /**
     * Captured once at construction, so a later change to userUtil.verificationForGoogleAndSms
     * does not change which request this screen sends; it is the value both the starting model and
     * the verify branch use.
     */
    private val verification: VerificationForGoogleAndSms? = userUtil.verificationForGoogleAndSms
    /**
     * Each tick's text goes into timerState, which sendSmsCode reads to block resends; at the end
     * the text is cleared so a new code can be asked for.
     */
    private val timer = Bit24ProTimer(
        currentSecond = {
            updateModel(currentModel().copy(timerState = currentModel().timerState.copy(timerText = it)))
        },
        onFinished = {
            updateModel(currentModel().copy(timerState = currentModel().timerState.copy(timerText = null, timerStopped = true)))
        }
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so verification and
     * timer already exist when the first SMS request is made here; moving this block above them
     * would let sendSmsCode run before the timer is built.
     */
    init {
        sendSmsCode()
    }

    /**
     * Every user event and the internal GetTwoFaSettingsAndPop action pass through this one
     * dispatcher, which only updates the model, starts requests or emits loose states.
     */
    override fun onAction(action: GoogleAndSmsVerificationAction) {
        when (action) {
            GoogleAndSmsVerificationAction.OnVerifyCode -> {
                // Both empty checks run one after the other, so when both fields are empty both
                // errors show at once rather than one per press.
                if (currentModel().googleOtp.isEmpty()) {
                    updateModel(currentModel().copy(googleCodeDescription = InfoType.Error(UiText.StringResource(R.string.pleaseEnterGoogleOtp))))
                }
                if (currentModel().smsOtp.isEmpty()) {
                    updateModel(currentModel().copy(smsFieldInfoType = InfoType.Error(UiText.StringResource(R.string.pleaseEnterSmsOtp))))
                }

                // The gate reads the error slots, not the codes themselves, so any error still
                // showing, whether set just above or left by the server, blocks sending until the
                // user edits that field. For example, Google code empty and SMS code "123456" sets
                // only googleCodeDescription, and nothing is sent.
                if (currentModel().googleCodeDescription == null && currentModel().smsFieldInfoType == null) {
                    // Loading is set before the request starts, so a second press during the call
                    // sees the button busy.
                    sendLooseState(LooseState.DismissKeyboard)
                    updateModel(currentModel().copy(buttonState = ViewState.Loading))
                    // The branch is chosen by the captured verification, and each case wires the
                    // same error handler, so server reasons always land under the fields the same
                    // way.
                    when (verification) {
                        VerificationForGoogleAndSms.DisableWhitelist ->
                            executeRequest(
                                useCase = toggleWhiteListUseCase.execute(
                                    request = ToggleWhiteListRequest(
                                        smsCode = currentModel().smsOtp,
                                        googleCode = currentModel().googleOtp,
                                        status = "0"
                                    )
                                ),
                                onSuccess = { viewModelScope.launch { disableWhitelistSuccess() } },
                                onLoading = {
                                    updateModel(currentModel().copy(buttonState = ViewState.Loading))
                                },
                                onError = ::showCodeErrors
                            )

                        is VerificationForGoogleAndSms.DisableGoogleSwitch -> {
                            // Its success only queues another action and needs no coroutine,
                            // unlike the other branches, whose handlers are suspend functions.
                            executeRequest(
                                useCase = disableGoogleForLoginUseCase(
                                    googleCode = currentModel().googleOtp,
                                    smsCode = currentModel().smsOtp
                                ),
                                onSuccess = { disableGoogleWhitelistSuccess() },
                                onLoading = { updateModel(currentModel().copy(buttonState = ViewState.Loading)) },
                                onError = ::showCodeErrors
                            )
                        }

                        is VerificationForGoogleAndSms.AddSharedWhitelist -> {
                            // The request stored in the verification is reused with the two typed
                            // codes filled in.
                            composeAddingWhitelistAddressRequest()?.let { request ->
                                executeRequest(
                                    useCase = addWhitelistAddressUseCase.execute(request),
                                    onSuccess = {
                                        viewModelScope.launch { addSharedWhitelistSuccess(verification.popUpToRoute) }
                                    },
                                    onError = ::showCodeErrors,
                                    onLoading = {
                                        updateModel(currentModel().copy(buttonState = ViewState.Loading))
                                    }
                                )
                            }
                        }

                        is VerificationForGoogleAndSms.RegularAddressToWhitelist ->
                            executeRequest(
                                useCase = toggleAddressWhitelistStatusUseCase.execute(
                                    request = ToggleWhitelistAddress(
                                        addressBookId = verification.addressBookId,
                                        googleCode = currentModel().googleOtp,
                                        smsCode = currentModel().smsOtp,
                                        isWhitelist = "1"
                                    )
                                ),
                                onSuccess = { viewModelScope.launch { changeAddressToWhitelistSuccess() } },
                                onError = ::showCodeErrors,
                                onLoading = {
                                    updateModel(currentModel().copy(buttonState = ViewState.Loading))
                                }
                            )

                        is VerificationForGoogleAndSms.WithdrawCoin ->
                            executeRequest(
                                useCase = submitInternalTransferUseCase.submitInternalTransfer(
                                    request = SubmitInternalTransferRequest(
                                        cryptocurrencyId = verification.coinId,
                                        value = verification.amount,
                                        mobile = verification.mobile,
                                        password = verification.password,
                                        smsVerificationCode = currentModel().smsOtp,
                                        googleVerificationCode = currentModel().googleOtp
                                    )
                                ),
                                onSuccess = {
                                    viewModelScope.launch {
                                        // The success result is cast to DataResult.Success so its
                                        // data can be read, and the verification's symbol goes in
                                        // as memo.
                                        submitInternalTransferSuccess(
                                            it as DataResult.Success<*>,
                                            verification.symbol
                                        )
                                    }
                                },
                                onError = ::showCodeErrors,
                                onLoading = {
                                    updateModel(currentModel().copy(buttonState = ViewState.Loading))
                                }
                            )

                        // Nothing asked for this check: the button comes back.
                        null -> updateModel(currentModel().copy(buttonState = ViewState.Content))
                    }
                }

            }

            // The resend goes through the same countdown check as the first request, so presses
            // while the timer text is showing do nothing.
            GoogleAndSmsVerificationAction.ResendSmsCode -> sendSmsCode()
            GoogleAndSmsVerificationAction.NavigateBack -> sendLooseState(LooseState.PopUp(false))
            // The screen pops only after a successful load; a failure shows the error with this
            // action as its retry.
            GoogleAndSmsVerificationAction.GetTwoFaSettingsAndPop -> collectFlow(
                getTwoFaSettingsUseCase(),
                action = action,
                showLoading = false,
                onSuccess = {
                    userUtil.updateTwoFaStatus(it.data as TwoFaStatus?)
                    sendLooseState(LooseState.PopUp(false))
                })

            // Opens the ticket screen, leaving this one on the back stack since no pop is sent
            // first.
            GoogleAndSmsVerificationAction.NavigateToSendTicket -> sendLooseState(
                LooseState.Navigation(
                    route = NavRoutes.Profile.TicketNavigationRoute
                )
            )

            is GoogleAndSmsVerificationAction.OnEnteredGoogleOTP -> {
                // The code is stored first, then a shown error is cleared, which reopens the
                // verify gate; the second update is skipped when there is nothing to clear.
                updateModel(currentModel().copy(googleOtp = action.code))
                if (currentModel().googleCodeDescription != null) {
                    updateModel(currentModel().copy(googleCodeDescription = null))
                }
            }

            is GoogleAndSmsVerificationAction.OnEnteredSmsOtp -> {
                updateModel(currentModel().copy(smsOtp = action.otp))
                if (currentModel().smsFieldInfoType != null) {
                    updateModel(currentModel().copy(smsFieldInfoType = null))
                }
            }
        }
    }

    // The state always holds the model (it starts as Success with one), so BaseViewModel's
    // currentModel() reads it.

    private suspend fun disableWhitelistSuccess() {
        // Shared whitelist data is asked to refresh before the user info reload, and the pop waits
        // for that reload's result, so the screen closes only after both.
        whitelistUtil.requestRefresh()
        // The user's info is read again and kept, so its whitelist status is now off (it was read
        // and dropped, and the switch stayed on).
        loadBasicAndUserInfo(getBasicInformationUseCase, getUserInfoUseCase, userUtil, preLoading = {}, postLoading = {}, onNoInternet = {},
            onError = { showCodeErrors(it.errors) }, result = {
                updateModel(currentModel().copy(buttonState = ViewState.Content))
                sendLooseState(LooseState.PopUp(true))
            })
    }

    /**
     * The 2FA settings are read again (Google is now off for login) and this screen closes, back to
     * the security settings.
     */
    fun disableGoogleWhitelistSuccess() {
        // Goes through sendAction rather than calling collectFlow directly, so the load shares the
        // retry path of GetTwoFaSettingsAndPop.
        sendAction(GoogleAndSmsVerificationAction.GetTwoFaSettingsAndPop)
    }

    /**
     * Runs in order: refresh the whitelist, restore the button, pop this screen, then navigate on.
     */
    private suspend fun addSharedWhitelistSuccess(popUpToRoute: NavRoutes?) {
        whitelistUtil.requestRefresh()
        updateModel(currentModel().copy(buttonState = ViewState.Content))
        sendLooseState(LooseState.PopUp(false))
        // Without a return route, go back to the address list.
        val route = popUpToRoute ?: NavRoutes.SecuritySettings.AddressListScreenDestination
        // Example: with popUpToRoute null, AddressListScreenDestination is passed in both route
        // positions.
        sendLooseState(LooseState.Navigation(route, route, true))
    }

    /**
     * After the address book entry is whitelisted, shared whitelist data is refreshed and the
     * screen pops without further navigation.
     */
    private suspend fun changeAddressToWhitelistSuccess() {
        whitelistUtil.requestRefresh()
        updateModel(currentModel().copy(buttonState = ViewState.Content))
        sendLooseState(LooseState.PopUp(false))
    }

    /**
     * This screen is popped first and the result screen is opened after, in that order.
     */
    private fun submitInternalTransferSuccess(
        result: DataResult.Success<*>,
        memo: String
    ) {
        sendLooseState(LooseState.PopUp(false))
        // The data may be null or partly empty; each missing field becomes "-", and the value is
        // formatted with grouping after that fallback.
        val resultData = result.data as SubmitInternalTransferResult?

        val sendRoute =
            NavRoutes.Wallet.InternalTransferResultRoute(
                receiverMobile = resultData?.receiver.orPlaceholder("-"),
                value = resultData?.value.orPlaceholder("-").formatWithGrouping(),
                date = resultData?.date.orPlaceholder("-"),
                symbol = memo
            )
        // The route carries only display strings built above, so the result screen needs no
        // further request.
        sendLooseState(
            LooseState.Navigation(
                route = sendRoute,
            )
        )
    }

    /**
     * A failure brings the button back; its reasons keyed google_code or sms_code go under their
     * fields.
     */
    private fun showCodeErrors(failureState: List<Bit24Error>?) {
        // The button comes back on every failure, even when no reason matches either field.
        updateModel(currentModel().copy(buttonState = ViewState.Content))
        // Only the first reason for each key is shown. For example, errors keyed only sms_code
        // leave the Google field as it was and mark the SMS field alone.
        val googleCodeReason = firstReasonByKey("google_code", failureState)
        if (googleCodeReason != null) {
            updateModel(
                currentModel().copy(
                    buttonState = ViewState.Content,
                    googleCodeDescription = InfoType.Error(UiText.DynamicString(googleCodeReason))
                )
            )
        }
        // Checked separately from the Google key, so one failure can mark both fields.
        val smsCodeReason = firstReasonByKey("sms_code", failureState)
        if (smsCodeReason != null) {
            updateModel(
                currentModel().copy(
                    buttonState = ViewState.Content,
                    smsFieldInfoType = InfoType.Error(UiText.DynamicString(smsCodeReason))
                )
            )
        }
    }

    /**
     * Runs at init and on each resend; the timer's text is what tells a running countdown apart
     * from an idle one.
     */
    private fun sendSmsCode() {
        // A new code is only requested while no countdown is running.
        if (currentModel().timerState.timerText == null) {
            // A successful send starts the countdown, which fills timerText on each tick and so
            // blocks further sends until onFinished clears it. A failed send shows the first
            // reason of the first error under the SMS field, or the error message when no reason
            // exists.
            collectFlow(
                sendUserSmsOtpUseCase(),
                showLoading = false,
                onSuccess = {
                    timer.start(120)
                    updateModel(currentModel().copy(buttonState = ViewState.Content, timerState = currentModel().timerState.copy(timerStopped = false)))
                },
                onError = {
                    updateModel(
                        currentModel().copy(
                            buttonState = ViewState.Content,
                            smsFieldInfoType = InfoType.Error(
                                UiText.DynamicString(
                                    it.errors?.firstOrNull()?.reasons?.firstOrNull() ?: it.message
                                )
                            )
                        )
                    )
                },
            )
        }
    }

    /**
     * Returns null unless the verification is AddSharedWhitelist; otherwise every field of the
     * stored request is kept and only the two codes are replaced.
     */
    private fun composeAddingWhitelistAddressRequest(): AddAddressRequest? {
        val request = (verification as? VerificationForGoogleAndSms.AddSharedWhitelist)?.request
        return request?.copy(
            googleCode = currentModel().googleOtp,
            smsCode = currentModel().smsOtp
        )
    }

    /**
     * Cancelling stops the tick and finish callbacks from updating the model after the view model
     * is cleared.
     */
    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }
}

/**
 * Runs one request of this screen through collectFlow: the button shows loading while it runs,
 * failures go to [onError] with their reasons by field. The address book's use cases hand their
 * result flows over untyped.
 */
@Suppress("UNCHECKED_CAST")
private fun GoogleAndSmsVerificationVM.executeRequest(
    useCase: Flow<*>,
    onSuccess: (DataResult.Success<BaseDomainModel>) -> Unit,
    onLoading: () -> Unit,
    onError: (List<Bit24Error>?) -> Unit,
) = collectFlow(
    useCase as Flow<DataResult<BaseDomainModel>>,
    showLoading = false,
    onLoading = onLoading,
    onError = { error ->
        onError(error.errors)
        // An error with no field of this screen still tells the user why.
        if (error.errors.isNullOrEmpty()) sendLooseState(LooseState.ShowMessage(isError = true, message = error.message))
    },
    onSuccess = onSuccess,
)
