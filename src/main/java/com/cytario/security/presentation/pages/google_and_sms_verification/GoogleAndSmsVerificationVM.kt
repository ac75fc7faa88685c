package com.cytario.security.presentation.pages.google_and_sms_verification

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.core.domain.model.VerificationForGoogleAndSms
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.FailureState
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
import com.cytario.wallet.core.viewModelExtension.loadTwoFaSettings
import com.cytario.wallet.core.viewModelExtension.refreshBasicAndUserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.launch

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
            mobile = userUtil.formattedPhone.orDash(),
            verificationForGoogleAndSms = userUtil.verificationForGoogleAndSms
        )
    )
) {

    /**
     * This is captured once at construction, and the same value seeds the initial model. Later
     * changes to userUtil do not reach the request built in onAction.
     */
    private val verification: VerificationForGoogleAndSms = userUtil.verificationForGoogleAndSms
    /**
     * endAction only switches the screen back to Content. onValueChanged pushes each tick into
     * timerState, which sendSmsCode reads to block resends.
     */
    private val timer = Bit24ProTimer(
        endAction = {
            updateState(currentModel().copy(actionType = ViewState.Content))
        },
        onValueChanged = {
            updateState(currentModel().copy(timerState = it))
        }
    )

    /**
     * An SMS code is requested as soon as the screen is built, before any user action, so opening
     * this screen always sends one.
     */
    init {
        sendSmsCode()
    }

    override fun onAction(action: GoogleAndSmsVerificationAction) {
        when (action) {
            GoogleAndSmsVerificationAction.OnVerifyCode -> {
                if (currentModel().googleOtp.isEmpty()) {
                    updateState(currentModel().copy(googleCodeDescription = InfoType.Error(UiText.StringResource(R.string.pleaseEnterGoogleOtp))))
                }
                if (currentModel().smsOtp.isEmpty()) {
                    updateState(currentModel().copy(smsFieldInfoType = InfoType.Error(UiText.StringResource(R.string.pleaseEnterSmsOtp))))
                }

                // Both checks read the model after the two updates above, so an error set here or
                // left from an earlier server response blocks the request. Entering either code
                // again clears only that field's error.
                if (currentModel().googleCodeDescription == null && currentModel().smsFieldInfoType == null) {
                    sendLooseState(LooseState.DismissKeyboard)
                    updateState(currentModel().copy(actionType = ViewState.Loading))
                    // Each branch sends both codes, but under different field names
                    // (sms_code/google_code, google/sms, smsCode/googleCode), and two branches add
                    // a fixed status of "0" or "1".
                    when (verification) {
                        VerificationForGoogleAndSms.DisableWhitelist ->
                            executeRequest(
                                useCase = toggleWhiteListUseCase.execute(
                                    request = ToggleWhiteListRequest(
                                        sms_code = currentModel().smsOtp,
                                        google_code = currentModel().googleOtp,
                                        status = "0"
                                    )
                                ),
                                onSuccess = { viewModelScope.launch { disableWhitelistSuccess() } },
                                onLoading = {
                                    if (it.requestCount == 2 || (it.requestCount == 1 && !it.isLoading)) {
                                        updateState(currentModel().copy(actionType = ViewState.Loading))
                                    }
                                },
                                onError = ::showCodeErrors
                            )

                        is VerificationForGoogleAndSms.DisableGoogleSwitch -> {
                            executeRequest(
                                useCase = disableGoogleForLoginUseCase.disableGoogleForLogin(
                                    google_code = currentModel().googleOtp,
                                    sms_code = currentModel().smsOtp
                                ),
                                onSuccess = { disableGoogleWhitelistSuccess() },
                                onLoading = { updateState(currentModel().copy(actionType = ViewState.Loading)) },
                                onError = ::showCodeErrors
                            )
                        }

                        is VerificationForGoogleAndSms.AddSharedWhitelist -> {
                            // When the verification carries no request, nothing is sent, yet the
                            // state set above stays Loading until another action changes it.
                            composeAddingWhitelistAddressRequest()?.let { request ->
                                executeRequest(
                                    useCase = addWhitelistAddressUseCase.execute(request),
                                    onSuccess = {
                                        viewModelScope.launch { addSharedWhitelistSuccess(verification.popUpToRoute) }
                                    },
                                    onError = ::showCodeErrors,
                                    onLoading = {
                                        updateState(currentModel().copy(actionType = ViewState.Loading))
                                    }
                                )
                            }
                        }

                        is VerificationForGoogleAndSms.RegularAddressToWhitelist ->
                            executeRequest(
                                useCase = toggleAddressWhitelistStatusUseCase.execute(
                                    request = ToggleWhitelistAddress(
                                        addressBookId = verification.addressBookId,
                                        google = currentModel().googleOtp,
                                        sms = currentModel().smsOtp,
                                        status = "1"
                                    )
                                ),
                                onSuccess = { viewModelScope.launch { changeAddressToWhitelistSuccess() } },
                                onError = ::showCodeErrors,
                                onLoading = {
                                    updateState(currentModel().copy(actionType = ViewState.Loading))
                                }
                            )

                        is VerificationForGoogleAndSms.WithdrawCoin ->
                            executeRequest(
                                useCase = submitInternalTransferUseCase.submitInternalTransfer(
                                    request = SubmitInternalTransferRequest(
                                        coinId = verification.coinId,
                                        amount = verification.amount,
                                        mobile = verification.mobile,
                                        password = verification.password,
                                        sms_code = currentModel().smsOtp,
                                        google_code = currentModel().googleOtp
                                    )
                                ),
                                onSuccess = {
                                    viewModelScope.launch {
                                        // The success payload is cast to DataResult.Success here.
                                        // Any other result type reaching onSuccess would throw
                                        // inside this coroutine.
                                        submitInternalTransferSuccess(
                                            it as DataResult.Success<*>,
                                            verification.symbol
                                        )
                                    }
                                },
                                onError = ::showCodeErrors,
                                onLoading = {
                                    updateState(currentModel().copy(actionType = ViewState.Loading))
                                }
                            )
                    }
                }

            }

            GoogleAndSmsVerificationAction.ResendSmsCode -> sendSmsCode()
            GoogleAndSmsVerificationAction.NavigateBack -> sendLooseState(LooseState.PopUp(false))
            // Failure is ignored, so the screen stays open when the settings cannot be loaded. It
            // pops only after a successful load.
            GoogleAndSmsVerificationAction.GetTwoFaSettingsAndPop -> loadTwoFaSettings(
                getUseCase = getTwoFaSettingsUseCase,
                onFailure = { },
                onSuccess = { sendLooseState(LooseState.PopUp(false)) })

            GoogleAndSmsVerificationAction.NavigateToSendTicket -> sendLooseState(
                LooseState.Navigation(
                    route = NavRoutes.Profile.TicketNavigationRoute
                )
            )

            is GoogleAndSmsVerificationAction.OnEnteredGoogleOTP -> {
                updateState(currentModel().copy(googleOtp = action.code))
                // The error is cleared only when one is set, which avoids a redundant state
                // emission on every keystroke.
                if (currentModel().googleCodeDescription != null) {
                    updateState(currentModel().copy(googleCodeDescription = null))
                }
            }

            is GoogleAndSmsVerificationAction.OnEnteredSmsOtp -> {
                updateState(currentModel().copy(smsOtp = action.otp))
                // This mirrors the Google field: typing clears a previous SMS error, so the next
                // verify attempt can pass the check.
                if (currentModel().smsFieldInfoType != null) {
                    updateState(currentModel().copy(smsFieldInfoType = null))
                }
            }
        }
    }

    /**
     * Falls back to an empty model when the state holds none. Copies made from that fallback drop
     * the mobile number and the verification type.
     */
    fun currentModel() = currentUiState().uiModel ?: GoogleAndSmsVerificationModel()

    private suspend fun disableWhitelistSuccess() {
        // The whitelist refresh is requested before user info is reloaded. Only refresh errors
        // that carry google_code or sms_code reasons reach a field.
        whitelistUtil.requestRefresh()
        refreshBasicAndUserInfo(
            getBasicInfo = getBasicInformationUseCase,
            getUserInfo = getUserInfoUseCase,
            userUtil = userUtil,
            onError = ::showCodeErrors,
        )
    }

    /**
     * This navigates forward with isGoogleOpen = false and does not pop this screen first, unlike
     * the whitelist flows.
     */
    fun disableGoogleWhitelistSuccess() {
        sendLooseState(
            LooseState.Navigation(
                route = NavRoutes.SecuritySettings.TwoStepVerificationMethodRoute(isGoogleOpen = false)
            )
        )
    }

    private suspend fun addSharedWhitelistSuccess(popUpToRoute: NavRoutes?) {
        whitelistUtil.requestRefresh()
        updateState(currentModel().copy(actionType = ViewState.Content))
        // This screen is popped first, then the route is navigated to with itself as the pop-up
        // target. The meaning of the trailing true is defined by LooseState.Navigation.
        sendLooseState(LooseState.PopUp(false))
        // Without a return route, go back to the address list.
        val route = popUpToRoute ?: NavRoutes.SecuritySettings.AddressListScreenDestination
        sendLooseState(LooseState.Navigation(route, route, true))
    }

    private suspend fun changeAddressToWhitelistSuccess() {
        whitelistUtil.requestRefresh()
        updateState(currentModel().copy(actionType = ViewState.Content))
        // No user info is refreshed here, unlike the disable-whitelist path. Only the whitelist
        // cache refresh is requested.
        sendLooseState(LooseState.PopUp(false))
    }

    private fun submitInternalTransferSuccess(
        result: DataResult.Success<*>,
        memo: String
    ) {
        sendLooseState(LooseState.PopUp(false))
        // A null payload is tolerated. Receiver, amount and date each fall back to "-", and the
        // placeholder amount still goes through formatWithGrouping.
        val resultData = result.data as SubmitInternalTransferResult?

        val sendRoute =
            NavRoutes.Wallet.InternalTransferResultRoute(
                receiver = resultData?.receiver.orPlaceholder("-"),
                amount = resultData?.value.orPlaceholder("-").formatWithGrouping(),
                date = resultData?.date.orPlaceholder("-"),
                memo = memo
            )
        sendLooseState(
            LooseState.Navigation(
                route = sendRoute,
            )
        )
    }

    /**
     * Only failures keyed google_code or sms_code stop the loading state. Any other failure leaves
     * actionType unchanged, so Loading can persist.
     */
    private fun showCodeErrors(failureState: List<FailureState>) {
        val googleCodeReason = failureState.firstReasonByKey("google_code")
        if (googleCodeReason != null) {
            updateState(
                currentModel().copy(
                    actionType = ViewState.Content,
                    googleCodeDescription = InfoType.Error(UiText.DynamicString(googleCodeReason))
                )
            )
        }
        // Both keys are checked independently, so one response can mark both fields at once.
        val smsCodeReason = failureState.firstReasonByKey("sms_code")
        if (smsCodeReason != null) {
            updateState(
                currentModel().copy(
                    actionType = ViewState.Content,
                    smsFieldInfoType = InfoType.Error(UiText.DynamicString(smsCodeReason))
                )
            )
        }
    }

    private fun sendSmsCode() {
        // A new code is only requested while no countdown is running.
        if (currentModel().timerState.job == null) {
            executeRequest(
                useCase = sendUserSmsOtpUseCase(),
                onSuccess = {
                    timer.startTimer(codeTime = 120)
                    updateState(currentModel().copy(actionType = ViewState.Content))
                },
                onError = {
                    updateState(
                        currentModel().copy(
                            actionType = ViewState.Content,
                            smsFieldInfoType = InfoType.Error(
                                message = UiText.DynamicString(
                                    it.firstOrNull()?.reason ?: ""
                                )
                            )
                        )
                    )
                },
                onCancel = {
                    updateState(currentModel().copy(actionType = ViewState.Content))
                }
            )
        }
    }

    private fun composeAddingWhitelistAddressRequest(): AddAddressRequest? {
        val request = (verification as? VerificationForGoogleAndSms.AddSharedWhitelist)?.request
        return request?.copy(
            googleCode = currentModel().googleOtp,
            smsCode = currentModel().smsOtp
        )
    }
}
