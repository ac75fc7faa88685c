/*
 * Drives the create-gift-card screen: one handleAction dispatcher turns each
 * CreateGiftCardUiAction into a new copy of CreateGiftCardUiModel, a use-case request, a
 * navigation event, or an emission on one of four SharedFlows. Creation runs in stages.
 * OnCardDataConfirmed runs validateAmountUseCase, and a successful validation re-dispatches
 * OnSubmitClicked, whose local checks end by emitting on submitSignals. OnTwoFaConfirmed then
 * turns the picked Persian date and 12-hour time into epoch seconds and calls
 * createGiftCardUseCase. Every request goes through executeRequest, and timerJob is the only
 * mutable state kept outside the model.
 */
package com.cytario.gift_card.presentation.create_gift_card

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.download_manager.Bit24DownloadManager
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.InfoType
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.util.ext.toGregorianDateString
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.gift_card.presentation.create_gift_card.component.Meridiem
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType
import com.cytario.services.club.domain.giftcard.usecase.CreateGiftCardUseCase
import com.cytario.services.club.domain.giftcard.usecase.GetCreateGiftCardOptionsUseCase
import com.cytario.services.club.domain.giftcard.usecase.ValidateAmountUseCase
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCard
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCardOptions
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toTypeName
import com.cytario.services.lite.otc.domain.usecase.GetBaseCoinListUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatReceiverMedium
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.isNumericallyEqual
import com.cytario.util.common.ext.orDash
import com.cytario.core.ui.shareImage
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Starts in a sticky Loading state around an empty model; the init block's options request
 * replaces it with the loaded options or a sticky Error.
 */
