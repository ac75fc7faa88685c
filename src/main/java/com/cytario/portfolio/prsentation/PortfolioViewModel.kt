/*
 * Holds the portfolio screen's state as one PortfolioUiModel inside a StickyState.Success and
 * reacts to the actions the UI sends. Loading runs as a chain. GetPortfolioData fetches the
 * summary for the selected period and fills the model through showPortfolioData. It then sends
 * ObserveBottomAxisSpacing, which builds the axis labels from the new dates. Every path through
 * ObserveBottomAxisSpacing then sends GetUserAssets, which fetches the next wallet asset page.
 * ChangePeriod and RefreshPage reset the asset paging and restart the chain. The three chart
 * producers are updated in place, while every other field is replaced through copy.
 */
package com.cytario.portfolio.prsentation

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.model.ThemeMode
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.chart.middleItem
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.pieChart.ChartData
import com.cytario.core.ui.theme.surfaceAmber
import com.cytario.core.ui.theme.surfaceAzure
import com.cytario.core.ui.theme.surfaceCoral
import com.cytario.core.ui.theme.surfaceLavender
import com.cytario.core.ui.theme.surfaceLime
import com.cytario.core.ui.theme.surfaceRose
import com.cytario.core.ui.theme.surfaceTeal
import com.cytario.core.ui.theme.surfaceViolet
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.viewmodel.getUiModel
import com.cytario.services.portfolio.domain.entity.ChartAsset
import com.cytario.services.portfolio.domain.entity.PortfolioData
import com.cytario.services.portfolio.domain.usecase.GetPortfolioDataUseCase
import com.cytario.services.portfolio.domain.usecase.GetUserAssetsUseCase
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.util.common.ext.toAxisLabel
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.FloatEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import portfolio.paging.PortfolioPageUpdater

