package com.cytario.wallet.presentation.deposit.crypto

import android.content.Context
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.TransactionResult
import com.cytario.core.domain.model.TransactionType
import com.cytario.core.domain.new_base.entity.findFieldError
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.Util
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.util.toQrCodeBitmap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositC
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.DepositCryptoUseCase
import com.cytario.util.common.ext.isNotNullOrEmpty
import com.cytario.util.common.ext.orDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class DepositCryptoViewModel @Inject constructor(
    private val context: Context,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val depositCryptoUseCase: DepositCryptoUseCase,
    private val depositWithdrawUtil: DepositWithdrawUtil,
) : BaseViewModel<
        DepositCryptoModel,
        UiState<DepositCryptoModel>,
        DepositCryptoUiAction>(
    initialState = StickyState.Success(data = initialModel(depositWithdrawUtil)),
) {
    /**
     * Read once at construction, so every later event and the result route use this coin even if
     * the model's selected coin changes.
     */
    private val selectedCoin = currentModel().selectedCoin

    init {
        // The HMSTR check takes precedence: when it matches, the generic memo dialog is never
        // requested, even if the network has a memo.
        if (selectedCoin?.symbol == "HMSTR") {
            sendAction(DepositCryptoUiAction.ShowHmstrMemoImportanceNoticeSheet)
        } else if (currentModel().selectedNetwork?.memo.isNotNullOrEmpty()) {
            sendAction(DepositCryptoUiAction.ShowMemoImportanceNoticeDialog)
        }

        // Fires once per ViewModel creation; a missing coin or network is logged as "-" rather
        // than skipped.
        analyticsRepository.logEvent(
            event = WEEvent.CoinDepositClicked(
                coinSymbol = selectedCoin?.symbol.orDefault("-"),
                networkSymbol = currentModel().selectedNetwork?.networkLayer.orDefault("-"),
            )
        )

        // A null hasPopUp counts as false, so the private wallet warning only shows when the flag
        // is explicitly true.
        if (currentModel().hasPopUp == true) {
            updateState(
                currentModel().copy(
                    showPrivateWalletWarning = true
                )
            )
        }
    }

    override fun handleAction(action: DepositCryptoUiAction) {
        when (action) {
            is DepositCryptoUiAction.NavigateBack -> sendLooseState(LooseState.PopUp(false))

            is DepositCryptoUiAction.NavigateToHome -> {
                sendLooseState(LooseState.NavigateToTopLevel(TopLevelDestination.Home, true))
            }

            is DepositCryptoUiAction.ToggleMemoQrCodeDialog -> {
                updateState(
                    currentModel().copy(
                        showMemoQrCodeDialog = !currentModel().showMemoQrCodeDialog
                    )
                )
            }

            is DepositCryptoUiAction.DismissPrivateWalletWarning -> {
                updateState(
                    currentModel().copy(
                        showPrivateWalletWarning = false
                    )
                )
            }

            is DepositCryptoUiAction.DismissMemoImportanceNoticeDialog -> {
                updateState(
                    currentModel().copy(
                        showMemoImportanceNoticeDialog = false
                    )
                )
            }

            is DepositCryptoUiAction.ShowMemoImportanceNoticeDialog -> {
                updateState(
                    currentModel().copy(
                        showMemoImportanceNoticeDialog = true
                    )
                )
            }

            is DepositCryptoUiAction.ShowHmstrMemoImportanceNoticeSheet -> {
                updateState(
                    currentModel().copy(
                        showHmstrMemoImportanceNoticeSheet = true
                    )
                )
            }

            is DepositCryptoUiAction.DismissHmstrMemoImportanceNoticeSheet -> {
                updateState(
                    currentModel().copy(
                        showHmstrMemoImportanceNoticeSheet = false
                    )
                )
            }

            is DepositCryptoUiAction.DismissNetworkDescription -> {
                updateState(
                    currentModel().copy(
                        isShowDescription = false
                    )
                )
            }

            is DepositCryptoUiAction.CheckPrivateWalletAlertDialog -> {
                updateState(
                    currentModel().copy(
                        showPrivateWalletWarning = currentModel().hasPopUp == true
                    )
                )
            }

            is DepositCryptoUiAction.OnCopyClicked -> {
                copyToClipboard(action.context, action.text)
            }

            is DepositCryptoUiAction.OnQrCodeClicked -> {
                analyticsRepository.logEvent(
                    event = WEEvent.CoinDepositInitiated(
                        coinSymbol = selectedCoin?.symbol.orDefault("-"),
                        coinNetworkLayer = action.networkLayer,
                    )
                )
                copyToClipboard(context, action.code)
            }

            is DepositCryptoUiAction.OnTxIdChanged -> {
                // Editing the txId clears any earlier error, so a stale validation message never
                // stays next to new input.
                val newState = currentModel().copy(
                    txId = action.txId,
                )
                if (currentModel().txIdInfoType != null) {
                    updateState(
                        newState.copy(
                            txIdInfoType = null,
                        )
                    )
                } else {
                    updateState(newState)
                }
            }

            is DepositCryptoUiAction.OnDepositSubmit -> {
                // An empty txId is rejected locally and no request is sent; whitespace alone
                // passes this check.
                if (currentModel().txId.isEmpty()) {
                    updateState(
                        currentModel().copy(
                            txIdInfoType = InfoType.Error(UiText.StringResource(R.string.enterTxID))
                        )
                    )
                    return
                }
                // The global loader and error message are turned off because progress and errors
                // appear on the submit button and the txId field instead.
                collectFlow(
                    flowV2 = depositCryptoUseCase.deposit(
                        DepositC(
                            txId = currentModel().txId,
                            address = currentModel().networkAddress,
                            networkId = currentModel().selectedNetwork?.id?.toString(),
                        )
                    ),
                    updateViewState = {
                        updateState(
                            currentModel().copy(
                                txIdBtnViewState = ViewState.Loading
                            )
                        )
                    },
                    showLoading = false,
                    action = action,
                    showErrorMessage = false,
                    onComplete = {
                        updateState(
                            currentModel().copy(
                                txIdBtnViewState = ViewState.Content
                            )
                        )
                        currentState()
                    },
                    onValidationError = { errors ->
                        val txIdError = findFieldError("tx_id", errors)
                        if (txIdError != null) {
                            updateState(
                                currentModel().copy(
                                    txIdInfoType = InfoType.Error(UiText.DynamicString(txIdError))
                                )
                            )
                        } else {
                            updateState(
                                currentModel().copy(
                                    txIdInfoType = InfoType.Error(UiText.StringResource(R.string.txIdFormatError))
                                )
                            )
                        }
                    },
                    onSuccess = { response ->
                        analyticsRepository.logEvent(
                            event = MetrixEvents.Deposit(
                                coinSymbol = selectedCoin?.symbol.orDefault("-"),
                                networkLayer = currentModel().selectedNetwork?.networkLayer.orDefault("-"),
                            )
                        )
                        depositWithdrawUtil.transactionResult = TransactionResult(
                            type = TransactionType.Crypto(isDeposit = true),
                            network = depositWithdrawUtil.networkInfo.networkName.orDefault("-"),
                            coinImage = selectedCoin?.symbol.orDefault("-"),
                        )
                        LooseState.Navigation(
                            NavRoutes.Wallet.DepositCryptoResultRoute(
                                coinSymbol = selectedCoin?.symbol.orDefault("-"),
                                coinNetworkLayer = currentModel().selectedNetwork?.networkLayer.orDefault("-"),
                            )
                        )
                    },
                )
            }
        }
    }

    /**
     * If the state holds no data, a default model is returned, so callers never get null; changes
     * to that default are not kept unless passed to updateState.
     */
    private fun currentModel(): DepositCryptoModel {
        return currentState().value ?: DepositCryptoModel()
    }

    companion object {
        /**
         * Builds the starting model from the shared deposit info. With no address, the address
         * shows "-" and there is no QR bitmap.
         */
        private fun initialModel(depositWithdrawUtil: DepositWithdrawUtil): DepositCryptoModel {
            val selectedCoin = depositWithdrawUtil.depositInfo().coinInfo.coin
            val selectedNetwork = depositWithdrawUtil.depositInfo().network
            val networkAddress = depositWithdrawUtil.depositInfo().network.address.orDefault("-")
            val memo = depositWithdrawUtil.depositInfo().network.memo
            val transferId = depositWithdrawUtil.depositInfo().network.transferId
            // Only the exact value 1 means a description is needed; any other value, or null,
            // means it is not.
            val isNetworkDescriptionNeeded = depositWithdrawUtil.depositInfo().network.descriptionNeeded == 1

            val isShowDescription = depositWithdrawUtil.depositInfo().network.descriptionDeposit.isNotNullOrEmpty()
            val qrCodeBitmap = depositWithdrawUtil.depositInfo().network.address?.toQrCodeBitmap {}
            // Example: minDeposit "10" with coin "USDT" gives "10 USDT". A missing symbol gives
            // "10 -", unlike the hint below, which uses an empty symbol.
            val minimumDeposit =
                if (depositWithdrawUtil.depositInfo().network.minDeposit != null) {
                    "${depositWithdrawUtil.depositInfo().network.minDeposit} ${depositWithdrawUtil.depositInfo().coinInfo.coin?.symbol.orDefault("-")}"
                } else {
                    null
                }

            val hasPopUp = depositWithdrawUtil.depositInfo().hasPopUp
            val networkDescription = depositWithdrawUtil.depositInfo().networkDescription

            // A zero or empty minimum deposit is not shown as a hint
            val minimumDepositString =
                depositWithdrawUtil.depositInfo().network.minDeposit?.takeIf { it != "0.0" && it.isNotNullOrEmpty() }
            // Example: "0.5" with coin "BTC" passes "0.5 BTC" into the min_deposit string
            // resource; an absent, empty or "0.0" minimum leaves the field null.
            val minDeposit = minimumDepositString?.let { UiText.StringResource(R.string.min_deposit, minimumDepositString.plus(" ").plus(depositWithdrawUtil.depositInfo().coinInfo.coin?.symbol.orEmpty())) }?.let { InfoType.Description(it) }
            return DepositCryptoModel(
                selectedCoin = selectedCoin,
                selectedNetwork = selectedNetwork,
                networkAddress = networkAddress,
                memo = memo,
                transferId = transferId,
                qrCodeBitmap = qrCodeBitmap,
                minimumDeposit = minimumDeposit,
                isNetworkDescriptionNeeded = isNetworkDescriptionNeeded,
                isShowDescription = isShowDescription,
                hasPopUp = hasPopUp,
                networkDescription = networkDescription,
                minDepositField = minDeposit
            )
        }
    }

    /**
     * After copying, every copy action shows the same "copied" message, whether it came from the
     * copy button or the QR code.
     */
    private fun copyToClipboard(context: Context, text: String) {
        Util.copyToClipboard(context, text)
        sendLooseState(
            LooseState.ShowMessage(
                false,
                message = R.string.copied.toString()
            )
        )
    }
}
