/*
 * Drives a screen that sends a coin balance to another user identified by mobile number. It loads
 * the coin's transfer limits, checks the typed or slider-derived amount against the minimum, the
 * maximum and the available balance, and checks the receiver number. It then checks the receiver
 * with the server and hands a verification payload to the two-factor flow. Every UI event arrives
 * as an InternalTransferUiAction in handleAction; most branches rebuild the one
 * InternalTransferUiModel with copy and publish it as StickyState, while navigation, messages and
 * popping go out as LooseState. Actions chain by sending further actions, and both confirmation
 * paths end in navigateToVerification, which stores the payload on userUtil before the navigation
 * state is emitted.
 */
package com.cytario.internalTransfer.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.domain.model.VerificationForGoogleAndSms
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.internalTransfer.domain.entity.CheckUserMobile
import com.cytario.services.lite.internalTransfer.domain.entity.InternalTransferData
import com.cytario.services.lite.internalTransfer.domain.usecase.CheckUserMobileUseCase
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.lite.internalTransfer.domain.usecase.GetInternalTransferDataUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.services.sso.users.domain.usecase.general.CheckUserPasswordUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.countDecimalDigits
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.normalizeMobile
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.orZero
import com.cytario.util.common.ext.formatAsGrouping
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The initial state is Loading with availableBalance "0". Until GetCoinAssetsData succeeds, the
 * balance check treats the balance as zero and the slider percent stays 0.
 */
