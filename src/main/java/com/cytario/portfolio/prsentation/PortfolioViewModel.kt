package com.cytario.portfolio.prsentation

import com.cytario.core.domain.model.ThemeMode
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.chart.middleItem
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.portfolio.domain.usecase.GetPortfolioDataUseCase
import com.cytario.services.portfolio.domain.usecase.GetUserAssetsUseCase
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.util.common.ext.toAxisLabel
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.DispatchLambda
import com.cytario.spot_trade.coinInfoSheet.AddressBookSplitter
import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.entryModelOf
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import paging.PortfolioPageFetcher
import portfolio.paging.PortfolioPageUpdater

/**
 * Screen state starts as a success with empty values and isFirstLoad true, so the first data
 * request goes out without a period.
 */
@HiltViewModel
class PortfolioViewModel @Inject constructor(
    private val getPortfolioDataUseCase: GetPortfolioDataUseCase,
    private val getUserAssetsUseCase: GetUserAssetsUseCase,
    private val sharedPref: SharedPref
) : BaseViewModel<PortfolioUiModel, UiState<PortfolioUiModel>, PortfolioUiAction>(
    StickyState.Success(
        PortfolioUiModel(
            PagingState(),
            "",
            "",
            "",
            null,
            TripleTextSwitcherSide.Center,
            false,
            "",
            persistentListOf(),
            null,
            emptyList(),
            "",
            "",
            true,
            true,
            ChartEntryModelProducer(),
            persistentListOf(),
            persistentListOf(),
            ChartEntryModelProducer(),
            ChartEntryModelProducer(),
            entryModelOf(emptyList<ChartEntry>()),
            persistentListOf(),
            persistentListOf()
        )
    )
) {
    /**
     * Data loads as soon as the view model exists; a chart period is not needed for this first
     * request.
     */
    init {
        sendAction(PortfolioUiAction.GetPortfolioData)
    }

    override fun handleAction(action: PortfolioUiAction) {
        when (action) {
            is PortfolioUiAction.GetPortfolioData -> {
                val themeMode: ThemeMode = sharedPref.getThemeMode()
                // Loading is skipped here, so the screen keeps showing what it had while the
                // summary reloads.
                requestLatest(
                    request = getPortfolioDataUseCase(getPeriod()),
                    action = action,
                    skipLoading = true,
                    onComplete = DispatchLambda(this, 14),
                    onSuccess = AddressBookSplitter(this, sharedPref, themeMode, 9)
                )
            }

            is PortfolioUiAction.ChangePeriod -> {
                val model = currentState.getUiModel()
                // Picking the period that is already selected does nothing, so the same request is
                // not sent twice.
                if (model != null && action.side != model.selectedPeriod) {
                    updateUiModel(
                        model.copy(
                            pagingState = PagingState(true),
                            selectedPeriod = action.side
                        )
                    )
                    // The paging state is reset before the reload so the asset list starts again
                    // from its first page.
                    sendAction(PortfolioUiAction.GetPortfolioData)
                }
            }

            PortfolioUiAction.ToggleShowAssets -> {
                currentState.getUiModel()?.let { model ->
                    updateUiModel(model.copy(showAssets = !model.showAssets))
                }
            }

            PortfolioUiAction.DepositCryptoClicked -> {
                setUiState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(false, null)))
            }

            is PortfolioUiAction.GetUserAssets -> {
                // The next page key is read from the model at the time of dispatch; every callback
                // gets that same snapshot.
                currentState.getUiModel()?.let { model ->
                    requestLatest(
                        request = getUserAssetsUseCase(model.pagingState.nextKey.toString()),
                        onLoading = PortfolioPageUpdater(model, 0),
                        action = action,
                        skipLoading = false,
                        onError = PortfolioPageUpdater(model, 1),
                        onLoadingMore = PortfolioPageFetcher(model, 0),
                        onSuccess = PortfolioPageFetcher(model, 1)
                    )
                }
            }

            is PortfolioUiAction.ObserveBottomAxisSpacing -> {
                val period = action.selectedPeriod
                val data1 = action.totalBalanceDates
                val data2 = action.dates
                // With no dates there are no axis labels to build, but the asset list is still
                // requested.
                if (!data1.isNotEmptyList() || !data2.isNotEmptyList()) {
                    sendAction(PortfolioUiAction.GetUserAssets)
                    return
                } else if (period == TripleTextSwitcherSide.Center || period == TripleTextSwitcherSide.Left) {
                    // Center and Left show three labels: first, middle and last. A list of one
                    // date gives the same label three times.
                    val data11 = data1.map { it.toAxisLabel() }
                    val data22 = data2.map { it.toAxisLabel() }
                    val chartsBottomAxisValues = persistentListOf(
                        data22.first(), data22.middleItem(), data22.last()
                    )

                    val totalBalanceChartBottomAxisValues =
                        persistentListOf(data11.first(), data11.middleItem(), data11.last())

                    updateUiModel(
                        currentState.getUiModel()?.copy(
                            totalBalanceChartBottomAxisValues = totalBalanceChartBottomAxisValues,
                            chartsBottomAxisValues = chartsBottomAxisValues
                        )
                    )
                } else if (period == TripleTextSwitcherSide.Right) {
                    // Right shows up to seven labels, one for each of the first seven dates, for
                    // example seven dates out of thirty.
                    val data22 = data2.take(7).map { it.toAxisLabel() }
                    val data11 = data1.take(7).map { it.toAxisLabel() }

                    updateUiModel(
                        currentState.getUiModel()?.copy(
                            chartsBottomAxisValues = data22.toPersistentList(),
                            totalBalanceChartBottomAxisValues = data11.toPersistentList()
                        )
                    )
                }
                // The asset list loads only after the axis labels are set, on both the Center/Left
                // and the Right path.
                sendAction(PortfolioUiAction.GetUserAssets)
            }

            // Refresh replaces the whole state with a success holding a reset paging state, and
            // then reloads the summary.
            PortfolioUiAction.RefreshPage -> {
                val model = currentState.getUiModel()
                setUiState(
                    StickyState.Success(
                        model?.copy(pagingState = PagingState(true))
                    )
                )

                sendAction(PortfolioUiAction.GetPortfolioData)
            }
        }
    }

    /**
     * First load sends no period. After that Right, Center and Left map to "1", "2" and "3", and
     * any other side sends none.
     */
    private fun getPeriod(): String? {
        currentState.getUiModel()?.let { model ->
            if (model.isFirstLoad) return null
            return when (model.selectedPeriod) {
                TripleTextSwitcherSide.Right -> "1"
                TripleTextSwitcherSide.Center -> "2"
                TripleTextSwitcherSide.Left -> "3"
                else -> null
            }
        }
        return null
    }
}
