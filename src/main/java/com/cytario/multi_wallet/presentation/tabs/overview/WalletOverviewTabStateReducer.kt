/*
 * Routes one fixed input case, chosen by caseId at construction, into the wallet overview view
 * model. Each invoke casts the untyped input to the type its case expects. It then forwards a
 * UiAction through onAction, sends a UiEvent, or builds a copied uiModel. Cases 7 and 12 write the
 * copy back with updateUiModel and return uiState(), while cases 8 to 11 only wrap the copy in
 * StickyState.Success for the caller to apply. Every case reads the current uiModel at call time,
 * so the result depends on the state present when invoke runs.
 */
package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetType
import com.cytario.multi_wallet.presentation.tabs.util.checkWithdrawAuthorization
import com.cytario.services.club.domain.club.entities.UserScoreAssets
import com.cytario.services.lite.depositWithdraw.domain.entity.OverallWithdrawStatus
import com.cytario.services.portfolio.domain.entity.UserPortfolio
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.toPersistentList
import com.dokar.sheets.BottomSheetValue
import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.entryOf
import kotlinx.coroutines.launch

/**
 * Implements a plain function type, so an instance can be passed wherever a callback from Any? to
 * Any is expected; the view model and caseId stay fixed for the life of the instance.
 */
class WalletOverviewTabStateReducer(
    private val viewModel: WalletOverviewTabViewModel, private val caseId: Int,
) : (Any?) -> (Any) {
    /**
     * caseId picks the branch, and any value outside 0 to 11 falls into the last branch. An input
     * of the wrong class fails its cast with ClassCastException, but the generic argument of the
     * DataResult casts is not checked at runtime.
     */
    override fun invoke(input: Any?) = when (caseId) {
        0 -> {
            input as DataResult.Success<OverallWithdrawStatus?>
            // Missing data or a missing flag counts as not stopped, so a null result takes the
            // authorization path below.
            val isStopCryptoWithdraw = input.data?.withdrawStatus?.isStopped ?: false
            val isStopBankWithdraw = input.data?.cashWithdrawalStatus?.stopCheckoutRialWallet72Hour ?: false
            // If either stop flag is set, the withdraw flow is skipped and
            // handleWithdrawStatusUpdate runs in viewModelScope instead.
            if (isStopCryptoWithdraw || isStopBankWithdraw) {
                viewModel.viewModelScope.launch {
                    handleWithdrawStatusUpdate(viewModel)
                }
            } else {
                // Otherwise the user's authType decides which callback runs: the withdraw action,
                // club navigation, the authentication sheet or KYC navigation.
                checkWithdrawAuthorization(
                    authType = viewModel.userUtil.authType,
                    onWithdraw = {
                        viewModel.onAction(WalletOverviewUiAction.OnWithdrawClicked)
                    },
                    onClub = {
                        viewModel.sendUiEvent(WalletOverviewUiEvent.NavigateToUnitClub)
                    },
                    onCheckAuthenticate = {
                        viewModel.sendUiEvent(WalletOverviewUiEvent.ShowUserAuthenticationSheet)
                    },
                    onUnAuthorizing = {
                        viewModel.sendUiEvent(WalletOverviewUiEvent.NavigateToKyc)
                    }
                )
            }
            Unit
        }

        1 -> {
            input as BottomSheetValue
            if (input == BottomSheetValue.Collapsed) {
                viewModel.onAction(WalletOverviewUiAction.OnAssetClicked(selectedAsset = null))
            }
            // Returns true for every sheet value; only Collapsed clears the selected asset.
            true
        }

        2 -> {
            input as AssetType
            viewModel.onAction(WalletOverviewUiAction.OnChangeAssetType(assetType = input))
        }

        3 -> {
            input as String
            viewModel.onAction(WalletOverviewUiAction.OnEnteredAssetsListQuery(value = input))
        }

        4 -> {
            input as CryptoWithdrawDepositArg
            viewModel.onAction(
                WalletOverviewUiAction.OnNetworkClicked(
                    networks = input.networks,
                    symbol = input.selectedNetwork
                )
            )
        }

        5 -> {
            input as AssetBase
            viewModel.onAction(WalletOverviewUiAction.OnSelectedAssetBase(base = input))
        }

        6 -> {
            input as ChartType
            viewModel.onAction(WalletOverviewUiAction.OnChangeChartTypeClicked(input))
        }

        7 -> {
            input as DataResult.Success<UserScoreAssets>
            viewModel.uiState().uiModel?.copy(
                userScoreAssets = input.data,
                userScoreViewState = ViewState.Content
            )?.let { newUiModel ->
                viewModel.updateUiModel(uiModel = newUiModel)
            }
            // If uiModel is null, nothing is written and the unchanged state is returned.
            viewModel.uiState()
        }

        8 -> {
            input as DataResult.Success<*>
            val prevUiModel = viewModel.uiState().uiModel
            // Only viewState changes, and the success payload is not read. A null uiModel yields
            // StickyState.Success(null).
            val newUiModel = prevUiModel?.copy(
                viewState = ViewState.Content
            )
            StickyState.Success(newUiModel)
        }

        9 -> {
            input as DataResult.Error<*>
            val prevUiModel = viewModel.uiState().uiModel
            val newUiModel = prevUiModel?.copy(
                portfolioViewState = ViewState.Failed
            )
            StickyState.Success(newUiModel)
        }

        10 -> {
            input as DataResult.Success<UserPortfolio?>

            // Each totalBalance entry is converted by ConversionUtil.getBigDecimalOrZero. Null
            // data or null lists give empty lists, and so no chart entries.
            val prices = input.data?.totalBalance.orEmpty()
                .map { ConversionUtil.getBigDecimalOrZero(it, 7, false) }.toPersistentList()
            val dates = input.data?.dates.orEmpty().toPersistentList()

            // Pair each date index with its balance, stopping at the shorter of the two lists
            val entries: List<ChartEntry> = dates.indices
                .zip(prices) { index, price -> entryOf(index, price) }

            val prevUiModel = viewModel.uiState().uiModel
            // Example: 5 dates and 3 prices produce entries at x 0, 1 and 2 only, while xValues
            // still holds all 5 dates.
            val newUiModel = prevUiModel?.copy(
                xValues = dates,
                totalPortfolio = ChartEntryModelProducer(entries),
                pnl = input.data?.pnl
            )
            StickyState.Success(newUiModel)
        }

        11 -> {
            input as DataResult.Error<*>
            // An existing pagingState keeps its items and nextKey and is marked as failed; if it
            // is missing, a default PagingState() is used instead.
            val newUiModel = viewModel.uiState().uiModel?.copy(
                pagingState = viewModel.uiState().uiModel?.pagingState?.copy(
                    isError = true,
                    isLoading = false,
                    isEmpty = false
                ) ?: PagingState()
            )
            StickyState.Success(newUiModel)
        }

        else /*12*/ -> {
            input as DataResult.Success<Pagination<TransactionInformation>>
            val prevUiModel = viewModel.uiState().uiModel
            // With no uiModel the page is ignored and the current state is returned.
            if (prevUiModel != null) {
                val results = input.data?.results
                if (results?.isNotEmpty() == true) {
                    // Mutates the current items list in place rather than building a new one.
                    viewModel.uiState().uiModel?.pagingState?.items?.addAll(results)
                    // endReached compares the server's lastPage string with the page just loaded.
                    // Example: nextKey 3 and lastPage "3" set endReached to true and nextKey to 4.
                    val currentPage = prevUiModel.pagingState.nextKey
                    val newUiModel = prevUiModel.copy(
                        pagingState = prevUiModel.pagingState.copy(
                            isLoading = false,
                            isError = false,
                            endReached = input.data?.lastPage == (currentPage.toString()),
                            nextKey = currentPage + 1
                        )
                    )
                    viewModel.updateUiModel(uiModel = newUiModel)
                } else {
                    // An empty or missing results list sets isEmpty and leaves items and nextKey
                    // unchanged.
                    val newUiModel = prevUiModel.copy(
                        pagingState = prevUiModel.pagingState.copy(
                            isLoading = false,
                            isError = false,
                            isEmpty = true
                        )
                    )
                    viewModel.updateUiModel(uiModel = newUiModel)
                }
            }
            viewModel.uiState()
        }
    }
}
