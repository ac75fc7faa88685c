/*
 * Drives a paged, searchable list of crypto coins for a withdrawal or a deposit, starting from a
 * Success state with a default model. The screen must send SetTransactionSide first, because that
 * fixes the side and starts the first load, and loading reads the side to decide which coins to
 * list. Search changes reset the list and reload after a pause, while loadAssets fetches one page
 * at a time and hands each result to the handler cases that build the next state. Selecting a coin
 * checks its status, and for a withdrawal the user's auth state first, before opening the network
 * chooser. Picking a network stores the chosen arg and navigates to the withdraw or deposit
 * screen.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.GetCryptoDepositStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto.GetCryptoWithdrawStatusUseCase
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoinType
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetMainWalletAssetsUseCase
import com.cytario.wallet.core.viewModelExtension.checkAuthWarning
import com.cytario.wallet.core.viewModelExtension.getDepositStatus
import com.cytario.wallet.core.viewModelExtension.getWithdrawStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawDepositCryptoCoinsViewModel @Inject constructor(
    private val mainWalletAssetsUseCase: GetMainWalletAssetsUseCase,
    private val cryptoWithdrawStatusUseCase: GetCryptoWithdrawStatusUseCase,
    private val cryptoDepositStatusUseCase: GetCryptoDepositStatusUseCase,
    val userUtil: UserUtil,
    private val depositWithdrawUtil: DepositWithdrawUtil,
) : BaseViewModel<WithdrawDepositCryptoCoinsUiModel, UiState<WithdrawDepositCryptoCoinsUiModel>, WithdrawDepositCryptoCoinsUiActions>(
    StickyState.Success(WithdrawDepositCryptoCoinsUiModel())
) {

    /**
     * Set by the first SetTransactionSide; later ones are ignored, so the side and the first load
     * happen once per view model.
     */
    private var sideSelected = false
    /**
     * Each job starts as an empty Job() so it can be cancelled before any real work has been
     * assigned to it, without a null check.
     */
    private var searchJob: Job = Job()
    private var withdrawJob: Job = Job()
    private var assetsJob: Job = Job()
    private var depositJob: Job = Job()

    override fun onAction(action: WithdrawDepositCryptoCoinsUiActions) {
        when (action) {
            is WithdrawDepositCryptoCoinsUiActions.SetTransactionSide -> {
                // Only set the side once
                if (!sideSelected) {
                    sideSelected = true
                    val side = action.transactionSide

                    updateModel(
                        uiModel = currentState().uiModel?.copy(
                            transactionSide = side
                        )
                    )

                    // Requests a fresh first page now that the side is known.
                    sendAction(WithdrawDepositCryptoCoinsUiActions.GetCryptoAssets(isRefresh = true))
                }
            }

            is WithdrawDepositCryptoCoinsUiActions.SearchQueryChanged -> {
                val query = action.query
                val uiModel = currentState().uiModel ?: return

                updateModel(
                    uiModel = uiModel.copy(
                        searchQuery = query
                    )
                )

                // Cancelling the pending search means only the latest query loads; typing "bt"
                // then "btc" within 500 ms loads only "btc".
                searchJob.cancel(null)
                searchJob = viewModelScope.launch {
                    // Debounce typing; a blank query reloads at once
                    if (query.isNotBlank()) {
                        delay(500)
                    }
                    loadAssets(isRefresh = true)
                }
            }

            is WithdrawDepositCryptoCoinsUiActions.GetCryptoAssets -> loadAssets(action.isRefresh)

            is WithdrawDepositCryptoCoinsUiActions.AssetSelected -> {
                val asset = action.asset
                val uiModel = currentState().uiModel ?: return
                // Marks the selected coin's row as loading while its status is fetched.
                updateModel(
                    uiModel = uiModel.copy(
                        currentlyLoadingItem = asset.assetCoin.id
                    )
                )

                // The changeModel lambdas below copy this uiModel, captured before the update
                // above, rather than the live state.
                when (val side = uiModel.transactionSide) {
                    is TransactionSide.Deposit -> {
                        depositJob.cancel(null)
                        // A deposit goes straight to the status check, with no auth check.
                        depositJob = getDepositStatus(
                            coinId = asset.assetCoin.symbol,
                            getDepositStatusUseCase = cryptoDepositStatusUseCase,
                            changeModel = { uiModel.copy(currentlyLoadingItem = it) },
                            onSuccess = WithdrawDepositCryptoCoinsHandler(this, 3),
                            onError = WithdrawDepositCryptoCoinsHandler(this, 4),
                            navigateToDeposit = { alert -> navigateToNetworkChooser(asset, side, alert) },
                        )
                    }

                    is TransactionSide.Withdraw -> {
                        withdrawJob.cancel(null)
                        // A withdrawal checks auth first: the status is fetched only in
                        // onNoWarning, a warning opens the sheet through handler case 5, and a
                        // redirect navigates through case 6.
                        withdrawJob =
                            this.checkAuthWarning(
                                userUtil = userUtil,
                                onNoWarning = {
                                    this.getWithdrawStatus(
                                        assetCoinId = asset.assetCoin.symbol,
                                        getWithdrawStatusUseCase = cryptoWithdrawStatusUseCase,
                                        changeModel = { uiModel.copy(currentlyLoadingItem = it) },
                                        onSuccess = WithdrawDepositCryptoCoinsHandler(this, 3),
                                        onError = WithdrawDepositCryptoCoinsHandler(this, 4),
                                        navigateToWithdraw = { alert -> navigateToNetworkChooser(asset, side, alert) },
                                    )
                                },
                                onShowDialog = { WithdrawDepositCryptoCoinsHandler(this, 5)(it) },
                                onNavigate = { WithdrawDepositCryptoCoinsHandler(this, 6)(it) }
                            )
                    }
                }
            }

            is WithdrawDepositCryptoCoinsUiActions.OnNetworkSelected -> {
                val arg = action.args
                // The arg is stored before the navigation state is sent.
                depositWithdrawUtil.setCryptoWithdrawDepositArg(arg)
                val uiModel = currentState().uiModel
                // Any side other than Withdraw, or a missing model, leads to the deposit route.
                val nextRoute = (uiModel?.transactionSide as? TransactionSide.Withdraw)
                    ?.let { NavRoutes.Wallet.WithdrawCryptoRoute }
                    ?: NavRoutes.Wallet.DepositCryptoRoute

                sendLooseState(
                    LooseState.Navigation(
                        route = nextRoute
                    )
                )
            }

            is WithdrawDepositCryptoCoinsUiActions.OnAuthWarningActionClicked -> {
                val route = action.route
                // A null route does nothing here; the dismissal sent by handler case 1 has already
                // cleared the warning.
                if (route != null) {
                    sendLooseState(
                        LooseState.Navigation(
                            route = route
                        )
                    )
                }
            }

            WithdrawDepositCryptoCoinsUiActions.BuyDepositCryptoClicked -> {
                sendLooseState(
                    LooseState.NavigateToTopLevel(
                        topLevelDestination = TopLevelDestination.Trade,
                        isWithPopBackStack = true
                    )
                )
            }

            WithdrawDepositCryptoCoinsUiActions.DismissAuthWarningDialogs -> {
                val uiModel = currentState().uiModel ?: return

                updateModel(
                    uiModel = uiModel.copy(
                        authWarningType = null
                    )
                )
            }

            WithdrawDepositCryptoCoinsUiActions.DismissPasswordErrorDialog -> {
                val uiModel = currentState().uiModel ?: return
                updateModel(uiModel.copy(passwordErrorMsg = null))
            }
        }
    }

    private fun loadAssets(isRefresh: Boolean) {

        // A refresh replaces the paging state with a fresh PagingState, so a list that had reached
        // its end can be loaded again.
        if (isRefresh) {
            val uiModel = currentState().uiModel
            if (uiModel != null) {
                updateModel(
                    uiModel = uiModel.copy(
                        pagingState = PagingState()
                    )
                )
            }
        }

        // Once a successful page has set endReached, no further page is requested until the next
        // refresh.
        if (currentUiModel.pagingState.endReached) return

        collectFlow(
            flow = mainWalletAssetsUseCase(
                // A withdrawal lists only the coins held.
                hideSmallAssets = currentUiModel.transactionSide is TransactionSide.Withdraw,
                symbol = currentUiModel.searchQuery.ifEmpty { null },
                coinType = AssetCoinType.Crypto,
                pageNumber = currentUiModel.pagingState.nextKey
            ),
            action = WithdrawDepositCryptoCoinsUiActions.GetCryptoAssets(isRefresh),
            showLoading = false,
            onLoading = { updateModel(currentUiModel.copy(pagingState = currentUiModel.pagingState.copy(isLoading = true))) },
            onError = { setState(WithdrawDepositCryptoCoinsHandler(this, 7)(it) as UiState<WithdrawDepositCryptoCoinsUiModel>) },
            onSuccess = { setState(WithdrawDepositCryptoCoinsHandler(this, 8)(it) as UiState<WithdrawDepositCryptoCoinsUiModel>) },
        )
    }

    /**
     * Falls back to a default model when the state has none, so reads never see null, though an
     * update built from it replaces the state with defaults.
     */
    val currentUiModel get() = currentState().uiModel ?: WithdrawDepositCryptoCoinsUiModel()

    /** Opens the network chooser for the coin on the side picked, with the alert the coin's status carries. */
    private fun navigateToNetworkChooser(asset: Asset, side: TransactionSide, alert: String?) {
        sendLooseState(
            LooseState.Navigation(
                NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                    asset.assetCoin.symbol, asset.assetCoin.faName, asset.assetCoin.logo, alert, if (side is TransactionSide.Withdraw) "2" else "1"
                )
            )
        )
    }
}
