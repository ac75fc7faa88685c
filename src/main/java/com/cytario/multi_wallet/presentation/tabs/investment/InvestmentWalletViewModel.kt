package com.cytario.multi_wallet.presentation.tabs.investment

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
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
 * Holds one sticky wallet model that starts empty and is reset to empty when the user logs out.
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
        init {
            // Loads right away for a user who is already logged in; the login flow below reloads
            // whenever its state reports logged in, so both loads can run at start.
            if (userUtil.isLoggedIn()) {
                onAction(InvestmentWalletUiAction.LoadInvestments)
                onAction(InvestmentWalletUiAction.GetHistory)
            }
            userUtil.userInfoStateFlow
                .onEach {
                    if (it.loggedIn) {
                        onAction(InvestmentWalletUiAction.LoadInvestments)
                        onAction(InvestmentWalletUiAction.GetHistory)
                    } else {
                        // Clears wallet data and paging on logout so nothing from the previous
                        // user stays visible.
                        updateStateData(StickyState.Success(InvestmentWalletModel()))
                    }
                }.launchIn(viewModelScope)
        }

        override fun handleAction(action: InvestmentWalletUiAction) =
            when (action) {
                InvestmentWalletUiAction.Back -> dispatchLooseState(LooseState.PopUp(false))
                InvestmentWalletUiAction.LoadInvestments -> {
                    loadInvestments()
                }

                InvestmentWalletUiAction.OnRefresh -> {
                    // A refresh restarts history from page 1 instead of taking the next page key.
                    loadHistory(true)
                    loadInvestments()
                }

                is InvestmentWalletUiAction.NavigateToInvestmentDetails -> {
                    dispatchLooseState(
                        LooseState.Navigation(
                            NavRoutes.DraraLin.InvestmentHistoryDetails(action.investmentId),
                        ),
                    )
                }

                is InvestmentWalletUiAction.OnChangeAssetBase -> {
                    // These state edits are skipped while no model is present.
                    val currentData = (getUiState().getUiModel() ?: return)
                    updateStateData(StickyState.Success(currentData.copy(assetBase = action.assetBase)))
                }

                InvestmentWalletUiAction.ToggleBalanceVisibility -> {
                    val currentData = (getUiState().getUiModel() ?: return)
                    updateStateData(
                        StickyState.Success(
                            currentData.copy(
                                isBalanceVisible = !currentData.isBalanceVisible,
                            ),
                        ),
                    )
                }

                InvestmentWalletUiAction.NavigateToInvestmentHistory -> {
                    dispatchLooseState(LooseState.Navigation(NavRoutes.DraraLin.DraraLinMain(true)))
                }

                InvestmentWalletUiAction.NavigateToInvestmentCoins -> {
                    dispatchLooseState(LooseState.Navigation(NavRoutes.DraraLin.DraraLinMain(false)))
                }

                InvestmentWalletUiAction.NavigateToInvestmentTransactions -> {
                    dispatchLooseState(LooseState.Navigation(NavRoutes.WalletHistory.InvestmentWalletHistory))
                }

                InvestmentWalletUiAction.ChangeCurrency -> {
                    val currentData = (getUiState().getUiModel() ?: return)
                    val selectedCurrency =
                        if (currentData.selectedCurrency == "IRT") {
                            "USDT"
                        } else {
                            "IRT"
                        }

                    updateStateData(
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

        // Loads one history page: page 1 on refresh or when no paging state exists yet, otherwise
        // the stored next key.
        fun loadHistory(isRefresh: Boolean) {
            // Read once before the request, so the result handler and the empty-history check see
            // the paging state from before the load.
            val currentPagingState = getUiState().getUiModel()?.historyListPagingState
            val pageIndex =
                if (isRefresh || currentPagingState == null) {
                    1
                } else {
                    currentPagingState.nextKey
                }
            // The request always uses the status filter value 2 and leaves the other filters null.
            load(
                getHistoryUseCase(
                    pageIndex,
                    null,
                    // investment status filter
                    2,
                    null,
                    null,
                    null,
                ),
                // keeps the current history visible while the page loads
                dispatchLoadingToCurrentState = { getUiState() },
                callerActionType =
                    if (isRefresh) {
                        // A refresh is reported as OnRefresh, so it can be told apart from a plain
                        // page load.
                        InvestmentWalletUiAction.OnRefresh
                    } else {
                        InvestmentWalletUiAction.GetHistory
                    },
                showLoadingDialog = false,
                dispatchResultToCurrentStateBeforeMap = { oldState, _ ->
                    val currentData = oldState.getUiModel() ?: return@load null
                    StickyState.Success(currentData.copy(historyListPagingState = currentPagingState))
                },
                dispatchedCallback = {
                    it
                        .doOnSuccess { result ->
                            if (currentPagingState == null &&
                                result.getResult().isEmpty() &&
                                pageIndex == 1 &&
                                !isRefresh
                            ) {
                                // When the first page on a plain load comes back empty and no
                                // history existed, the user is sent to the dual investment main
                                // screen instead of an empty list; a refresh never triggers this.
                                dispatchLooseState(
                                    LooseState.Navigation(
                                        NavRoutes.DraraLin.DraraLinMain(true),
                                    ),
                                )
                            }
                        }
                },
            )
        }

        // Fetches the wallet total and merges it into the current model, keeping the other fields.
        fun loadInvestments() {
            // On error the current state is kept, so the data shown before stays on screen.
            load(
                getInvestmentWalletTotalUseCase.getInvestmentWalletTotal(),
                // keeps the current wallet data visible while loading
                dispatchLoadingToCurrentState = { getUiState() },
                callerActionType = InvestmentWalletUiAction.LoadInvestments,
                showLoadingDialog = false,
                dispatchResultToCurrentStateBeforeMap = { oldState, result ->
                    val newData =
                        oldState.getUiModel()?.copy(
                            walletTotal = result,
                        ) ?: return@load null
                    StickyState.Success(newData)
                },
                dispatchErrorToCurrentState = { getUiState() },
                dispatchedCallback = { it },
            )
        }
    }
