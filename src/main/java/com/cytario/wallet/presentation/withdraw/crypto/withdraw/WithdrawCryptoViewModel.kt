/*
 * Drives the crypto withdrawal screen: it keeps one WithdrawCryptoModel, seeded from
 * depositWithdrawUtil, and loads the coin's balance and address book into it. Collectors started
 * in init derive the main button's enabled state from the amount, the address and the whitelist
 * flags. The companion's validateInputs checks amount, address and memo before the withdraw dialog
 * opens. On confirm, a WithdrawC request is stored on depositWithdrawUtil.withdrawRequest and then
 * sent by confirmWithdraw, possibly after a password step. The password step only adds the
 * password to that stored request, so it relies on OnConfirmWithdraw having run first.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import androidx.lifecycle.viewModelScope

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.domain.model.wallet.request.WithdrawC
import com.cytario.security.presentation.util.AddressToAdd
import com.cytario.security.presentation.util.WhitelistUtil
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.usecase.GetTradeAddressBookDataUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto.WithdrawCryptoUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.model.NetworksBalance
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.navigation.NavRoutes.Wallet.WithdrawCryptoResultRoute
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.services.lite.addressBook.domain.entity.AddressStatus
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.util.common.ext.countDecimalDigits
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.isNumericallyEqual
import com.cytario.util.common.ext.orPlaceholder

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.myter.bit24.R

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toPersistentList

/**
 * The initial state is already a Success holding a model, so uiModel is non-null from the start
 * and getCurrentModel can be read in init. Coin, network, alert and whitelist flag come from the
 * shared utils, and the balance is copied in from the same depositInfo networks.
 */