@HiltViewModel
class InternalTransferViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val getInternalTransferDataUseCase: GetInternalTransferDataUseCase,
    private val checkUserMobileUseCase: CheckUserMobileUseCase,
    private val checkUserPasswordUseCase: CheckUserPasswordUseCase,
    private val getAssetDetailsUseCase: GetAssetDetailsUseCase,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    private val userUtil: UserUtil,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<
        InternalTransferUiModel,
        UiState<InternalTransferUiModel>,
        InternalTransferUiAction,
        >(
    StickyState.Loading(
        InternalTransferUiModel(
            availableBalance = "0",
        )
    )
) {
    /**
     * The coin symbol from the navigation route is the request key for both the transfer-data and
     * asset-details fetches. It is also the unit text appended to the minimum and maximum error
     * messages.
     */
    private val routeParam = savedStateHandle.toRoute<NavRoutes.Wallet.InternalTransferRoute>().coinSymbol
    /**
     * Starts as a plain Job rather than a request, so the dismiss branch always has something to
     * check before any password check has run. Each CheckUserPassword replaces it, so only the
     * latest check can be cancelled.
     */
    private var passwordJob: Job = Job()

    init {
        // Only the transfer data is requested at construction; the balance is fetched only when
        // GetCoinAssetsData is sent.
        sendAction(InternalTransferUiAction.GetInternalTransferData)
    }

    override fun handleAction(action: InternalTransferUiAction) {
        when (action) {
            InternalTransferUiAction.GetInternalTransferData -> {
                // The success branch copies fields onto the current model, so a null uiModel stays
                // null. A missing pointNumber becomes zero through orZero, and OnAmountEntered
                // later parses it as the allowed number of decimal places, so zero allows whole
                // amounts only. On error the previous model is kept, and the message and the
                // action are carried in the Error state.
                launchRequest(
                    request = getInternalTransferDataUseCase.getInternalTransferData(routeParam),
                    action = action,
                    showLoading = true,
                    onSuccess = { result ->
                        val it = result.data as InternalTransferData
                        setState(
                            StickyState.Success(
                                currentState().uiModel?.copy(
                                    coinIcon = it.internalTransferCoinData?.icon,
                                    coinSymbol = it.internalTransferCoinData?.symbol,
                                    coinPersianName = it.internalTransferCoinData?.persianName,
                                    coinId = it.internalTransferCoinData?.id,
                                    minTransfer = it.minTransfer,
                                    maxTransfer = it.maxTransfer,
                                    pointNumber = it.internalTransferCoinData?.pointNumber.orZero(),
                                    dailyLimit = it.dailyLimit,
                                    remainingDailyLimit = it.remainingDailyLimit,
                                )
                            )
                        )
                    },
                    onError = { error ->
                        setState(
                            StickyState.Error(
                                currentState().uiModel,
                                error.message.orEmpty(),
                                null,
                                action,
                            )
                        )
                    }
                )
            }

            // After the balance is refreshed from the asset details, the transfer data is fetched
            // again, which copies the coin fields and limits into the model.
            InternalTransferUiAction.GetCoinAssetsData -> {
                // The raw available value is stored for the amount checks. The Toman value is
                // grouped by formatAsGrouping, and every comma in that text is replaced with the
                // character shown, for display only.
                launchRequest(
                    request = getAssetDetailsUseCase(routeParam),
                    action = InternalTransferUiAction.GetInternalTransferData,
                    showLoading = true,
                    onSuccess = { result ->
                        val it = result.data as AssetDetails
                        setState(
                            StickyState.Success(
                                currentState().uiModel?.copy(
                                    availableBalance = it.asset?.availableValue.orZero(),
                                    availableBalanceToman = it.asset?.availableValueInIrt.orZero().formatAsGrouping().replace(",", "٫")
                                )
                            )
                        )
                        sendAction(InternalTransferUiAction.GetInternalTransferData)
                    },
                    onError = {
                        setState(
                            StickyState.Error(
                                currentState().uiModel,
                                it.message.orEmpty(),
                                null,
                                action,
                            )
                        )
                    },
                )
            }

            // Accepting only collapses the sheet in the model; no permission request is made in
            // this branch.
            InternalTransferUiAction.OnAcceptContactPermission -> {
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            contactsPermissionSheetState = BottomSheetValue.Collapsed
                        )
                    )
                )
            }

            // Expands the contacts permission sheet and leaves every other field unchanged.
            InternalTransferUiAction.OnShowContactsPermissionSheet -> {
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            contactsPermissionSheetState = BottomSheetValue.Expanded
                        )
                    )
                )
            }

            is InternalTransferUiAction.OnAmountEntered -> {
                // Text such as ".5" becomes "0.5", so parsing and decimal counting see a
                // whole-number part.
                var amount = action.amount

                if (amount.startsWith(".")) {
                    amount = "0$amount"
                }

                val uiModel = currentState().uiModel
                // pointNumber is parsed as the decimal-place limit. With a limit of 2, "1.234" has
                // 3 decimals and is dropped without any state change, so the field keeps its
                // previous value.
                val maxDigits = ConversionUtil.parseIntSafe(uiModel?.pointNumber)
                val currentDecimalDigits = amount.countDecimalDigits()

                // Input with more decimal places than the coin allows is ignored
                if (currentDecimalDigits <= maxDigits) {

                    // A negative parsed balance is raised to zero, so the balance comparison and
                    // the percent never work with a negative base.
                    val enteredAmount = ConversionUtil.parseBigDecimal(amount)
                    val availableBalance =
                        ConversionUtil.parseBigDecimal(currentState().uiModel?.availableBalance).coerceAtLeast(
                            BigDecimal.ZERO
                        )

                    // Each limit is checked only when the model holds it; a null minimum or
                    // maximum skips that check.
                    val minTransferValues = currentState().uiModel?.minTransfer?.let { ConversionUtil.parseBigDecimal(it) }
                    val maxTransferValues = currentState().uiModel?.maxTransfer?.let { ConversionUtil.parseBigDecimal(it) }

                    val isLessThanMinimum = minTransferValues != null && enteredAmount.isLessThan(minTransferValues)
                    val isMoreThanMaximum = maxTransferValues != null && enteredAmount.isGreaterThan(maxTransferValues)
                    // Uses the balance after the floor at zero. With a zero balance, any positive
                    // amount that passes both limits gets the balance error.
                    val isGreaterThanAvailableBalance = enteredAmount.isGreaterThan(availableBalance)

                    // The zero check compares by value, so a balance parsed as "0.00" is also
                    // treated as zero before the division.
                    val percent = if (availableBalance.signum() == 0) 0f
                    else enteredAmount.multiply(BigDecimal(100)).divide(availableBalance, MathContext.DECIMAL64).coerceAtMost(BigDecimal(100)).toFloat()

                    // Errors are chosen only when a model exists and the text is non-empty, so
                    // clearing the field clears the error. The first match wins in the order
                    // minimum, maximum, balance. With a minimum of 10 and a balance of 5, an
                    // amount of 3 shows only the minimum error.
                    val infoType = when {
                        currentState().uiModel != null && amount.isNotEmpty() -> {
                            when {
                                // The message argument is the limit in plain notation, a space and
                                // the route symbol. For example, a minimum of 0.5 gives "0.5"
                                // followed by the coin symbol.
                                isLessThanMinimum -> InfoType.Error(
                                    UiText.StringResource(
                                        R.string.minimumTransferAmountError,
                                        "${minTransferValues.toPlainString()} $routeParam"
                                    )
                                )

                                isMoreThanMaximum -> InfoType.Error(
                                    UiText.StringResource(
                                        R.string.maximumTransferAmountError,
                                        "${maxTransferValues.toPlainString()} $routeParam"
                                    )
                                )

                                // Reached only when the amount is within both limits, or when
                                // those limits are absent.
                                isGreaterThanAvailableBalance -> {
                                    InfoType.Error(
                                        UiText.StringResource(
                                            R.string.yourEnteredAmountIsHigherThanYourBalance
                                        )
                                    )
                                }

                                else -> null
                            }
                        }

                        else -> null
                    }

                    // Builds on the model read before the checks and stores the normalized text,
                    // not the raw input. The slider gets the percent computed above. With a
                    // balance of 4, an amount of 1 gives 1×100/4 = 25, and an amount of 10 gives
                    // 250, which is capped at 100.
                    setState(
                        StickyState.Success(
                            uiModel?.copy(
                                amount = amount,
                                amountFieldInfoType = infoType,
                                sliderValue = percent
                            )
                        )
                    )
                }
            }

            InternalTransferUiAction.OnConfirmDetailsClicked -> {
                // Reads the current value of the flow. A null status or a missing flag counts as
                // false, which skips the password sheet and goes straight to verification.
                val twoFaStatus = userUtil.twoFaStatusFlow.value
                val givePasswordForAllActions = twoFaStatus?.actions?.givePasswordForAllActions == true
                if (givePasswordForAllActions) {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                passwordSheetState = BottomSheetValue.Expanded,
                                withdrawDetailsConfirmSheetState = BottomSheetValue.Collapsed,
                            )
                        )
                    )
                } else {
                    // The details sheet is collapsed in the model first, so the navigation state
                    // is published after the model no longer shows that sheet.
                    updateUiModel(currentState().uiModel?.copy(withdrawDetailsConfirmSheetState = BottomSheetValue.Collapsed))
                    setState(navigateToVerification())
                }
            }

            InternalTransferUiAction.OnConfirmPasswordClicked -> {
                // The password typed into the sheet through OnPasswordEntered.
                val password = currentState().uiModel?.password

                // A null or empty password shows a field error. The return stops the server check
                // from being sent.
                if (password.isNullOrEmpty()) {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                passwordFieldInfoType = InfoType.Error(
                                    UiText.StringResource(
                                        R.string.pleaseEnterPassword
                                    )
                                ),
                            )
                        )
                    )
                    return
                }

                sendAction(InternalTransferUiAction.CheckUserPassword)
            }

            InternalTransferUiAction.OnDismissInviteSheet -> {
                // Collapses only the invite sheet; the invite code and link stay in the model.
                updateUiModel(currentState().uiModel?.copy(inviteSheetState = BottomSheetValue.Collapsed))
            }

            // The deposit button does not navigate by itself; it goes through the network chooser
            // action.
            InternalTransferUiAction.OnDepositClicked -> sendAction(InternalTransferUiAction.NavigateToNetworkChooserSheet)

            is InternalTransferUiAction.OnDepositNetworkClicked -> {
                // The deposit route carries no arguments, so the networks and the chosen network
                // travel through depositWithdrawUtil and are stored before the navigation. A null
                // network list is replaced with an empty Networks().
                depositWithdrawUtil.setCryptoWithdrawDepositArg(
                    CryptoWithdrawDepositArg(
                        networks = action.networks ?: Networks(),
                        selectedNetwork = action.network
                    )
                )
                setState(LooseState.Navigation(route = NavRoutes.Wallet.DepositCryptoRoute))
            }

            InternalTransferUiAction.NavigateToNetworkChooserSheet -> {
                // Nothing is emitted when the model is null. A missing symbol or Persian name
                // becomes "-", and type is the fixed string "1".
                currentState().uiModel?.let { uiModel ->
                    setState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                symbol = uiModel.coinSymbol.orPlaceholder("-"),
                                faName = uiModel.coinPersianName.orPlaceholder("-"),
                                appIcon = uiModel.coinIcon,
                                type = "1",
                            )
                        )
                    )
                }
            }

            // The global loading state is off; only the confirm button shows loading, through
            // onLoading. On success the verification navigation is emitted. On error the button is
            // reset and the message is shown, while the password sheet stays open for another try.
            InternalTransferUiAction.CheckUserPassword -> {
                passwordJob = launchRequest(
                    request = checkUserPasswordUseCase(currentState().uiModel?.password.orEmpty()),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        setState(StickyState.Success(currentState().uiModel?.copy(confirmButtonState = ViewState.Loading)))
                    },
                    onSuccess = {
                        setState(navigateToVerification())
                    },
                    onError = {
                        setState(StickyState.Success(currentState().uiModel?.copy(confirmButtonState = ViewState.Content)))
                        setState(LooseState.ShowMessage(message = it.message.orEmpty()))
                    }
                )
            }

            is InternalTransferUiAction.OnContactSelected -> {
                // The number must start with "09" and have exactly 11 characters after
                // normalizeMobile. A 10-character number such as "0912345678" only shows the error
                // message and leaves the model unchanged.
                val mobile = normalizeMobile(action.mobile)

                if (!(mobile.startsWith("09") && mobile.length == 11)) {
                    setState(
                        LooseState.ShowMessage(
                            isError = true,
                            message = context.getString(R.string.mobileNumberIsNotValid),
                        )
                    )
                    return
                }

                // A valid pick also clears any earlier mobile error shown under the field.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            receiverMobile = normalizeMobile(action.mobile),
                            mobileNumberInfoType = null,
                        )
                    )
                )
            }


            // Declining gives the same model change as accepting: the sheet is collapsed.
            InternalTransferUiAction.OnDeclineContactPermission -> {
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            contactsPermissionSheetState = BottomSheetValue.Collapsed
                        )
                    )
                )
            }

            InternalTransferUiAction.OnDismissPasswordSheetClicked -> {
                // Cancels a password check still in flight. The reset below then clears the
                // password, its error and the button state, so the sheet opens empty next time.
                if (passwordJob.isActive) passwordJob.cancel()
                updateUiModel(
                    currentState().uiModel?.copy(
                        passwordSheetState = BottomSheetValue.Collapsed,
                        confirmButtonState = ViewState.Content,
                        password = "",
                        passwordFieldInfoType = null,
                    )
                )
            }

            // Closes the confirmation sheet without changing the entered amount or receiver.
            InternalTransferUiAction.OnDismissWithdrawDetailsSheetClicked -> {
                updateUiModel(currentState().uiModel?.copy(withdrawDetailsConfirmSheetState = BottomSheetValue.Collapsed))
            }

            InternalTransferUiAction.OnMainConfirmClicked -> {
                val receiverMobile = currentState().uiModel?.receiverMobile
                val amount = currentState().uiModel?.amount
                // isValidAmount is true when the amount is null or empty, and in that case the
                // amount error is set below.
                val isValidAmount = amount.isNullOrEmpty()
                // The checks run in order: empty, prefix, length. "9123456789" gets the prefix
                // error, and "091234" gets the length error.
                val mobileValidation =
                    receiverMobile.let {
                        when {
                            it.isNullOrEmpty() -> InfoType.Error(
                                UiText.StringResource(R.string.enterReceiverPhoneNumber)
                            )

                            !it.startsWith("09") -> InfoType.Error(
                                UiText.StringResource(R.string.phoneNumberStartsWith09)
                            )

                            it.length != 11 -> InfoType.Error(
                                UiText.StringResource(
                                    R.string.phoneNumberShouldBe11Digits
                                )
                            )

                            else -> null
                        }
                    }

                // An existing amount error from OnAmountEntered, such as an out-of-range value, is
                // kept unless the field is empty. Any amount error therefore blocks the receiver
                // check.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                amountFieldInfoType = run {
                                    if (isValidAmount) return@run InfoType.Error(
                                        UiText.StringResource(R.string.pleaseEnterAmount)
                                    )
                                    currentState().uiModel?.amountFieldInfoType
                                },
                                mobileNumberInfoType = mobileValidation,
                            )
                        )
                    )

                    // Reads the state after the setState above, so it sees the amount error that
                    // was just written.
                    if (mobileValidation == null && currentState().uiModel?.amountFieldInfoType == null) {
                        sendAction(InternalTransferUiAction.CheckUserMobile)
                    }
                }
            }

            // onComplete runs before both success and failure, so the confirmation sheet opens even
            // when the lookup fails and shows the mobile error. A receiver the server refuses, with
            // its popup, opens the not-eligible dialog, and a number with no account (is_exists not
            // true) the invite sheet with the user's code and link, instead of the details sheet.
            InternalTransferUiAction.CheckUserMobile -> {
                // The request uses the receiver number stored in the model, or an empty string.
                // Any error message is shown under the mobile field through messageText.
                launchRequest(
                    request = checkUserMobileUseCase.checkUserMobile(currentState().uiModel?.receiverMobile.orEmpty()),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateUiModel(currentState().uiModel?.copy(confirmButtonState = ViewState.Loading))
                    },
                    onSuccess = {
                        val popup = (it.data as CheckUserMobile?)?.eligiblePopup
                        if ((it.data as CheckUserMobile?)?.isEligible == false && popup != null) {
                            updateUiModel(currentState().uiModel?.copy(withdrawDetailsConfirmSheetState = BottomSheetValue.Collapsed))
                            // The dialog receives only the popup's title and description as route
                            // arguments.
                            setState(LooseState.Navigation(NavRoutes.Wallet.UserNotEligibleForTransferDialogRoute(popup.title, popup.description)))
                        } else if ((it.data as CheckUserMobile?)?.isExists != true) updateUiModel(
                            currentState().uiModel?.copy(
                                withdrawDetailsConfirmSheetState = BottomSheetValue.Collapsed,
                                inviteSheetState = BottomSheetValue.Expanded,
                                inviteCode = (it.data as CheckUserMobile?)?.defaultReferralCode,
                                inviteLink = (it.data as CheckUserMobile?)?.referralUrl,
                            )
                        )
                        else updateUiModel(
                            currentState().uiModel?.copy(verificationResult = UiText.DynamicString(currentState().uiModel?.receiverMobile.orEmpty()))
                        )
                    },
                    onError = {
                        setState(StickyState.Success(currentState().uiModel?.copy(confirmButtonState = ViewState.Content)))
                        updateUiModel(currentState().uiModel?.copy(mobileNumberInfoType = InfoType.Error(messageText(it.message.orEmpty()))))
                    },
                    onComplete = {
                        updateUiModel(currentState().uiModel?.copy(confirmButtonState = ViewState.Content))
                        updateUiModel(currentState().uiModel?.copy(withdrawDetailsConfirmSheetState = BottomSheetValue.Expanded))
                    },
                )
            }

            is InternalTransferUiAction.OnReceiverMobileEntered -> {
                // Stores the text as typed and clears the error; the format is checked only when
                // the main confirm button is pressed.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            receiverMobile = action.mobile,
                            mobileNumberInfoType = null,
                        )
                    )
                )
            }

            is InternalTransferUiAction.OnSliderValueChanged -> {
                // The slider percent is applied to the stored balance. The result is divided by
                // 100 with pointNumber as the digit count and RoundingMode.DOWN, so a positive
                // share is truncated and never rounded up.
                val maxDigits = ConversionUtil.parseIntSafe(currentState().uiModel?.pointNumber)
                val percent = action.value.toBigDecimal()
                val availableBalance = currentState().uiModel?.availableBalance

                // The slider value is a percentage of the available balance
                val amount =
                    ConversionUtil.parseBigDecimal(availableBalance).multiply(percent).divideSafely(
                        BigDecimal(100),
                        maxDigits,
                        RoundingMode.DOWN
                    ).toPlainString()

                // The derived text goes through OnAmountEntered, so slider amounts get the same
                // decimal and range checks, and the slider value is recomputed from that amount.
                sendAction(InternalTransferUiAction.OnAmountEntered(amount))
            }

            is InternalTransferUiAction.OnPasswordEntered -> {
                // Typing clears any earlier password error, such as the empty-password message.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            password = action.password,
                            passwordFieldInfoType = null,
                        )
                    )
                )
            }

            is InternalTransferUiAction.OnCopyClicked -> {
                // The same text is used as both the clip label and the clip content; a
                // confirmation message follows.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(action.text, action.text)

                clipboard.setPrimaryClip(clip)

                setState(LooseState.ShowMessage(message = context.getString(R.string.copied)))
            }

            // Collapses the permission sheet, like accept and decline.
            InternalTransferUiAction.OnDismissContactsPermissionSheet -> {
                updateUiModel(currentState().uiModel?.copy(contactsPermissionSheetState = BottomSheetValue.Collapsed))
            }

            InternalTransferUiAction.OnBackClicked -> {
                // Emits a pop with the flag set to false; no model fields are changed.
                setState(LooseState.PopUp(false))
            }
        }
    }

    /**
     * The shape of the verification payload depends on whether the whitelist is activated. Missing
     * display fields become "-", but the password falls back to an empty string.
     */
    private fun navigateToVerification(): LooseState.Navigation {
        // The whitelist status comes from the current user info. A null profile or any status
        // other than Activated takes the plain TwoFa route.
        val currentUserInfoState = userUtil.userInfoStateFlow.value
        val whitelistStatus = currentUserInfoState.profile?.whitelistStatus

        return if (whitelistStatus is WhitelistStatus.Activated) {
            // The payload is stored on userUtil before the navigation is returned, so it is
            // already set when the caller publishes the route.
            userUtil.verificationForGoogleAndSms = VerificationForGoogleAndSms.WithdrawCoin(
                persianSymbol = currentState().uiModel?.coinPersianName.orPlaceholder("-"),
                amount = currentState().uiModel?.amount.orPlaceholder("-"),
                symbol = currentState().uiModel?.coinSymbol.orPlaceholder("-"),
                mobile = currentState().uiModel?.receiverMobile.orPlaceholder("-"),
                password = currentState().uiModel?.password.orEmpty(),
                coinId = currentState().uiModel?.coinId.orPlaceholder("-")
            )
            LooseState.Navigation(NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute)
        } else {
            // Carries the same six fields as the whitelist payload, set on verificationFor
            // instead.
            userUtil.verificationFor = VerificationFor.InternalTransferCoin(
                persianSymbol = currentState().uiModel?.coinPersianName.orPlaceholder("-"),
                symbol = currentState().uiModel?.coinSymbol.orPlaceholder("-"),
                amount = currentState().uiModel?.amount.orPlaceholder("-"),
                mobile = currentState().uiModel?.receiverMobile.orPlaceholder("-"),
                password = currentState().uiModel?.password.orEmpty(),
                coinId = currentState().uiModel?.coinId.orPlaceholder("-")
            )
            LooseState.Navigation(NavRoutes.TwoFa.TwoFaRoute)
        }
    }

}
