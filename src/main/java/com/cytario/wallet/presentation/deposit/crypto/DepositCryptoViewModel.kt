/*
 * Drives the crypto deposit screen. The starting model is built once from depositWithdrawUtil's
 * deposit info: coin, network, address, memo, QR bitmap and minimum. Each later action either
 * flips a flag on that model, copies text with a short "copied" message, sends a navigation event,
 * or submits the entered transaction ID. The init block runs after the base class already holds
 * that model, so it can read it to queue a memo notice and log the deposit-clicked event.
 * Submission goes through depositCryptoUseCase as a flow whose callbacks update the button state
 * or the tx ID error, or on success store a TransactionResult in depositWithdrawUtil and navigate
 * to the result route.
 */
package com.cytario.wallet.presentation.deposit.crypto

import android.content.Context
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.TransactionResult
import com.cytario.core.domain.model.TransactionType
import com.cytario.core.presentation.Util
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.util.createQRCodeBitmap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositC
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.DepositCryptoUseCase
import com.cytario.util.common.ext.orDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class DepositCryptoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val depositCryptoUseCase: DepositCryptoUseCase,
    private val depositWithdrawUtil: DepositWithdrawUtil,
) : BaseViewModel<
        DepositCryptoModel,
        UiState<DepositCryptoModel>,
        DepositCryptoUiAction>(
    initialState = StickyState.Success(initialModel(depositWithdrawUtil)),
) {
    /**
     * Captured once at construction; no action here replaces selectedCoin, so every analytics
     * event and the result route use this value.
     */
    private val selectedCoin = currentModel().selectedCoin

    init {
        // HMSTR takes precedence: that coin gets the bottom sheet even when its network has a
        // memo, so at most one memo notice is queued; other coins get the dialog only when the
        // network memo is non-empty.
        if (selectedCoin?.symbol == "HMSTR") {
            sendAction(DepositCryptoUiAction.ShowHmstrMemoImportanceNoticeSheet)
        } else if (!currentModel().selectedNetwork?.memo.isNullOrEmpty()) {
            sendAction(DepositCryptoUiAction.ShowMemoImportanceNoticeDialog)
        }

        // Logged once per ViewModel creation, with "-" in place of a missing symbol or network
        // layer.
        analyticsRepository.logEvent(
            WEEvent.CoinDepositClicked(
                symbol = selectedCoin?.symbol.orDefault("-"),
                network = currentModel().selectedNetwork?.networkLayer.orDefault("-"),
            )
        )

        // hasPopUp is nullable; only an explicit true opens the private wallet warning at start,
        // while null or false leaves the model's default.
        if (currentModel().hasPopUp == true) {
            updateModel(
                currentModel().copy(
                    showPrivateWalletWarning = true
                )
            )
        }
    }

    /**
     * Most branches replace the model with a copy that changes one field; only OnDepositSubmit
     * starts a flow collection.
     */
    override fun handleAction(action: DepositCryptoUiAction) {
        when (action) {
            is DepositCryptoUiAction.NavigateBack -> sendLooseState(LooseState.PopUp(false))

            is DepositCryptoUiAction.NavigateToHome -> {
                sendLooseState(LooseState.NavigateToTopLevel(TopLevelDestination.Home, isWithPopBackStack = true))
            }

            is DepositCryptoUiAction.ToggleMemoQrCodeDialog -> {
                // Inverts the current value, so two toggles return the dialog to its earlier
                // state.
                updateModel(
                    currentModel().copy(
                        showMemoQrCodeDialog = !currentModel().showMemoQrCodeDialog
                    )
                )
            }

            is DepositCryptoUiAction.DismissPrivateWalletWarning -> {
                updateModel(
                    currentModel().copy(
                        showPrivateWalletWarning = false
                    )
                )
            }

            is DepositCryptoUiAction.DismissMemoImportanceNoticeDialog -> {
                updateModel(
                    currentModel().copy(
                        showMemoImportanceNoticeDialog = false
                    )
                )
            }

            is DepositCryptoUiAction.ShowMemoImportanceNoticeDialog -> {
                updateModel(
                    currentModel().copy(
                        showMemoImportanceNoticeDialog = true
                    )
                )
            }

            is DepositCryptoUiAction.ShowHmstrMemoImportanceNoticeSheet -> {
                updateModel(
                    currentModel().copy(
                        showHmstrMemoImportanceNoticeSheet = true
                    )
                )
            }

            is DepositCryptoUiAction.DismissHmstrMemoImportanceNoticeSheet -> {
                updateModel(
                    currentModel().copy(
                        showHmstrMemoImportanceNoticeSheet = false
                    )
                )
            }

            is DepositCryptoUiAction.DismissNetworkDescription -> {
                // Nothing in this class sets networkHasDescription back to true, so once dismissed
                // the description stays hidden for this ViewModel.
                updateModel(
                    currentModel().copy(
                        networkHasDescription = false
                    )
                )
            }

            is DepositCryptoUiAction.CheckPrivateWalletAlertDialog -> {
                // Recomputes the warning from hasPopUp, so after DismissPrivateWalletWarning it
                // opens again whenever hasPopUp is true; null counts as false.
                updateModel(
                    currentModel().copy(
                        showPrivateWalletWarning = currentModel().hasPopUp == true
                    )
                )
            }

            is DepositCryptoUiAction.OnCopyClicked -> {
                // Uses the context carried by the action, whereas the QR branch copies with the
                // injected application context.
                copyToClipboard(action.context, action.text)
            }

            is DepositCryptoUiAction.OnQrCodeClicked -> {
                // The network comes from the action rather than from the model; the event is
                // logged before the code is copied.
                analyticsRepository.logEvent(
                    WEEvent.CoinDepositInitiated(
                        symbol = selectedCoin?.symbol.orDefault("-"),
                        network = action.networkLayer,
                    )
                )
                copyToClipboard(context, action.code)
            }

            is DepositCryptoUiAction.OnTxIdChanged -> {
                val newState = currentModel().copy(
                    txId = action.txId,
                )
                // An existing error is cleared in the same update as the new text, so a changed ID
                // never keeps the old error; otherwise only the text changes.
                if (currentModel().txIdInfoType != null) {
                    updateModel(
                        newState.copy(
                            txIdInfoType = null,
                        )
                    )
                } else {
                    updateModel(newState)
                }
            }

            is DepositCryptoUiAction.OnDepositSubmit -> {
                // Only an empty string is rejected locally; any other text, whatever its format,
                // goes to the use case and its errors are handled in onError.
                if (currentModel().txId.isEmpty()) {
                    updateModel(
                        currentModel().copy(
                            txIdInfoType = InfoType.Error(UiText.StringResource(R.string.enterTxID))
                        )
                    )
                    // Returning here skips the use case call, so no loading state or request
                    // happens for an empty ID.
                    return
                }
                // The network id is sent as a string, or null when no network is selected.
                // Progress shows on the submit button through txIdBtnViewState: Loading in
                // onLoading, back to Content in onComplete. On success, transactionResult is
                // written to depositWithdrawUtil before the navigation event is sent.
                collectFlow(
                    flow = depositCryptoUseCase.deposit(
                        DepositC(
                            txId = currentModel().txId,
                            address = currentModel().networkAddress,
                            networkId = currentModel().selectedNetwork?.id?.toString(),
                        )
                    ),
                    onLoading = {
                        updateModel(
                            currentModel().copy(
                                txIdBtnViewState = ViewState.Loading
                            )
                        )
                    },
                    showLoading = false,
                    action = action,
                    onComplete = {
                        updateModel(
                            currentModel().copy(
                                txIdBtnViewState = ViewState.Content
                            )
                        )
                    },
                    onError = { error ->
                        val txIdError = error.errors?.find { it.key == "tx_id" }?.reasons?.firstOrNull()
                            ?: error.message.takeIf { error.errors.isNullOrEmpty() }
                        if (txIdError != null) {
                            // txIdError takes the first reason under key "tx_id"; error.message is
                            // used only when errors is null or empty. Example: errors holding only
                            // an "amount" entry gives null even if a message exists, so the branch
                            // at 211 runs.
                            updateModel(
                                currentModel().copy(
                                    txIdInfoType = InfoType.Error(UiText.DynamicString(txIdError))
                                )
                            )
                        } else {
                            // Fallback when there is no reason for tx_id and the message is not
                            // usable under the rule above: a fixed format-error string.
                            updateModel(
                                currentModel().copy(
                                    txIdInfoType = InfoType.Error(UiText.StringResource(R.string.txIdFormatError))
                                )
                            )
                        }
                    },
                    onSuccess = {
                        analyticsRepository.logEvent(
                            MetrixEvents.Deposit(
                                symbol = selectedCoin?.symbol.orDefault("-"),
                                network = currentModel().selectedNetwork?.networkLayer.orDefault("-"),
                            )
                        )
                        depositWithdrawUtil.transactionResult = TransactionResult(
                            type = TransactionType.Crypto(isDeposit = true),
                            network = depositWithdrawUtil.networkInfo.networkName.orDefault("-"),
                            coinImage = selectedCoin?.symbol.orDefault("-"),
                        )
                        sendLooseState(LooseState.Navigation(
                            NavRoutes.Wallet.DepositCryptoResultRoute(
                                coin = selectedCoin?.symbol.orDefault("-"),
                                network = currentModel().selectedNetwork?.networkLayer.orDefault("-"),
                            )
                        ))
                    },
                )
            }
        }
    }

    companion object {
        /**
         * Runs in the superclass constructor argument, before the instance exists, so it lives in
         * the companion and receives depositWithdrawUtil as a parameter.
         */
        private fun initialModel(depositWithdrawUtil: DepositWithdrawUtil): DepositCryptoModel {
            // depositInfo() is read only here, so later changes to it do not reach this model.
            val info = depositWithdrawUtil.depositInfo()
            val selectedCoin = info.networks.coinData
            val network = info.selectedNetwork
            // A missing wallet becomes "-", and that placeholder is what OnDepositSubmit later
            // sends as the address.
            val networkAddress = network.wallet.orDefault("-")
            // Example: minDeposit "0.5" with coin "BTC" gives "0.5 BTC"; an absent, empty or "0.0"
            // minimum shows no hint.
            val minDeposit = network.minDeposit?.takeIf { it != "0.0" && it.isNotEmpty() }
                ?.let { "$it ${selectedCoin?.symbol.orEmpty()}" }
            // An empty memo is stored as a null tag, isPrivateWallet is true only for the value 1,
            // and networkHasDescription starts true whenever descriptionDeposit is non-empty.
            return DepositCryptoModel(
                selectedCoin = selectedCoin,
                selectedNetwork = network,
                networkAddress = networkAddress,
                tag = network.memo?.takeIf { it.isNotEmpty() },
                memoIdiom = network.memoIdiom,
                // With no address there is no QR bitmap.
                qrCode = network.wallet?.takeIf { it.isNotEmpty() }?.let { createQRCodeBitmap(it) {} },
                minDeposit = minDeposit,
                isPrivateWallet = network.privateWallet == 1,
                networkHasDescription = !network.descriptionDeposit.isNullOrEmpty(),
                hasPopUp = info.hasPopup,
                popUpText = info.popUpText,
            )
        }
    }

    /**
     * The message text is resolved from the same context that was used for copying.
     */
    private fun copyToClipboard(context: Context, text: String) {
        Util.copyToClipboard(context, text)
        sendLooseState(
            LooseState.ShowMessage(
                false,
                message = context.getString(R.string.copied)
            )
        )
    }
}