/**
 * The starting model is a success state holding empty strings, empty lists and empty chart
 * producers, so the screen can draw before any data arrives.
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
            1,
            "",
            "",
            true,
            true,
            ChartEntryModelProducer(listOf(emptyList<FloatEntry>())),
            persistentListOf(),
            persistentListOf(),
            ChartEntryModelProducer(listOf(emptyList<FloatEntry>())),
            ChartEntryModelProducer(listOf(emptyList<FloatEntry>())),
            ChartEntryModelProducer(listOf(emptyList<FloatEntry>())).requireModel(),
            persistentListOf(),
            persistentListOf()
        )
    )
) {
    /**
     * The first load starts as soon as the view model is created, before the UI sends anything.
     */
    init {
        sendAction(PortfolioUiAction.GetPortfolioData)
    }

    override fun handleAction(action: PortfolioUiAction) {
        when (action) {
            is PortfolioUiAction.GetPortfolioData -> {
                // The theme mode is read when the request starts, so slice colours follow the mode
                // in effect at that moment.
                val themeMode: ThemeMode = sharedPref.getThemeMode()
                val period = currentState.getUiModel()?.selectedPeriod
                // Loading is skipped here, so the screen keeps showing what it had while the
                // summary reloads. A result for a period the user has since left is dropped.
                collectFlow(
                    flow = getPortfolioDataUseCase(getPeriod()),
                    action = action,
                    showLoading = false,
                    onSuccess = { result ->
                        if (currentState.getUiModel()?.selectedPeriod != period) return@collectFlow
                        (result.data as PortfolioData?)?.let { showPortfolioData(it, themeMode) }
                        // Once the model holds the new dates, the axis labels are built from them
                        // (and the asset list asked for).
                        currentState.getUiModel()?.let { model ->
                            sendAction(
                                PortfolioUiAction.ObserveBottomAxisSpacing(
                                    model.selectedPeriod, model.totalBalanceDates, model.dates
                                )
                            )
                        }
                    }
                )
            }

            is PortfolioUiAction.ChangePeriod -> {
                // The action is ignored when there is no model or the tapped side is already
                // selected, so tapping the current side does not refetch.
                val model = currentState.getUiModel()
                if (model != null && action.side != model.selectedPeriod) {
                    // The new side is stored before the reload is sent, because getPeriod reads
                    // selectedPeriod from the model when it builds the request.
                    updateUiModel(
                        model.copy(
                            pagingState = PagingState(true),
                            selectedPeriod = action.side
                        )
                    )
                    sendAction(PortfolioUiAction.GetPortfolioData)
                }
            }

            // The wallet rows and the allocation labels both read showAssets, so one toggle hides
            // or shows both.
            PortfolioUiAction.ToggleShowAssets -> {
                currentState.getUiModel()?.let { model ->
                    updateUiModel(model.copy(showAssets = !model.showAssets))
                }
            }

            PortfolioUiAction.DepositCryptoClicked -> {
                // Tapping the deposit prompt sets a navigation state for the deposit route.
                setState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(false, null)))
            }

            is PortfolioUiAction.GetUserAssets -> {
                // The next page key is read from the model at the time of dispatch. A page that
                // comes back after the list was reset (a refresh or another period: a new item
                // list) is dropped; otherwise it goes into the model as it is then.
                currentState.getUiModel()?.let { model ->
                    // The list asks again from its last row; once the last page is in, nothing
                    // more is asked for (its page number stays on it).
                    if (model.pagingState.endReached) return
                    // onLoading updates whichever model is current at that moment. The error and
                    // success handlers compare item list identity with the model captured at
                    // dispatch, and hand the current model to PortfolioPageUpdater, whose result
                    // becomes the new state. The page key is sent as text.
                    collectFlow(
                        flow = getUserAssetsUseCase(model.pagingState.nextKey.toString()),
                        action = action,
                        showLoading = false,
                        onLoading = {
                            updateUiModel { it.copy(pagingState = it.pagingState.copy(isLoading = true)) }
                        },
                        onError = { error ->
                            currentModel().takeIf { it.pagingState.items === model.pagingState.items }
                                ?.let { setState(PortfolioPageUpdater.onError(it, error)) }
                        },
                        onSuccess = { page ->
                            currentModel().takeIf { it.pagingState.items === model.pagingState.items }
                                ?.let { setState(PortfolioPageUpdater.onSuccess(it, page)) }
                        }
                    )
                }
            }

            is PortfolioUiAction.ObserveBottomAxisSpacing -> {
                val period = action.selectedPeriod
                val data1 = action.totalBalanceDates
                val data2 = action.dates
                // If either date list is empty, the labels keep their previous values and only the
                // asset page is requested.
                if (!data1.isNotEmptyList() || !data2.isNotEmptyList()) {
                    sendAction(PortfolioUiAction.GetUserAssets)
                    return
                } else if (period == TripleTextSwitcherSide.Center || period == TripleTextSwitcherSide.Left) {
                    // For Center and Left each axis gets three labels: the first date, the one
                    // middleItem picks and the last. With 30 dates that is date one, middleItem's
                    // pick and date thirty.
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
                    // For Right, up to the first seven dates are labelled. Ten dates give seven
                    // labels; five dates give five.
                    val data22 = data2.take(7).map { it.toAxisLabel() }
                    val data11 = data1.take(7).map { it.toAxisLabel() }

                    updateUiModel(
                        currentState.getUiModel()?.copy(
                            chartsBottomAxisValues = data22.toPersistentList(),
                            totalBalanceChartBottomAxisValues = data11.toPersistentList()
                        )
                    )
                }
                // Any other side leaves the labels unchanged, but every path still ends by asking
                // for an asset page.
                sendAction(PortfolioUiAction.GetUserAssets)
            }

            PortfolioUiAction.RefreshPage -> {
                val model = currentState.getUiModel()
                // The whole state is replaced with a success wrapping a copy whose paging is
                // reset, and the summary is then reloaded.
                setState(
                    StickyState.Success(
                        model?.copy(pagingState = PagingState(true))
                    )
                )

                sendAction(PortfolioUiAction.GetPortfolioData)
            }
        }
    }

    /**
     * Puts the portfolio's figures, its charts' entries and dates, and its asset allocation (one
     * slice a chart asset, coloured from the theme's palette in the chosen theme mode, plus the
     * other assets) into the model; later requests send the selected period.
     */
    private fun showPortfolioData(data: PortfolioData, themeMode: ThemeMode) {
        // Without a model the result is dropped.
        val model = currentState.getUiModel() ?: return
        val chart = data.chartData
        // The palette has eight colours, taking the dark or light variant from the theme mode.
        val palette = listOf(
            surfaceAzure, surfaceViolet, surfaceLime, surfaceTeal,
            surfaceRose, surfaceAmber, surfaceCoral, surfaceLavender
        ).map { if (themeMode.isDark) it.dark else it.light }
        // Each chart asset's colour is set on the asset object itself. Asset i gets palette[i %
        // 8], so the tenth asset (index 9) gets the second colour.
        val chartAssets = data.assetsChartData?.chartAssets.orEmpty().mapIndexed { index, asset ->
            asset.also { it.color = palette[index % palette.size] }
        }
        val otherAssets = data.assetsChartData?.otherAssets
        // A percent that is missing or not numeric becomes 0, and a missing symbol becomes empty.
        val pieChartData = chartAssets.map { asset: ChartAsset ->
            ChartData(asset.color, asset.percent?.toFloatOrNull() ?: 0f, asset.symbol.orEmpty())
        } + listOfNotNull(otherAssets?.let {
            // The other assets slice is added only when otherAssets is present. It takes the last
            // palette colour, which the eighth chart asset also uses.
            ChartData(palette.last(), it.percent?.toFloatOrNull() ?: 0f, it.symbol.orEmpty())
        })
        // Each value's position becomes its x, so [10.0, 12.5] gives (0, 10) and (1, 12.5); a null
        // list gives no entries.
        fun List<Double>?.entries() = orEmpty().mapIndexed { index, value -> FloatEntry(index.toFloat(), value.toFloat()) }
        // The model keeps these three producers, and each gets a single series in place. The
        // performance chart instead gets a new model built from two series: the portfolio and the
        // BTC performance.
        model.totalBalanceList.setEntries(listOf(chart?.totalBalanceList.entries()))
        model.cpnlList.setEntries(listOf(chart?.cpnlList.entries()))
        model.pnlList.setEntries(listOf(chart?.pnlList.entries()))
        // isFirstLoad becomes false here, so later requests send a period code instead of null.
        updateUiModel(
            model.copy(
                totalBalance = data.totalBalance.orEmpty(),
                totalCryptoBalance = data.totalCryptoBalance.orEmpty(),
                totalDeposit = data.totalDeposit.orEmpty(),
                totalWithdraw = data.totalWithdraw.orEmpty(),
                descriptionText = data.infoText,
                hasBalance = chartAssets.isNotEmpty(),
                chartAssets = chartAssets.toPersistentList(),
                otherAssets = otherAssets,
                pieChartData = pieChartData,
                pnl = data.pnl.orEmpty(),
                cpnl = data.lastMonthCpnl.orEmpty(),
                isFirstLoad = false,
                performanceList = ChartEntryModelProducer(
                    listOf(chart?.performanceList.entries(), chart?.btcPerformanceList.entries())
                ).requireModel(),
                dates = chart?.dates.orEmpty().toPersistentList(),
                totalBalanceDates = chart?.totalDates.orEmpty().toPersistentList(),
            )
        )
    }

    /**
     * Returns null while there is no model or on the first load. After that, Right maps to "1",
     * Center to "2" and Left to "3"; any other side gives null.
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
