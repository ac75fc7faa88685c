/*
 * Drives the investment wallet screen: handleAction turns each InvestmentWalletUiAction into
 * either a one-off LooseState (navigation or pop-up) or a new StickyState.Success copied from the
 * current InvestmentWalletModel. Two use cases are collected through collectFlow. loadInvestments
 * maps the wallet total into state, and loadHistory's callback uses the history result only to
 * decide whether to leave for the investment main screen. Both loads run at start when logged in
 * and on each logged-in emission of the user-info flow, while a logged-out emission resets the
 * model to its defaults.
 */
package com.cytario.multi_wallet.presentation.tabs.investment

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.util.UserUtil
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.dual_investment.domain.usecase.GetInvestmentsUseCase
import com.cytario.services.pro.assets.domain.usecase.investmentWallet.GetInvestmentWalletTotalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Starts in StickyState.Success with a default InvestmentWalletModel, so the screen has a model
 * before any load finishes.
 */
@HiltViewModel
class InvestmentWalletViewModel
    @Inject
    constructor(
        private val getHistoryUseCase: GetInvestmentsUseCase,
        private val getInvestmentWalletTotalUseCase: GetInvestmentWalletTotalUseCase,
        userUtil: UserUtil,
    ) : BaseViewModel<InvestmentWalletModel, UiState<InvestmentWalletModel>, InvestmentWalletUiAction>(
            StickyState.Success(
                InvestmentWalletModel(),
            ),
        ) {
        // A logged-out emission replaces the model with a fresh default one, so figures loaded for
        // an earlier session are not kept on screen.
        init {
            if (userUtil.isLoggedIn()) {
                onAction(InvestmentWalletUiAction.LoadInvestments)
                onAction(InvestmentWalletUiAction.GetHistory)
            }
            userUtil.userInfoStateFlow
                .onEach {
                    if (it.isLoggedIn) {
                        onAction(InvestmentWalletUiAction.LoadInvestments)
                        onAction(InvestmentWalletUiAction.GetHistory)
                    } else {
                        emitState(StickyState.Success(InvestmentWalletModel()))
                    }
                }.launchIn(viewModelScope)
        }

        override fun handleAction(action: InvestmentWalletUiAction) {
            when (action) {
                InvestmentWalletUiAction.Back -> emitState(LooseState.PopUp(false))
                InvestmentWalletUiAction.LoadInvestments -> {
                    loadInvestments()
                }

                // Passing true makes loadHistory start from page 1 and skip the empty-history
                // navigation.
                InvestmentWalletUiAction.OnRefresh -> {
                    loadHistory(true)
                    loadInvestments()
                }

                is InvestmentWalletUiAction.NavigateToInvestmentDetails -> {
                    emitState(
                        LooseState.Navigation(
                            NavRoutes.DualInvestment.InvestmentHistoryDetails(action.investmentId),
                        ),
                    )
                }

                is InvestmentWalletUiAction.OnChangeAssetBase -> {
                    // Returns without emitting when there is no current model. Otherwise only
                    // selectedAssetBase changes and the rest of the model is carried over by copy.
                    val currentData = (currentState.uiModel ?: return)
                    emitState(StickyState.Success(currentData.copy(selectedAssetBase = action.assetBase)))
                }

                InvestmentWalletUiAction.ToggleBalanceVisibility -> {
                    val currentData = (currentState.uiModel ?: return)
                    emitState(
                        StickyState.Success(
                            currentData.copy(
                                isBalanceVisible = !currentData.isBalanceVisible,
                            ),
                        ),
                    )
                }

                // History passes true to DualInvestmentMain and coins pass false. The
                // empty-history case in loadHistory also uses true.
                InvestmentWalletUiAction.NavigateToInvestmentHistory -> {
                    emitState(LooseState.Navigation(NavRoutes.DualInvestment.DualInvestmentMain(true)))
                }

                InvestmentWalletUiAction.NavigateToInvestmentCoins -> {
                    emitState(LooseState.Navigation(NavRoutes.DualInvestment.DualInvestmentMain(false)))
                }

                InvestmentWalletUiAction.NavigateToInvestmentTransactions -> {
                    emitState(LooseState.Navigation(NavRoutes.WalletHistory.InvestmentWalletHistory))
                }

                // IRT becomes USDT, and any other value, USDT included, becomes IRT.
                InvestmentWalletUiAction.ChangeCurrency -> {
                    val currentData = (currentState.uiModel ?: return)
                    val selectedCurrency =
                        if (currentData.selectedCurrency == "IRT") {
                            "USDT"
                        } else {
                            "IRT"
                        }

                    emitState(
                        StickyState.Success(
                            currentData.copy(
                                selectedCurrency = selectedCurrency,
                            ),
                        ),
                    )
                }

                InvestmentWalletUiAction.GetHistory -> {
                    loadHistory(false)
                }
            }
        }

        // pageIndex is 1 on refresh or when there is no paging state yet; otherwise it is the
        // state's nextKey. It feeds only the empty check below. For example, the first GetHistory
        // after start has no paging state, so pageIndex is 1.
        fun loadHistory(isRefresh: Boolean) {
            val currentPagingState = currentState.uiModel?.historyListPagingState
            val pageIndex =
                if (isRefresh || currentPagingState == null) {
                    1
                } else {
                    currentPagingState.nextKey
                }
            // The request always uses the status filter value 2 and leaves the other filters null
            // (the use case takes no page: its first page comes).
            collectFlow(
                getHistoryUseCase(
                    null,
                    null,
                    // investment status filter
                    2,
                    null,
                    null,
                    null,
                ),
                action =
                    if (isRefresh) {
                        InvestmentWalletUiAction.OnRefresh
                    } else {
                        InvestmentWalletUiAction.GetHistory
                    },
                // keeps the current history visible while the page loads
                showLoading = false,
            ) { result ->
                if (currentPagingState == null &&
                    (result.data as? Pagination<*>)?.results.isNullOrEmpty() &&
                    pageIndex == 1 &&
                    !isRefresh
                ) {
                    // Navigates only on a first, non-refresh load with no paging state and empty
                    // results. A data value that is not a Pagination also counts as empty here,
                    // because the safe cast yields null. For example, a first GetHistory that
                    // returns an empty results list opens DualInvestmentMain(true), while
                    // OnRefresh with the same result stays put.
                    emitState(
                        LooseState.Navigation(
                            NavRoutes.DualInvestment.DualInvestmentMain(true),
                        ),
                    )
                }
            }
        }

        // onLoading marks assetState Loading on a copy of the current model. With no current model
        // the copy is null, and Success(null) is emitted.
        fun loadInvestments() {
            // On error the current state is kept, so the data shown before stays on screen; the
            // wallet's state is Loading while it is fetched, then Updated.
            collectFlow(
                getInvestmentWalletTotalUseCase(),
                action = InvestmentWalletUiAction.LoadInvestments,
                showLoading = false,
                onLoading = { emitState(StickyState.Success(currentState.uiModel?.copy(assetState = WalletDataState.Loading))) },
                onError = { emitState(investmentWalletErrorMapper()(it)) },
            ) { result ->
                investmentWalletTotalMapper()(result)?.let { emitState(it) }
                // Runs after any state the mapper produced and marks assetState Updated on the
                // model then held in currentState. When the mapper returns null, this is the only
                // emission.
                emitState(StickyState.Success(currentState.uiModel?.copy(assetState = WalletDataState.Updated)))
            }
        }
    }
