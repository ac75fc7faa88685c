/*
 * Keeps the state of a form that moves an amount of one coin between the user wallet and the
 * margin wallet. Each action goes through reduceState, which reads currentModel and writes a
 * changed copy. SetDefaults picks the wallets and then loads the coin list. The list's success
 * step picks a coin and calls requestWalletData to load that coin's balance in the source wallet.
 * The amount text and the slider percentage are kept in step. A transfer is sent only after the
 * amount passes checks against the loaded balance; once it succeeds, the shared asset service is
 * refreshed, an event is emitted and the balance is reloaded.
 */
package com.cytario.multi_wallet.core.transfer_asset

import androidx.lifecycle.viewModelScope

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.pro.assets.domain.entity.margin.TransferableCoinList
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetMarginAssetDetailsUseCase
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetTransferableCoinListUseCase
import com.cytario.services.pro.assets.domain.usecase.marginWallet.TransferAssetUseCase
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNumericallyEqual
import com.cytario.util.common.ext.sanitizeNumber
import com.cytario.util.common.ext.toBD
import com.cytario.util.common.validation.ValidUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.myter.bit24.R

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The initial state is a sticky success holding an empty model, so the form already has a model
 * before any request has answered.
 */
@HiltViewModel
class TransferAssetViewModel @Inject constructor(
    private val transferAssetUseCase: TransferAssetUseCase,
    private val getAssetDetailsUseCase: GetAssetDetailsUseCase,
    private val getTransferableCoinListUseCase: GetTransferableCoinListUseCase,
    private val getMarginAssetDetailsUseCase: GetMarginAssetDetailsUseCase,
    private val assetServiceManager: AssetServiceManager,
) : BaseViewModel<TransferAssetUiModel, UiState<TransferAssetUiModel>, TransferAssetUiAction>(
    initialState = StickyState.Success(TransferAssetUiModel())
) {

    /**
     * Emits Unit once per successful transfer. With no replay, a collector that subscribes later
     * misses earlier emissions.
     */
    private val mutableEvents = MutableSharedFlow<Any>()
    val events: SharedFlow<Any?> = mutableEvents.asSharedFlow()

    /**
     * Holds the latest balance request so that a wallet swap can cancel a fetch for the old
     * source. Only the two wallet data actions assign it.
     */
    private var walletJob: Job? = null

    /**
     * An early return in a branch leaves the model exactly as it was before the action.
     */
    override fun reduceState(action: TransferAssetUiAction) {
        when (action) {
            // The amount and slider are reset because the coin may change. A coin that is already
            // selected is kept; otherwise the first coin in the list is used, which is null when
            // the list is empty.
            TransferAssetUiAction.GetTransferableCoinList -> {
                launchRequest(
                    getTransferableCoinListUseCase(),
                    action = action,
                    onSuccess = { result ->
                        val coins = (result.data as? TransferableCoinList)?.coins.orEmpty()
                        setUiModel(
                            currentModel.copy(
                                amount = "",
                                sliderValue = 0f,
                                amountInfoType = null,
                                transferableCoins = coins,
                                selectedCoin = currentModel.selectedCoin ?: coins.firstOrNull()
                            )
                        )
                        // Mended: the coin's balance was never asked for once the list came, so the
                        // form showed none until another coin was picked.
                        requestWalletData()
                    },
                    onError = {
                        showError(it, retryAction = action)
                    }
                )
            }

            // The old amount is cleared because it was measured against the other wallet's
            // balance.
            TransferAssetUiAction.ChangeFromAndMain -> {
                // Cancelling first keeps a late response for the previous source from writing its
                // balance after the swap.
                walletJob?.cancel()
                setUiModel(
                    currentModel.copy(
                        amount = "",
                        sliderValue = 0f,
                        amountInfoType = null,
                        fromWallet = currentModel.toWallet,
                        toWallet = currentModel.fromWallet,
                    )
                )
                // fromWallet now holds the former destination, so this fetches that wallet's
                // balance.
                requestWalletData()
            }

            is TransferAssetUiAction.OnSliderValueChanged -> {
                // The slider value is read as a percentage from 0 to 100 of the source balance.
                val percent = action.value.toBD()
                // For a source that is neither User nor Margin, the slider move is ignored and the
                // model keeps its old slider value.
                val balance = when (currentModel.fromWallet) {
                    WalletType.Margin -> currentModel.marginAsset.toBD(7, false)
                    WalletType.User -> currentModel.userAsset.toBD(7, false)
                    else -> return
                }
                // Rounds down to 7 places before dividing, and the division also uses scale 7,
                // the same precision the balance is read at.
                val calculatedValue = (balance * percent).setScale(7, RoundingMode.DOWN)
                // Slider value is a percentage of the source balance
                val amount = calculatedValue.divideSafely(BigDecimal(100), 7).let {
                    // A zero result empties the field instead of showing 0. Otherwise trailing
                    // zeros are stripped: for example, balance 12.5 at slider 40 gives
                    // 500.0000000, divided by 100 gives 5.0000000, and the field shows "5".
                    if (it.isNumericallyEqual(BigDecimal.ZERO)) ""
                    else (if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros())
                        .toPlainString()
                }
                // amountInfoType is cleared so that an earlier amount error disappears once the
                // slider moves.
                setUiModel(
                    currentModel.copy(
                        sliderValue = action.value,
                        amount = amount,
                        amountInfoType = null
                    )
                )
            }

            // The checks run in order: empty or zero amount, then an amount above the balance,
            // then the send. Each failed check writes an error under the amount and stops.
            TransferAssetUiAction.OnTransferClicked -> {
                // The amount is parsed the same way as the balance, so the comparison below uses
                // equal precision.
                val amount = currentModel.amount.toBD(7, false)
                // A source that is neither User nor Margin ends the click without any message.
                val base = when (currentModel.fromWallet) {
                    WalletType.Margin -> currentModel.marginAsset.toBD(7, false)
                    WalletType.User -> currentModel.userAsset.toBD(7, false)
                    else -> return
                }
                if (with(ValidUtil) { currentModel.amount.isNullOrBlankOrZero() }) {
                    setUiModel(currentModel.copy(amountInfoType = InfoType.Error(UiText.StringResource(R.string.please_enter_amount))))
                    return
                }
                // For example, a balance of 3 with an amount of 3.5 shows insufficient balance,
                // while an amount equal to the balance passes.
                if (amount.isGreaterThan(base)) {
                    setUiModel(currentModel.copy(amountInfoType = InfoType.Error(UiText.StringResource(R.string.insufficient_balance))))
                    return
                }
                // If no coin is selected, the click goes no further once the checks pass.
                currentModel.selectedCoin?.let { coin ->
                    launchRequest(
                        transferAssetUseCase.invoke(
                            fromWallet = currentModel.fromWallet,
                            toWallet = currentModel.toWallet,
                            symbol = coin.symbol,
                            amount = currentModel.amount.sanitizeNumber()
                        ),
                        onLoading = {
                            setLoading(true)
                        },
                        action = action,
                        showLoading = false,
                        onComplete = {
                            setLoading(false)
                        },
                        onSuccess = {
                            setUiModel(
                                currentModel.copy(
                                    amount = "",
                                    sliderValue = 0f,
                                    amountInfoType = null
                                )
                            )
                            viewModelScope.launch {
                                // The balance refresh must finish even if this scope is cancelled
                                launch(NonCancellable) {
                                    // This is a separate job, not a child of the outer coroutine,
                                    // so cancelling the outer coroutine does not stop it.
                                    assetServiceManager.refresh()
                                }
                                // launch only starts the refresh and does not wait for it, so this
                                // event and the balance reload can run before the refresh has
                                // finished.
                                mutableEvents.emit(Unit)
                                requestWalletData()
                            }
                        },
                        onError = {
                            setLoading(false)
                            showError(it)
                        }
                    )
                }

            }

            // Does nothing when no coin is selected. The job is stored so a swap can cancel it.
            // Only userAsset is written, and a reply whose data is not AssetDetails leaves the
            // model unchanged.
            TransferAssetUiAction.GetUserWalletData -> currentModel.selectedCoin?.let { coin ->
                walletJob = launchRequest(
                    getAssetDetailsUseCase(coin.symbol),
                    onLoading = {
                        setLoading(true)
                    },
                    action = action,
                    showLoading = false,
                    onComplete = {
                        setLoading(false)
                    },
                    onSuccess = {
                        (it.data as? AssetDetails)?.asset?.let { asset ->
                            setUiModel(
                                currentModel.copy(
                                    assetViewState = ViewState.Content,
                                    userAsset = asset.availableValue
                                )
                            )
                        }
                    },
                    onError = {
                        setLoading(false)
                        showError(it)
                    }
                )
            }

            // Works like the user wallet branch but fills marginAsset from the margin details
            // request.
            TransferAssetUiAction.GetMarginWalletData -> currentModel.selectedCoin?.let { coin ->
                walletJob = launchRequest(
                    getMarginAssetDetailsUseCase(coin.symbol),
                    onLoading = {
                        setLoading(true)
                    },
                    action = action,
                    showLoading = false,
                    onComplete = {
                        setLoading(false)
                    },
                    onSuccess = {
                        (it.data as? AssetDetails)?.asset?.let { asset ->
                            setUiModel(
                                currentModel.copy(
                                    assetViewState = ViewState.Content,
                                    marginAsset = asset.availableValue
                                )
                            )
                        }
                    },
                    onError = {
                        setLoading(false)
                        showError(it)
                    }
                )
            }

            is TransferAssetUiAction.OnSelectedBaseCurrency -> {
                // A different coin makes the typed amount meaningless, so the amount and slider
                // are reset before that coin's balance is requested.
                setUiModel(
                    currentModel.copy(
                        selectedCoin = action.coin,
                        sliderValue = 0f,
                        amount = "",
                        amountInfoType = null
                    )
                )
                requestWalletData()
            }

            is TransferAssetUiAction.SetDefaults -> {
                // The source comes from the action and the destination is the opposite wallet. For
                // any other type the destination becomes the previous source. A null coin keeps
                // the current selection.
                setUiModel(
                    currentModel.copy(
                        fromWallet = action.type,
                        toWallet = when (action.type) {
                            WalletType.User -> WalletType.Margin
                            WalletType.Margin -> WalletType.User
                            else -> currentModel.fromWallet
                        },
                        selectedCoin = action.coin ?: currentModel.selectedCoin
                    )
                )
                // The coin list is loaded only after the wallets are set, because its success step
                // requests the balance of fromWallet.
                dispatch(TransferAssetUiAction.GetTransferableCoinList)
            }

            is TransferAssetUiAction.OnEnteredAmount -> {

                // The typed text itself is stored unchanged; the parsed value is used only to
                // place the slider.
                val amountInput: BigDecimal = action.amount.toBD(7, false)
                val baseValue: BigDecimal = when (currentModel.fromWallet) {
                    WalletType.User -> currentModel.userAsset.toBD(7, false)
                    WalletType.Margin -> currentModel.marginAsset.toBD(7, false)
                    else -> BigDecimal.ZERO
                }
                // When the source balance is zero, or the source is neither wallet, the text is
                // kept as typed and the slider stays at 0, which avoids a division by zero.
                if (baseValue == BigDecimal.ZERO) {
                    setUiModel(
                        currentModel.copy(
                            amount = action.amount,
                            sliderValue = 0f,
                            amountInfoType = null
                        )
                    )
                    return
                } else {
                    // The ratio is rounded to two places. For example, with a balance of 8, an
                    // input of 2 gives 0.25 and a slider of 25, and an input of 1 with a balance
                    // of 3 gives 0.33 and a slider of 33.
                    val percentage = amountInput.divideSafely(baseValue, 2, RoundingMode.HALF_UP)
                    // An input above the balance gives a value above 100, such as 20 against 8
                    // giving 250, which the cap below limits to 100.
                    val sliderValue = percentage.multiply(BigDecimal(100)).toFloat()

                    setUiModel(
                        currentModel.copy(
                            amount = action.amount,
                            sliderValue = sliderValue.coerceAtMost(100f),
                            amountInfoType = null
                        )
                    )
                }

            }

        }
    }

    /**
     * Requests the balance of the current source wallet for the selected coin. It is called after
     * every change of source or coin, and it does nothing for a wallet type other than User or
     * Margin.
     */
    fun requestWalletData() {
        when (currentModel.fromWallet) {
            WalletType.User -> {
                dispatch(TransferAssetUiAction.GetUserWalletData)
            }

            WalletType.Margin -> {
                dispatch(TransferAssetUiAction.GetMarginWalletData)
            }

            else -> {}
        }

    }

    /**
     * Falls back to a fresh default model when the state holds none, so readers always receive a
     * model.
     */
    val currentModel
        get() = (uiState.value.uiModel ?: TransferAssetUiModel())

    /** While a request runs, the amount field and the transfer button show it (loading). */
    private fun setLoading(loading: Boolean) =
        setUiModel(currentModel.copy(transferButtonViewState = if (loading) ViewState.Loading else ViewState.Content))

    /** The request's error told to the user; the form keeps what was typed. */
    private fun showError(error: DataResult.Error, retryAction: TransferAssetUiAction? = null) =
        sendLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty(), errors = error.errors?.flatMap { it.reasons }, action = retryAction))

}