@HiltViewModel
class CreateGiftCardViewModel @Inject constructor(
    private val getCreateGiftCardOptionsUseCase: GetCreateGiftCardOptionsUseCase,
    private val createGiftCardUseCase: CreateGiftCardUseCase,
    private val validateAmountUseCase: ValidateAmountUseCase,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    private val tradeUtil: TradeUtil,
    val userUtil: UserUtil,
    private val getBaseCoinListUseCase: GetBaseCoinListUseCase,
    @ApplicationContext private val context: Context

) : BaseViewModel<CreateGiftCardUiModel, UiState<CreateGiftCardUiModel>, CreateGiftCardUiAction>(
    StickyState.Loading(CreateGiftCardUiModel())
) {
    /**
     * One-shot event raised only when every OnSubmitClicked check passes. A MutableSharedFlow with
     * no replay or buffer drops emissions made while nothing collects it.
     */
    private val submitSignal = MutableSharedFlow<Unit>()
    val submitSignals = submitSignal.asSharedFlow()

    /**
     * Raised instead of an inline error when the selected coin's balance is below the entered
     * amount.
     */
    private val cardSignal = MutableSharedFlow<Unit>()
    val cardSignals = cardSignal.asSharedFlow()

    /**
     * Emits true after a gift card is created, just before the options are fetched again.
     */
    private val optionsReadySignal = MutableSharedFlow<Boolean>()
    val optionsReadySignals: SharedFlow<Boolean> = optionsReadySignal.asSharedFlow()

    /**
     * Carries true when a validation or creation request starts loading, and false when a request
     * ends or when the base-coin lookup succeeds.
     */
    private val loadingSignal = MutableSharedFlow<Boolean>()
    val loadingSignals: SharedFlow<Boolean> = loadingSignal.asSharedFlow()

    /**
     * Built once from the application context and used only to download the created card's
     * generated image.
     */
    private val downloadManager = Bit24DownloadManager(context)

    /**
     * Holds the countdown job so dismissing the warning can cancel it; a new R_1019 cancels the
     * previous job before replacing the reference.
     */
    var timerJob: Job? = null

    /**
     * Requests the options as soon as the ViewModel is created, so the screen leaves its initial
     * Loading state without any UI action.
     */
    init {
        dispatch(CreateGiftCardUiAction.GetCreateCardOptions)
    }
    /**
     * Runs on whatever thread dispatch calls it from. Every branch reads currentUiModel() afresh,
     * so a branch that calls reduceState twice sees its own first update.
     */
    override fun handleAction(action: CreateGiftCardUiAction) {
        when (action) {
            CreateGiftCardUiAction.GetCreateCardOptions -> {
                // This is the only action executeRequest treats as screen-level: it shows loading,
                // and a failure becomes a sticky Error state instead of reaching an onError
                // callback.
                getCreateGiftCardOptionsUseCase().executeRequest(
                    action = action,
                    onSuccess = { options ->
                        reduceState(currentUiModel().copy(options = options.data as CreateGiftCardOptions?))
                    }
                )
            }

            is CreateGiftCardUiAction.OnCustomDesignClicked -> {
                // Stores the chosen design without changing selectedCardType; OnSelectedCardType
                // decides whether this design is kept.
                reduceState(currentUiModel().copy(selectedGiftCard = action.card))
            }

            CreateGiftCardUiAction.OnBackClicked -> {
                // Emits a pop-up loose state with false.
                emitLooseState(LooseState.PopUp(false))
            }

            is CreateGiftCardUiAction.OnCancelSelectedData -> {
                // Clears only the date; any date error stays until a new date is picked.
                reduceState(currentUiModel().copy(selectedDate = null))
            }

            CreateGiftCardUiAction.OnCancelSelectedTime -> {
                reduceState(currentUiModel().copy(selectedTime = null))
            }

            // Toggles the flag first, then re-reads the model. When the toggle turned delayed send
            // off, the date and time are cleared, so a later resubmit cannot pick up a stale
            // schedule.
            CreateGiftCardUiAction.OnDelayedSendClicked -> {
                reduceState(currentUiModel().copy(delayedSend = !currentUiModel().delayedSend))
                if (!currentUiModel().delayedSend) {
                    reduceState(currentUiModel().copy(selectedDate = null, selectedTime = null))
                }
            }

            is CreateGiftCardUiAction.OnDepositClicked -> {
                // With no networks in the action, nothing is stored and no navigation happens.
                val networks = action.networks ?: return
                val requestArg = CryptoWithdrawDepositArg(
                    networks,
                    action.network)
                // The argument is stored in the shared util before navigating, so the deposit
                // route carries no payload of its own.
                depositWithdrawUtil.setCryptoWithdrawDepositArg(requestArg)
                emitLooseState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
            }

            CreateGiftCardUiAction.OnDepositCoinClicked -> {
                // With no selected coin, the symbol passes through orDash instead of null.
                val baseCoin = currentUiModel().selectedCoin?.symbol.orDash()
                val quoteCoin = OTCOrderType.Buy.toTypeName()
                // Asks for a single page of one item for the coin, quoted in IRT. On success it
                // only emits false on loadingSignal and does not use the result.
                getBaseCoinListUseCase(
                    type = quoteCoin,
                    symbol = baseCoin,
                    search = null,
                    quote = "IRT",
                    perPage = 1,
                    page = 1
                ).executeRequest(
                    action = action,
                    onSuccess = {
                        viewModelScope.launch {
                            loadingSignal.emit(false)
                        }
                    },
                )
            }

            // Opens the cash deposit screen in transfer mode with the card-to-card type.
            CreateGiftCardUiAction.OnDepositIrtClicked -> {
                emitLooseState(
                    LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(transfer = true, cashDepositType = CashDepositType.CardToCard))
                )
            }

            is CreateGiftCardUiAction.OnEnteredAmount -> {
                // Recomputes the toman equivalent on every keystroke and clears any amount error.
                // Example: amount "0.5" with priceInIrt "2000001" gives 1000000.5, which is
                // truncated to "1000000".
                val crypto = currentUiModel().selectedCoin
                val tomanEquivalent = ConversionUtil.parseBigDecimal(crypto?.priceInIrt, 7, false)
                val result =
                    ConversionUtil.parseBigDecimal(action.amount, 7, false).multiply(tomanEquivalent)
                val tomanEquivalentString =
                    result.setScale(0, RoundingMode.DOWN).toPlainString()
                reduceState(
                    currentUiModel().copy(
                        amount = action.amount,
                        amountFieldInfoType = null,
                        tomanEquivalentAmount = tomanEquivalentString
                    )
                )
            }

            is CreateGiftCardUiAction.OnEnteredNote -> {
                // A note longer than 40 characters is ignored and the field keeps its previous
                // value, which caps the note at 40 characters.
                if (action.note.length > 40) return
                reduceState(currentUiModel().copy(note = action.note))
            }

            is CreateGiftCardUiAction.OnEnteredReceiverMedium -> {
                // Editing the receiver clears its error, which OnSubmitClicked sets again if the
                // field is still blank.
                reduceState(currentUiModel().copy(receiverMedium = action.medium, receiverMediumInfoType = null))
            }

            is CreateGiftCardUiAction.OnEnteredReceiverName -> {
                reduceState(currentUiModel().copy(receiverName = action.name))
            }

            is CreateGiftCardUiAction.OnSelectedCardType -> {
                // Switching to Custom keeps whatever design was picked before. Switching to
                // Default replaces it with the selected coin's default design, or null when no
                // coin is chosen.
                reduceState(
                    currentUiModel().copy(
                        selectedCardType = action.type,
                        selectedGiftCard = when (action.type) {
                            GiftCardType.Custom -> currentUiModel().selectedGiftCard
                            GiftCardType.Default -> currentUiModel().selectedCoin?.defaultGiftCardDesign
                        }
                    )
                )
            }

            is CreateGiftCardUiAction.OnSendDateSelected -> {
                // Stores the date as its shortDateString, the form that OnTwoFaConfirmed later
                // passes to parsePersianDate.
                reduceState(currentUiModel().copy(selectedDate = action.date.shortDateString, selectedDateInfoType = null))
            }

            is CreateGiftCardUiAction.OnSendTimeSelected -> {
                reduceState(currentUiModel().copy(selectedTime = action.time, selectedTimeInfoType = null))
            }

            // The checks run in a fixed order and stop at the first failure: auth pending, auth
            // not accepted, 2FA off, balance, zero, maximum, minimum, receiver, then date and time
            // when sending is delayed. Only the amount and receiver checks mark fields; the first
            // three open dialogs.
            CreateGiftCardUiAction.OnSubmitClicked -> {
                val enteredAmount = ConversionUtil.parseBigDecimal(currentUiModel().amount, 7, false)
                val minimumAmount = ConversionUtil.parseBigDecimal(currentUiModel().selectedCoin?.minGiftAmount, 7, false)
                val maximumAmount = ConversionUtil.parseBigDecimal(currentUiModel().selectedCoin?.maxGiftAmount, 7, false)
                val availableAmount = ConversionUtil.parseBigDecimal(currentUiModel().selectedCoin?.userBalance, 7, false)

                // A pending auth gets its own dialog; it must be tested before the "not Accepted"
                // check below, which would otherwise catch it too.
                if (userUtil.getAuthType() is AuthType.Pending) {
                    reduceState(currentUiModel().copy(showAuthorizationPendingDialog = true))
                    return
                }

                if (userUtil.getAuthType() !is AuthType.Accepted) {
                    reduceState(currentUiModel().copy(showAuthorizationWarningDialog = true))
                    return
                }

                if (!userUtil.isTwoFaEnabled()) {
                    reduceState(currentUiModel().copy(showActivateAuthenticator = true))
                    return
                }

                // The balance check comes before the zero check, so an amount of 0 against a
                // balance of 0 passes it and gets the zero-amount error.
                if (availableAmount.isLessThan(enteredAmount)) {
                    viewModelScope.launch {
                        cardSignal.emit(Unit)
                    }
                    return
                }
                if (enteredAmount.isNumericallyEqual(BigDecimal.ZERO)) {
                    reduceState(
                        currentUiModel().copy(
                            amountFieldInfoType = InfoType.Error(
                                UiText.StringResource(R.string.gift_card_amount_error)
                            )
                        )
                    )
                    return
                }
                // The maximum applies only when the coin gives a non-blank maxGiftAmount. The
                // minimum below has no such guard.
                if (currentUiModel().selectedCoin?.maxGiftAmount.isNonBlankText()
                    && enteredAmount.isGreaterThan(maximumAmount)
                ) {
                    reduceState(
                        currentUiModel().copy(
                            amountFieldInfoType = InfoType.Error(
                                UiText.StringResource(
                                    R.string.gift_card_max_amount_error,
                                    maximumAmount.toPlainString(),
                                    currentUiModel().selectedCoin?.faName.orDash()
                                )
                            )
                        )
                    )
                    return
                }
                if (enteredAmount.isLessThan(minimumAmount)) {
                    reduceState(
                        currentUiModel().copy(
                            amountFieldInfoType = InfoType.Error(
                                UiText.StringResource(
                                    R.string.gift_card_min_amount_error,
                                    minimumAmount.toPlainString(),
                                    currentUiModel().selectedCoin?.faName.orDash()
                                )
                            )
                        )
                    )
                    return
                }
                // Only blankness is checked here; formatting of the receiver happens in
                // formatReceiverMedium when the card is created.
                if (currentUiModel().receiverMedium.isBlank()) {
                    reduceState(
                        currentUiModel().copy(
                            receiverMediumInfoType = InfoType.Error(
                                UiText.StringResource(R.string.gift_card_receiver_medium_error)
                            )
                        )
                    )
                    return
                }
                // Date and time are required only for a delayed send. The date must be non-blank
                // and the time non-null, each with its own field error.
                if (currentUiModel().delayedSend) {
                    if (currentUiModel().selectedDate.isNullOrBlank()) {
                        reduceState(
                            currentUiModel().copy(
                                selectedDateInfoType = InfoType.Error(
                                    UiText.StringResource(R.string.gift_card_send_date_error)
                                )
                            )
                        )
                        return
                    }
                    if (currentUiModel().selectedTime == null) {
                        reduceState(
                            currentUiModel().copy(
                                selectedTimeInfoType = InfoType.Error(
                                    UiText.StringResource(R.string.gift_card_send_time_error)
                                )
                            )
                        )
                        return
                    }
                }
                // Reaching this point means every check passed; the event is fire-and-forget and
                // changes no state.
                viewModelScope.launch {
                    submitSignal.emit(Unit)
                }
            }

            // Navigates to the gifts screen, passing HomeNav as the second route argument.
            CreateGiftCardUiAction.NavigateToGiftsScreen -> {
                emitLooseState(LooseState.Navigation(NavRoutes.Gifts.GiftsScreen, NavRoutes.HomeNav))
            }

            is CreateGiftCardUiAction.EnteredTwoFaCode -> {
                // Typing a code clears any earlier code error.
                reduceState(currentUiModel().copy(twoFa = action.code, twoFaInfoType = null))
            }

            is CreateGiftCardUiAction.OnCoinSelected -> {
                // A new coin resets the amount, its error and the design to that coin's default,
                // so limits and prices from the old coin never mix with the old amount. The toman
                // equivalent is not recomputed here.
                reduceState(
                    currentUiModel().copy(
                        selectedCoin = action.coin,
                        amount = "",
                        selectedGiftCard = action.coin.defaultGiftCardDesign,
                        selectedCardType = GiftCardType.Default,
                        amountFieldInfoType = null
                    )
                )
            }

            // Server-side check of the parsed amount for the selected coin. Its success path
            // re-enters OnSubmitClicked, so the local checks run after this validation.
            CreateGiftCardUiAction.ValidateAmount -> {
                validateAmountUseCase(
                    symbol = currentUiModel().selectedCoin?.symbol.orDash(),
                    amount = ConversionUtil.parseBigDecimal(currentUiModel().amount, 7, false).toPlainString()
                ).executeRequest(
                    action = action,
                    onError = { error ->
                        viewModelScope.launch { loadingSignal.emit(false) }
                        if (error.code == "R_1010") {
                            // Error code R_1010 shows a fixed resource message under the amount
                            // field instead of the server's text.
                            reduceState(
                                currentUiModel().copy(
                                    amountFieldInfoType = InfoType.Error(
                                        UiText.StringResource(R.string.need_kyc_for_giftcard_warning)
                                    )
                                )
                            )
                        } else {
                            // Any other error shows the server message under the amount field.
                            reduceState(
                                currentUiModel().copy(
                                    amountFieldInfoType = InfoType.Error(messageText(error.message))
                                )
                            )
                        }
                    },
                    onSuccess = {
                        viewModelScope.launch { loadingSignal.emit(false) }
                        reduceState(currentUiModel().copy(amountFieldInfoType = null))
                        dispatch(CreateGiftCardUiAction.OnSubmitClicked)
                    },
                    onLoading = { loading ->
                        if (loading) {
                            // Only the start of loading is forwarded; the false is emitted in
                            // onError and onSuccess.
                            viewModelScope.launch {
                                loadingSignal.emit(true)
                            }
                        }
                    },
                )
            }

            // Two local checks run before any request: the code must be non-blank and at least 6
            // characters. Its content is not checked.
            CreateGiftCardUiAction.OnTwoFaConfirmed -> {
                if (currentUiModel().twoFa.isBlank()) {
                    reduceState(
                        currentUiModel().copy(
                            twoFaInfoType = InfoType.Error(
                                UiText.StringResource(R.string.gift_card_two_fa_error)
                            )
                        )
                    )
                    return
                }
                if (currentUiModel().twoFa.length < 6) {
                    reduceState(
                        currentUiModel().copy(
                            twoFaInfoType = InfoType.Error(
                                UiText.StringResource(R.string.gift_card_two_fa_length_error)
                            )
                        )
                    )
                    return
                }
                // Defaults to 12, but this value is used only when delayed send is on and a time
                // is set; otherwise sendDate is null.
                var hours = 12
                if (currentUiModel().delayedSend) {
                    // convert the 12-hour picker value to a 24-hour value
                    currentUiModel().selectedTime?.let { time ->
                        hours = time.hour
                        // 12 AM becomes 0, 3 PM becomes 15, and 12 PM stays 12 because only hours
                        // below 12 get 12 added.
                        when (time.meridiem) {
                            Meridiem.AM -> if (hours == 12) hours = 0
                            Meridiem.PM -> {
                                if (hours < 12) hours += 12
                            }
                        }
                    }
                }

                // Null for an immediate send, and also null when parsePersianDate returns null for
                // the stored date.
                val sendDate =
                    if (currentUiModel().delayedSend) {
                        // The Persian date is converted to a Gregorian "yyyy-MM-dd" string, placed
                        // at the chosen hour and minute in the device's time zone, and sent as
                        // epoch seconds.
                        parsePersianDate(currentUiModel().selectedDate)
                            ?.let {
                                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                val date = try {
                                    LocalDate.parse(toGregorianDateString(it), formatter)
                                } catch (e: Exception) {
                                    // If the Gregorian string does not parse, yesterday's date is
                                    // used with the same hour and minute.
                                    LocalDate.now().minusDays(1)
                                }
                                date
                                    .atTime(hours, currentUiModel().selectedTime?.minute ?: 0)
                                    .atZone(
                                        ZoneId.systemDefault()
                                    )
                                    .toEpochSecond()
                            }
                    } else null

                // The amount is re-parsed from the raw field text, and a missing design id or
                // symbol passes through orDash.
                createGiftCardUseCase(
                    amount = ConversionUtil.parseBigDecimal(currentUiModel().amount, 7, false).toPlainString(),
                    symbol = currentUiModel().selectedCoin?.symbol.orDash(),
                    note = currentUiModel().note,
                    giftCardDesignId = currentUiModel().selectedGiftCard?.id.orDash(),
                    receiverName = currentUiModel().receiverName,
                    twoFaCode = currentUiModel().twoFa,
                    receiverMedium = formatReceiverMedium(currentUiModel().receiverMedium),
                    sendAt = sendDate
                ).executeRequest(
                    action = action,
                    onSuccess = { success ->
                        reduceState(currentUiModel().copy(createdGiftCard = success.data as CreateGiftCard?))
                        viewModelScope.launch {
                            loadingSignal.emit(false)
                            optionsReadySignal.emit(true)
                            // Refreshes the options after creation. Because this is the options
                            // action, a failure here turns the screen into the sticky Error state.
                            dispatch(CreateGiftCardUiAction.GetCreateCardOptions)
                        }
                    },
                    onLoading = { loading ->
                        if (loading) {
                            viewModelScope.launch {
                                loadingSignal.emit(true)
                            }
                        }
                    },
                    onError = { error ->
                        viewModelScope.launch { loadingSignal.emit(false) }
                        if (error.code == "R_1019") {
                            viewModelScope.launch {
                                // Reads the first reason of the first error as the end time in
                                // epoch seconds. A missing or non-numeric value leaves the string
                                // empty or unparsable.
                                val getTimeInSeconds = error.errors?.firstOrNull()?.reasons?.firstOrNull().orEmpty()
                                // count down to the end of the password change limit
                                timerJob?.cancel()
                                // The inner job exits at once when the end time does not parse,
                                // but the warning below is still shown.
                                timerJob = viewModelScope.launch {
                                    val endTimeMillis = getTimeInSeconds.toLongOrNull()?.times(1000) ?: return@launch

                                    while (true) {
                                        // Checks for cancellation before each tick, so
                                        // DismissPasswordChangeLimitWarning stops the loop within
                                        // one iteration.
                                        ensureActive()
                                        val remainingTime = endTimeMillis - System.currentTimeMillis()
                                        if (remainingTime <= 0) break

                                        // Hours are not taken modulo 24. Example: 3,725,000 ms
                                        // left gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
                                        // seconds, shown as "01:02:05".
                                        val hours = (remainingTime / (1000 * 60 * 60))
                                        val minutes = (remainingTime / (1000 * 60)) % 60
                                        val seconds = (remainingTime / 1000) % 60

                                        // Locale.ROOT keeps the digits ASCII whatever the device
                                        // locale.
                                        val formatted = String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
                                        reduceState(currentUiModel().copy(passwordActivationRemainingTime = formatted))

                                        // Ticks once a second until the remaining time reaches
                                        // zero or below.
                                        delay(1000)
                                    }
                                }
                                // Runs right after the countdown job is launched, not after it
                                // ends, so the warning shows at once.
                                reduceState(currentUiModel().copy(showPasswordChangeLimitWarning = true))
                            }
                        } else {
                            // The code's error goes under the code field; any other under the amount.
                            val twoFaReason = error.errors?.firstOrNull { it.key == "google_2fa" }?.reasons?.firstOrNull()
                            // The google_2fa reason is shown as raw text under the code field.
                            // Without it, the error message goes under the amount field.
                            reduceState(
                                if (twoFaReason != null) currentUiModel().copy(twoFaInfoType = InfoType.Error(UiText.DynamicString(twoFaReason)))
                                else currentUiModel().copy(amountFieldInfoType = InfoType.Error(messageText(error.message)))
                            )
                        }
                    },
                )
            }

            // Entry point of the creation chain: validation first, then the local checks in
            // OnSubmitClicked.
            CreateGiftCardUiAction.OnCardDataConfirmed -> {
                dispatch(CreateGiftCardUiAction.ValidateAmount)
            }

            // Nothing is downloaded unless a created card with a generated image source is
            // present.
            CreateGiftCardUiAction.OnDownloadImageClicked -> {
                currentUiModel()
                    .createdGiftCard
                    ?.giftCard
                    ?.generatedImageSrc
                    ?.let(downloadManager::downloadImage)
            }

            is CreateGiftCardUiAction.OnShareCreatedCardClicked -> {
                // Shares the given bitmap together with the created card's code, which may be
                // null.
                context.shareImage(currentUiModel().createdGiftCard?.giftCard?.code, action.bitmap)
            }

            CreateGiftCardUiAction.OnTradeClicked -> {
                emitLooseState(LooseState.NavigateToTopLevel(TopLevelDestination.Trade))
            }

            CreateGiftCardUiAction.OnDismissCreatedGiftSheet -> {
                // Clearing the card closes the sheet; the form fields keep their values.
                reduceState(currentUiModel().copy(createdGiftCard = null))
            }

            CreateGiftCardUiAction.DismissActivateAuthenticatorDialog -> {
                reduceState(currentUiModel().copy(showActivateAuthenticator = false))
            }

            CreateGiftCardUiAction.DismissAuthorizationPendingDialog -> {
                reduceState(currentUiModel().copy(showAuthorizationPendingDialog = false))
            }

            CreateGiftCardUiAction.DismissAuthorizationWarningDialog -> {
                reduceState(currentUiModel().copy(showAuthorizationWarningDialog = false))
            }

            CreateGiftCardUiAction.DismissPasswordChangeLimitWarning -> {
                // Cancelling the countdown keeps the dismissed warning from being updated every
                // second in the background.
                timerJob?.cancel()
                reduceState(currentUiModel().copy(showPasswordChangeLimitWarning = false))
            }

            CreateGiftCardUiAction.ActivateAuthenticator -> {
                // The dialog is hidden first, and the 500 ms delay lets it close before the route
                // is emitted.
                viewModelScope.launch {
                    reduceState(currentUiModel().copy(showActivateAuthenticator = false))
                    delay(500)
                    emitLooseState(LooseState.Navigation(NavRoutes.SecuritySettings.ActivateGoogleRoute))
                }
            }

            // Same order as ActivateAuthenticator: hide the warning, wait 500 ms, then navigate.
            CreateGiftCardUiAction.NavigateToAuthorization -> {
                viewModelScope.launch {
                    reduceState(
                        currentUiModel().copy(showAuthorizationWarningDialog = false)
                    )
                    delay(500)
                    emitLooseState(LooseState.Navigation(NavRoutes.Authorization.AuthorizationNavigation))
                }
            }

            CreateGiftCardUiAction.NavigateToNetworkChooserSheet -> {
                // Reads uiState directly, and when no model is present no navigation is emitted.
                // Null coin fields pass through orDash, except the icon, which may be null.
                uiState.value.uiModel?.let { state ->
                    emitLooseState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                symbol = state.selectedCoin?.symbol.orDash(),
                                faName = state.selectedCoin?.faName.orDash(),
                                appIcon = state.selectedCoin?.icon,
                            )
                        )
                    )
                }
            }
        }
    }

    /** A new model for the screen (the form's state lives in the model). */
    private fun reduceState(model: CreateGiftCardUiModel) = updateStateModel(model)

    /**
     * Runs a request for the form: [onLoading] hears true when it starts, [onError] gets the
     * error (nothing else is shown for it, the form marks its fields), [onSuccess] the result.
     */
    private fun <T : BaseDomainModel> Flow<DataResult<T>>.executeRequest(
        action: CreateGiftCardUiAction,
        onLoading: (Boolean) -> Unit = {},
        onError: (DataResult.Error) -> Unit = {},
        onSuccess: (DataResult.Success<T>) -> Unit,
    ) = collectFlow(
        flow = this,
        action = action,
        showLoading = action == CreateGiftCardUiAction.GetCreateCardOptions,
        onLoading = { onLoading(true) },
        onError = { if (action == CreateGiftCardUiAction.GetCreateCardOptions) setState(StickyState.Error(currentUiModel(), it.message, null, action)) else onError(it) },
        onSuccess = onSuccess,
    )

}