@HiltViewModel
internal class WithdrawCryptoViewModel @Inject constructor(
    val depositWithdrawUtil: DepositWithdrawUtil,
    val whitelistUtil: WhitelistUtil,
    val userUtil: UserUtil,
    val analyticsRepository: AnalyticsRepositoryImpl,
    val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    val getAssetDetailsUseCase: GetAssetDetailsUseCase,
    val getTradeAddressBookDataUseCase: GetTradeAddressBookDataUseCase,
    val withdrawCryptoUseCase: WithdrawCryptoUseCase
) : BaseViewModel<WithdrawCryptoModel, UiState<WithdrawCryptoModel>, WithdrawCryptoUiAction>(
    initialState = StickyState.Success(
        WithdrawCryptoModel(
            coin = depositWithdrawUtil.depositInfo().networks.coinData,
            network = depositWithdrawUtil.networkInfo,
            withdrawAlert = depositWithdrawUtil.depositInfo().alert,
            isWhitelistEnabled = whitelistUtil.isWhitelistActivated,
        ).copy(balance = depositWithdrawUtil.depositInfo().networks.balance)
    )
) {

    /**
     * Reads the model as it is now, applies the reducer to it and writes the result back. Calls
     * made one after another therefore each see the changes of the earlier ones.
     */
    fun applyStateChange(
        reducer: WithdrawCryptoModel.() -> WithdrawCryptoModel
    ) {
        updateModel(getCurrentModel().reducer())
    }

    init {
        // Both loads read selectedCoin and selectedNetwork from the seeded model, so they can run
        // before anything else is set.
        loadAssetDetails()
        loadAddressBook()

        // combine emits only once both mapped flows have emitted, and distinctUntilChanged limits
        // the work to real changes of amount or address. Example: amount "0.5" with an empty
        // address gives Disabled when the whitelist is off and Content when it is on, because in
        // whitelist mode the address comes from the book instead.
        combine(
            uiState.map { it.uiModel?.withdrawAmount }.distinctUntilChanged(),
            uiState.map { it.uiModel?.walletAddress }.distinctUntilChanged()
        ) { amount, address ->
            !amount.isNullOrBlank() && (whitelistUtil.isWhitelistActivated || !address.isNullOrBlank())
        }.onEach { isFilled ->
            applyStateChange {
                copy(buttonViewState = if (isFilled) ViewState.Content else ViewState.Disabled)
            }
        }.launchIn(viewModelScope)

        // Each whitelist refresh reloads the address book, so the split lists and the non-empty
        // flag follow changes made on other screens.
        whitelistUtil.refreshes.onEach {
            loadAddressBook()
        }.launchIn(viewModelScope)

        // A null addressBookIsNotEmpty, before the book has loaded, counts the same as an empty
        // book.
        combine(
            uiState.map { it.uiModel?.isWhitelistEnabled }.distinctUntilChanged(),
            uiState.map { it.uiModel?.addressBookIsNotEmpty }.distinctUntilChanged()
        ) { isWhitelistActivated, addressBookIsNotEmpty ->
            isWhitelistActivated == true && addressBookIsNotEmpty != true
        }.onEach { noAddressAdded ->
            if (noAddressAdded) {
                // This collector only ever disables the button. Enabling it again is left to the
                // amount and address collector above.
                applyStateChange {
                    copy(buttonViewState = ViewState.Disabled)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The symbol and network filters are taken from the current selection and may be null. Errors
     * are ignored, so a failed load leaves the previous lists and flag as they were.
     */
    fun loadAddressBook() {
        collectFlow(
            getTradeAddressBookDataUseCase.execute(
                GetTradeAddressBookListParams(
                    symbol = getCurrentModel().selectedCoin?.symbol,
                    network = getCurrentModel().selectedNetwork?.networkName
                )
            ),
            action = WithdrawCryptoUiAction.GetAddressBookData,
            showLoading = false,
            onError = {},
            onSuccess = { result ->
                // The book splits into the whitelisted addresses and the regular ones.
                val addressBookList = (result.data as AddressBooks?)?.addressBooks.orEmpty()
                applyStateChange {
                    // Missing data gives two empty lists and addressBookIsNotEmpty false, which
                    // then disables the button while the whitelist is on.
                    copy(
                        whitelistAddresses = addressBookList.filter { it.addressStatus is AddressStatus.Whitelist }.toPersistentList(),
                        regularAddresses = addressBookList.filter { it.addressStatus !is AddressStatus.Whitelist }.toPersistentList(),
                        addressBookIsNotEmpty = addressBookList.isNotEmpty(),
                    )
                }
            }
        )
    }

    /**
     * The return inside the argument leaves the whole function when no coin is selected, so no
     * request is made and balanceViewState stays as it was.
     */
    fun loadAssetDetails() {
        collectFlow(
            getAssetDetailsUseCase(
                symbol = getCurrentModel().selectedCoin?.symbol ?: return
            ),
            onLoading = {
                applyStateChange {
                    copy(balanceViewState = ViewState.Loading)
                }
            },
            action = WithdrawCryptoUiAction.GetAssetDetails,
            showLoading = false,
            onError = {
                applyStateChange {
                    copy(balanceViewState = ViewState.Failed)
                }
            },
            onSuccess = { result ->
                val asset = (result.data as AssetDetails?)?.asset
                applyStateChange {
                    // A null asset still sets Content, with both balance fields null.
                    copy(
                        balance = NetworksBalance(available = asset?.availableValue, lockedBalance = asset?.locked),
                        balanceViewState = ViewState.Content
                    )
                }
            }
        )
    }

    /**
     * Sets the typed or slider-made amount together with the amount after the fee. It also moves
     * the slider to match, but only for typed input.
     */
    fun updateWithdrawAmount(
        amount: String,
        isAmountFromInput: Boolean
    ) {
        // Accepts only digits with at most one dot, including "" and "." alone. Any other input is
        // dropped and the model keeps its old amount.
        if (
            "^\\d*\\.?\\d*$".toRegex().matches(amount)
        ) {
            // The amount error is cleared on every accepted pattern, even when the decimal check
            // below then rejects the value.
            applyStateChange {
                copy(amountDescription = null)
            }

            // Without a selected network the limit is 0 decimals. Example: with decimal 2, "1.23"
            // is kept but "1.234" has 3 digits and the field keeps its old value.
            if (amount.countDecimalDigits() <= (getCurrentModel().selectedNetwork?.decimal ?: 0)) {
                // The network's fee is in the coin, taken from the amount withdrawn.
                val fee = getCurrentModel().selectedNetwork?.fee.parseBigDecimal()

                val withdrawAmount = amount.parseBigDecimal()

                // Example: amount 1.5 with fee 0.1 gives totalAmount "1.4". An amount of 0.05
                // gives -0.05, which max clamps to "0".
                applyStateChange {
                    copy(
                        withdrawAmount = amount,
                        totalAmount = withdrawAmount.subtract(fee).max(BigDecimal.ZERO).toPlainString()
                    )
                }

                // Slider-driven amounts skip this because OnWithdrawAmountPercentChanged has
                // already set sliderValue to the chosen percent.
                if (isAmountFromInput) {
                    val availableBalance = getCurrentModel().balance?.available.parseBigDecimal()
                    val enteredAmount = amount.parseBigDecimal()

                    // share of the available balance, capped at 1 when the amount exceeds it
                    val share: Number = if (enteredAmount.isGreaterThan(availableBalance)) {
                        // Example: 3 against a balance of 2 takes this branch and the slider goes
                        // to 100.
                        1.0
                    } else {
                        // Example: 0.5 of a balance of 2 is 0.25 at two decimals, rounded down, so
                        // the slider reads 25.
                        enteredAmount.divideSafely(availableBalance, 2, RoundingMode.DOWN)
                    }

                    applyStateChange {
                        copy(sliderValue = share.toFloat() * 100)
                    }
                }
            }
        }
    }

    /**
     * Editing the memo by hand detaches the screen from any address-book entry. The entry's id
     * would otherwise still go out as addressBookId with a memo that no longer matches it.
     */
    fun updateMemoOrTag(memo: String) {

        applyStateChange {
            copy(memoOrTag = memo)
        }

        // Writes only when needed, which saves a model update per keystroke.
        if (getCurrentModel().memoDescription != null) {
            applyStateChange {
                copy(memoDescription = null)
            }
        }

        if (getCurrentModel().selectedAddress != null) {
            applyStateChange {
                copy(selectedAddress = null)
            }
        }

    }

    /**
     * Like the memo, a hand-edited address clears selectedAddress so the request no longer names a
     * book entry.
     */
    fun updateWalletAddress(address: String) {
        applyStateChange {
            copy(walletAddress = address)
        }

        if (getCurrentModel().walletDescription != null) {
            applyStateChange {
                copy(
                    walletDescription = null
                )
            }
        }

        if (getCurrentModel().selectedAddress != null) {
            applyStateChange {
                copy(selectedAddress = null)
            }
        }
    }

    override fun reduceState(action: WithdrawCryptoUiAction) {
        when (action) {

            WithdrawCryptoUiAction.Back -> sendLooseState(
                LooseState.PopUp(needRefresh = false)
            )

            // Reloads balance and address book together with the current coin and network.
            WithdrawCryptoUiAction.OnRefresh -> {
                loadAssetDetails()
                loadAddressBook()
            }

            is WithdrawCryptoUiAction.GetAssetDetails -> {
                loadAssetDetails()
            }

            is WithdrawCryptoUiAction.GetAddressBookData -> loadAddressBook()

            WithdrawCryptoUiAction.ShowAddressBookSheet -> updateModel(
                getCurrentModel().copy(
                    showAddressBookSheet = true
                )
            )

            WithdrawCryptoUiAction.DismissAddressBookSheet -> updateModel(
                getCurrentModel().copy(
                    showAddressBookSheet = false
                )
            )

            WithdrawCryptoUiAction.DismissWithdrawDialog -> {
                updateModel(
                    getCurrentModel().copy(
                        showWithdrawDialog = false
                    )
                )
            }

            is WithdrawCryptoUiAction.ShowWithdrawDialog -> {
                // isForceMemo decides whether a missing memo on a memo network shows the memo
                // warning or goes straight on.
                val checkMemo = action.isForceMemo
                viewModelScope.launch {
                    validateInputs(
                        this@WithdrawCryptoViewModel,
                        whitelistUtil.isWhitelistActivated,
                        checkMemo
                    )
                }
            }

            WithdrawCryptoUiAction.OnConfirmWithdraw -> {
                val withdrawAmount = getCurrentModel().withdrawAmount
                // The request is built from the model as it is at confirm time and kept on the
                // shared util, because OnConfirmPassword later copies the password into it and
                // confirmWithdraw reads it from there.
                depositWithdrawUtil.withdrawRequest = WithdrawC(
                    cryptocurrencySymbol = getCurrentModel().selectedCoin?.symbol.orPlaceholder("-"),
                    addressBookId = getCurrentModel().selectedAddress?.id,
                    networkId = getCurrentModel().selectedNetwork?.id?.toString(),
                    value = if (withdrawAmount.startsWith(".")) {
                        "0$withdrawAmount"
                    } else {
                        // A leading dot is padded, so ".5" goes out as "0.5". Every other amount
                        // is sent exactly as typed.
                        withdrawAmount
                    },
                    address = getCurrentModel().walletAddress,
                    memo = getCurrentModel().memoOrTag,
                    // A network that needs a memo, withdrawn to without one (the memo warning skipped).
                    noMemo = if (getCurrentModel().selectedNetwork?.needMemo == 1 && getCurrentModel().memoOrTag.isEmpty()) "1" else null,
                    deviceType = "android",
                    symbol = getCurrentModel().selectedCoin?.symbol,
                    networkLayer = getCurrentModel().selectedNetwork?.networkLayer,
                    balance = getCurrentModel().balance?.available.orPlaceholder("-")
                )

                viewModelScope.launch {
                    // With Google Authenticator on, an address off the whitelist is confirmed with
                    // its code first. With password-for-all-actions on, the password sheet opens
                    // with an empty password. Otherwise the withdrawal is sent at once.
                    if (userUtil.isTwoFaEnabled()) {
                        WithdrawCryptoViewModelOnConfirmWithdraw(this@WithdrawCryptoViewModel)()
                    } else if (isTwoFaEnabled()) {
                        // The withdraw dialog closes, and the empty password makes
                        // OnConfirmPassword fail its blank check until the user types one.
                        updateModel(
                            getCurrentModel().copy(
                                showWithdrawDialog = false,
                                showPasswordSheet = true,
                                password = ""
                            )
                        )
                    } else {
                        confirmWithdraw()
                    }
                }
            }

            WithdrawCryptoUiAction.ShowQrCodeScanner -> {
                updateModel(getCurrentModel().copy(showQrCodeScanner = true))
            }

            WithdrawCryptoUiAction.DismissQrCodeScanner -> {
                updateModel(getCurrentModel().copy(showQrCodeScanner = false))
            }

            // Closing the sheet drops the typed password and its error, so reopening starts clean.
            WithdrawCryptoUiAction.DismissPasswordSheet -> updateModel(
                getCurrentModel().copy(
                    passwordFieldInfoType = null,
                    password = "",
                    showPasswordSheet = false
                )
            )

            WithdrawCryptoUiAction.OnGoogleWarningActionButtonClicked -> {
                viewModelScope.launch {
                    updateModel(
                        getCurrentModel().copy(
                            showGoogleWarning = false
                        )
                    )
                    // Refetches the 2FA settings and stores them in userUtil, so
                    // userUtil.isTwoFaEnabled and isTwoFaEnabled see the new status. Errors are
                    // ignored and leave the old status.
                    collectFlow(getTwoFaSettingsUseCase(), showLoading = false, onError = {}) { userUtil.updateTwoFaStatus(it.data as TwoFaStatus?) }
                }
            }

            WithdrawCryptoUiAction.DismissGoogleWarning -> updateModel(
                getCurrentModel().copy(
                    showGoogleWarning = false
                )
            )

            WithdrawCryptoUiAction.OnDismissMemoWarningDialog -> updateModel(
                getCurrentModel().copy(
                    showMemoWarning = false
                )
            )

            WithdrawCryptoUiAction.OnSkipMemoField -> {
                viewModelScope.launch {
                    // Runs the typed-address checks with checkMemo false, so the memo warning
                    // cannot come back and valid inputs open the withdraw dialog. It does this
                    // even when the whitelist is on, since isWhitelistMode is passed as false.
                    validateInputs(this@WithdrawCryptoViewModel, false, false)
                }
            }

            WithdrawCryptoUiAction.OnManageAddressesClicked -> {
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.SecuritySettings.AddressListScreenDestination
                    )
                )
            }

            WithdrawCryptoUiAction.OnAddNewAddress -> {
                // Adding an address needs userUtil.isTwoFaEnabled. Without it, only the warning
                // dialog is shown and nothing is stored.
                if (userUtil.isTwoFaEnabled()) {
                    // The coin, network and this screen's route are kept on the shared whitelist
                    // util for the add-address screen to read.
                    whitelistUtil.addressToAdd = AddressToAdd(
                        getCurrentModel().selectedCoin,
                        getCurrentModel().selectedNetwork,
                        NavRoutes.Wallet.WithdrawCryptoRoute
                    )
                    viewModelScope.launch {
                        sendLooseState(
                            LooseState.Navigation(
                                route = NavRoutes.SecuritySettings.AddAddressScreenDestination
                            )
                        )
                    }
                } else {
                    updateModel(
                        getCurrentModel().copy(
                            showGoogleWarning = true
                        )
                    )
                }
            }

            is WithdrawCryptoUiAction.OnConfirmPassword -> {
                // A blank password only sets the field error. The stored request is neither
                // changed nor sent.
                if (getCurrentModel().password.isBlank()) {
                    applyStateChange {
                        copy(
                            passwordFieldInfoType = InfoType.Error(UiText.StringResource(R.string.pleaseEnterPassword))
                        )
                    }

                }
                else {
                    // Assumes OnConfirmWithdraw has already stored the request, since only the
                    // password is replaced here.
                    depositWithdrawUtil.withdrawRequest = depositWithdrawUtil.withdrawRequest.copy(
                        password = getCurrentModel().password
                    )
                    confirmWithdraw()
                }
            }

            WithdrawCryptoUiAction.OnCameraPermissionNotGranted -> {
                sendLooseState(
                    LooseState.ShowMessage(
                        message = R.string.cameraPermissionDenied.toString()
                    )
                )
            }

            is WithdrawCryptoUiAction.OnAmountFieldFocusChanged -> {
                updateModel(
                    getCurrentModel().copy(totalAmountHasFocus = action.isFocused)
                )
            }

            is WithdrawCryptoUiAction.OnEnteredPassword -> {
                updateModel(
                    getCurrentModel().copy(password = action.password)
                )
                // The error is cleared on the first keystroke after a failed attempt, and no extra
                // update is made when there is no error.
                if (getCurrentModel().passwordFieldInfoType != null) updateModel(
                    getCurrentModel().copy(
                        passwordFieldInfoType = null
                    )
                )
            }

            is WithdrawCryptoUiAction.OnEnteredWalletAddress -> {
                updateWalletAddress(address = action.address)
            }

            is WithdrawCryptoUiAction.OnEnteredMemoOrTag -> {
                updateMemoOrTag(memo = action.memoOrTag)
            }

            is WithdrawCryptoUiAction.OnWithdrawAmountChanged -> {
                updateWithdrawAmount(
                    amount = action.amount,
                    isAmountFromInput = true
                )
            }

            is WithdrawCryptoUiAction.OnWithdrawAmountPercentChanged -> {
                // Example: an available balance of 2.5 at 40 percent with pointNumber 4 gives
                // 100.0 / 100 = 1.0000, rounded down. Without a coin the scale is 0, so the result
                // is a whole number.
                val amountPercent = action.percent.toBigDecimal()

                val amount = getCurrentModel().balance?.available.parseBigDecimal()
                    .multiply(amountPercent)

                val result = amount.divideSafely(
                    BigDecimal(100),
                    getCurrentModel().selectedCoin?.pointNumber ?: 0,
                    RoundingMode.DOWN
                )

                // The slider is set to the exact percent before the amount is applied.
                // isAmountFromInput false keeps it from being recomputed from the rounded amount.
                updateModel(
                    getCurrentModel().copy(
                        sliderValue = action.percent
                    )
                )

                updateWithdrawAmount(
                    amount = result.toPlainString(),
                    isAmountFromInput = false
                )
            }

            is WithdrawCryptoUiAction.OnSelectFromAddressBook -> {
                // In whitelist mode only the picked entry is recorded, and the typed address and
                // memo are left alone. This is also what clears the empty-book error.
                if (whitelistUtil.isWhitelistActivated) {
                    updateModel(
                        getCurrentModel().copy(
                            selectedAddress = action.address,
                            showEmptyAddressBookError = false
                        )
                    )
                    return
                }

                // Both update helpers clear selectedAddress, so it has to be set after them, as
                // the last step, for the entry to survive.
                updateWalletAddress(
                    address = action.address.address.orEmpty()
                )
                updateMemoOrTag(
                    memo = action.address.memo.orEmpty()
                )
                updateModel(
                    getCurrentModel().copy(
                        selectedAddress = action.address
                    )
                )

            }
        }
    }

    /**
     * True only when the fetched status asks for the password on all actions. A missing status or
     * missing actions gives false. This is a separate check from userUtil.isTwoFaEnabled.
     */
    fun isTwoFaEnabled() = userUtil.twoFaStatusFlow.value?.actions?.givePasswordForAllActions == true

    /**
     * Sends whatever request is stored on depositWithdrawUtil at call time. The dialog and
     * password buttons show loading while it runs, and onComplete or onError restores them.
     */
    fun confirmWithdraw() {
        val request = depositWithdrawUtil.withdrawRequest
        collectFlow(
            withdrawCryptoUseCase(
                request
            ),
            onLoading = {
                applyStateChange {
                    copy(dialogButtonViewState = ViewState.Loading, passwordButtonViewState = ViewState.Loading)
                }
            },
            showLoading = false,
            action = WithdrawCryptoUiAction.OnConfirmWithdraw,
            onComplete = {
                applyStateChange {
                    copy(dialogButtonViewState = ViewState.Content, passwordButtonViewState = ViewState.Content)
                }
            },
            onError = {
                applyStateChange {
                    // Any failed withdrawal marks the password field as an error, with the
                    // server's word on why.
                    copy(
                        dialogButtonViewState = ViewState.Content,
                        passwordButtonViewState = ViewState.Content,
                        passwordFieldInfoType = InfoType.Error(messageText(it.message.orEmpty()))
                    )
                }
            },
            onSuccess = {
                sendLooseState(
                    LooseState.Navigation(
                        route = WithdrawCryptoResultRoute(
                            symbol = request.symbol.orPlaceholder("-"),
                            amount = request.value.orEmpty(),
                            chain = request.networkLayer.orPlaceholder("-"),
                        )
                    )
                )
            }
        )
    }

    /**
     * validateInputs takes the view model as a parameter and does all its reads and writes through
     * it, so it works on the same model as the instance methods.
     */
    companion object {
        /**
         * Checks the amount first; then, with [isWhitelistMode], only requires an address from the
         * address book, otherwise validates the typed address and memo. [checkMemo] shows the memo
         * warning when the network needs a memo and none was entered.
         */
        @JvmStatic
        fun validateInputs(
            viewModel: WithdrawCryptoViewModel,
            isWhitelistMode: Boolean,
            checkMemo: Boolean
        )  {
            with(viewModel) {
                // Both the raw text and its parsed value are kept. The text's blankness guards the
                // minimum, balance and maximum checks, while the zero check uses only the parsed
                // value.
                val withdrawAmountText = getCurrentModel().withdrawAmount
                val withdrawAmount = withdrawAmountText.parseBigDecimal()

                // Every amount check runs before the flag is tested, so the checks write
                // amountDescription in order and none of them stops the others.
                var isAnyInvalid = false

                if (withdrawAmount.isNumericallyEqual(BigDecimal.ZERO)) {
                    applyStateChange {
                        copy(
                            amountDescription = InfoType.Error(UiText.StringResource(R.string.pleaseEnterAmount))
                        )
                    }
                    isAnyInvalid = true
                }

                // When several amount checks fail, each one overwrites amountDescription, so the
                // last failing check wins. For example, an amount above both the balance and
                // maxWithdraw shows GreaterThanMax.
                if (!withdrawAmountText.isBlank() && withdrawAmount.isLessThan(
                        getCurrentModel().selectedNetwork?.minWithdraw.parseBigDecimal()
                    )
                ) {
                    applyStateChange {
                        copy(
                            amountDescription = InfoType.Error(UiText.StringResource(R.string.minWithdrawAmountIs, getCurrentModel().selectedNetwork?.minWithdraw.orEmpty()))
                        )
                    }
                    isAnyInvalid = true
                }

                if (!withdrawAmountText.isBlank() && withdrawAmount.isGreaterThan(
                        getCurrentModel().balance?.available.parseBigDecimal()
                    )
                ) {
                    applyStateChange {
                        copy(
                            amountDescription = InfoType.Error(UiText.StringResource(R.string.balanceInsufficient, getCurrentModel().selectedCoin?.symbol.orEmpty()))
                        )
                    }
                    isAnyInvalid = true
                }

                // A network with no maxWithdraw skips this check entirely.
                if (getCurrentModel().selectedNetwork?.maxWithdraw != null && !withdrawAmountText.isBlank()) {
                    if (withdrawAmount.isGreaterThan(
                            getCurrentModel().selectedNetwork?.maxWithdraw.parseBigDecimal()
                        )
                    ) {
                        applyStateChange {
                            copy(
                                amountDescription = InfoType.Error(UiText.StringResource(R.string.maxWithdrawAmountIs, getCurrentModel().selectedNetwork?.maxWithdraw.orEmpty()))
                            )
                        }
                        isAnyInvalid = true
                    }
                }

                // Amount errors stop here, so the address and memo errors only appear once the
                // amount passes.
                if (isAnyInvalid) return

                if (isWhitelistMode) {
                    // With no model there is nothing to validate, and the call ends quietly.
                    val model = currentState().uiModel ?: return
                    // In whitelist mode the address has to come from a picked book entry, and
                    // typed text is never checked.
                    if (model.selectedAddress == null) {
                        updateModel(
                            getCurrentModel().copy(
                                showEmptyAddressBookError = true
                            )
                        )
                        return
                    }
                    updateModel(
                        getCurrentModel().copy(
                            showWithdrawDialog = true
                        )
                    )
                    // The withdraw-click event is logged only on this whitelist path and is never
                    // logged when the dialog opens after the typed-address checks below.
                    analyticsRepository.logEvent(
                        WEEvent.CoinWithdrawClicked(
                            model.selectedCoin?.symbol.orPlaceholder("-"),
                            model.selectedNetwork?.networkLayer.orPlaceholder("-"),
                            model.balance?.available.orPlaceholder("-"),
                            model.withdrawAmount
                        )
                    )
                    return
                }

                // A network without a regex gets no format check for that field.
                val addressInfoRegex = getCurrentModel().selectedNetwork?.addressRegex?.toRegex()
                val memoInfoRegex = getCurrentModel().selectedNetwork?.memoRegex?.toRegex()

                // An empty address gets the "enter address" error. A format error is shown only
                // for a non-empty address.
                if (getCurrentModel().walletAddress.isEmpty()) {
                    applyStateChange {
                        copy(
                            walletDescription = InfoType.Error(UiText.StringResource(R.string.enterWalletAddress))
                        )
                    }
                    isAnyInvalid = true
                } else if (addressInfoRegex != null && !addressInfoRegex.matches(getCurrentModel().walletAddress)) {
                    applyStateChange {
                        copy(
                            walletDescription = InfoType.Error(UiText.StringResource(R.string.enteredFormatIsWrong))
                        )
                    }
                    isAnyInvalid = true
                }

                // An empty memo is never format-checked here. Whether it is allowed is decided by
                // the memo warning below.
                if (getCurrentModel().memoOrTag.isNotEmpty() && memoInfoRegex != null) {
                    if (!memoInfoRegex.matches(getCurrentModel().memoOrTag)) {
                        applyStateChange {
                            copy(
                                memoDescription = InfoType.Error(UiText.StringResource(R.string.enteredMemoFormatIsWrong))
                            )
                        }
                        isAnyInvalid = true
                    }
                }

                // Address and memo errors are both set before this stop, so both can show at once.
                if (isAnyInvalid) return

                // Example: a network with needMemo 1, an empty memo and checkMemo true shows the
                // warning and waits. OnSkipMemoField then runs again with checkMemo false and
                // reaches the dialog.
                if (getCurrentModel().memoOrTag.isEmpty() && getCurrentModel().selectedNetwork?.needMemo == 1 && checkMemo) {
                    updateModel(
                        getCurrentModel().copy(
                            showMemoWarning = true
                        )
                    )
                    return
                }

                // This is reached only with a valid amount, an address matching the network's
                // format, and a memo that is valid or was allowed to be missing.
                updateModel(
                    getCurrentModel().copy(
                        showWithdrawDialog = true
                    )
                )
            }
        }
    }
}
