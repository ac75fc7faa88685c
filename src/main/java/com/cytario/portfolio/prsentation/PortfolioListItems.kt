/*
 * Adds the portfolio screen's rows to a lazy list, in order: the description, the summary figures,
 * a sticky period switcher, four charts, the asset allocation section and a paged list of wallet
 * assets. Every row reads from one PortfolioUiModel snapshot. Every user action, including period
 * switches, the next asset page and deposit taps, goes back through the view model's sendAction.
 * Rows are added only when data is a PortfolioViewModel and the state is not null; otherwise the
 * list gets no rows from this call.
 */
package com.cytario.portfolio.prsentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.TripleTextSwitcher
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.portfolio.prsentation.ui.components.AssetsChartSection
import com.cytario.portfolio.prsentation.ui.components.AssetsListEmptyContent
import com.cytario.portfolio.prsentation.ui.components.DateDescriptionSection
import com.cytario.portfolio.prsentation.ui.components.PortfolioDataSection
import com.cytario.portfolio.prsentation.ui.components.cpnlChartItems
import com.cytario.portfolio.prsentation.ui.components.performanceChartItems
import com.cytario.portfolio.prsentation.ui.components.pnlChartItems
import com.cytario.portfolio.prsentation.ui.components.totalBalanceChartItems

/**
 * Callable object used as a LazyListScope builder: each invoke appends rows to the scope it is
 * given and keeps no state of its own beyond data.
 */
class PortfolioListItems(val data: Any)
    : (LazyListScope, PortfolioUiModel?, SnackbarHostState) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        scope: LazyListScope,
        currentState: PortfolioUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // The when has a single branch, so any data that is not a PortfolioViewModel adds nothing.
        when (data) {
            is PortfolioViewModel -> {
                // Every callback below goes through this lambda, so actions reach the view model
                // in the order the user triggers them.
                val uiAction: (PortfolioUiAction) -> Unit = { data.sendAction(it) }
                // Inside apply the receiver is the model, so bare names such as selectedPeriod and
                // showAssets are its fields, and this@apply is the model itself.
                currentState?.apply {
                    scope.item {
                        // The row is always added; when descriptionText is null it simply draws
                        // nothing.
                        descriptionText?.let { DateDescriptionSection(descriptionText = it) }
                    }

                    // The summary section receives the whole model rather than single fields.
                    scope.item {
                        PortfolioDataSection(
                            modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
                            state = this@apply
                        )
                    }

                    // Gap between the summary figures and the sticky switcher, the same size as
                    // the horizontal padding.
                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }

                    // The period switcher stays pinned at the top while the charts and assets
                    // scroll under it.
                    scope.stickyHeader {
                        // The opaque background in the theme's background colour hides the rows
                        // that scroll beneath the pinned header.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .background(Bit24Theme.currentColorSystem().background)
                                .padding(bottom = currentProDimensions().itemSpacing),
                        ) {
                            // The remembered handler survives recompositions of the header. A new
                            // one is built when uiAction is a different lambda instance, which
                            // happens each time invoke rebuilds the list.
                            TripleTextSwitcher(
                                modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
                                side = selectedPeriod,
                                height = currentProDimensions().switcherHeight,
                                unselectedColor = Bit24Theme.currentColorSystem().textSecondary,
                                backgroundColor = Bit24Theme.currentColorSystem().divider,
                                onSideClicked = remember(uiAction) { PeriodChangeHandler(uiAction) },
                            )
                        }
                    }

                    // The total balance chart uses its own date series and axis labels, unlike the
                    // three charts that follow.
                    scope.totalBalanceChartItems(
                        totalBalanceEntryModel = totalBalanceList,
                        dates = totalBalanceDates,
                        bottomAxisValues = totalBalanceChartBottomAxisValues,
                        showAssets = showAssets,
                        selectedPeriod = selectedPeriod
                    )

                    // The cumulative profit and loss chart uses the shared dates and
                    // chartsBottomAxisValues.
                    scope.cpnlChartItems(
                        cpnlEntries = cpnlList,
                        dates = dates,
                        chartBottomAxisValues = chartsBottomAxisValues,
                        showAssets = showAssets,
                        selectedPeriod = selectedPeriod
                    )

                    // The profit and loss chart uses the same shared dates and labels as the chart
                    // above.
                    scope.pnlChartItems(
                        pnlEntryModel = pnlList,
                        dates = dates,
                        chartsBottomValues = chartsBottomAxisValues,
                        showAssets = showAssets,
                        selectedPeriod = selectedPeriod
                    )

                    // The performance chart shares the profit and loss charts' dates and labels.
                    scope.performanceChartItems(
                        performanceEntries = performanceList,
                        dates = dates,
                        chartsBottomValues = chartsBottomAxisValues,
                        showAssets = showAssets,
                        selectedPeriod = selectedPeriod
                    )

                    // Gap after the charts and before the allocation section.
                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }

                    // hasAssets comes from hasBalance, which the view model sets only when at
                    // least one chart asset came back.
                    scope.item {
                        AssetsChartSection(
                            modifier = Modifier,
                            pieChartData = pieChartData,
                            chartAssets = chartAssets,
                            hasAssets = hasBalance,
                            showLabels = showAssets
                        )
                    }

                    // This spacer and the next one stand back to back, so the gap before the asset
                    // list is twice the horizontal padding.
                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }

                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }

                    // Built once per list build, so the rows read showAssets from this snapshot of
                    // the model.
                    val walletAssetContent = PortfolioWalletAssetContent(this)
                    // When the list asks for more, a GetUserAssets action is sent. Rows are keyed
                    // by their position as text. When the paging state has no items, a deposit
                    // prompt is shown instead, and tapping it sends DepositCryptoClicked.
                    scope.addPagingItems(
                        pagingState = pagingState,
                        callPagingApi = { uiAction(PortfolioUiAction.GetUserAssets) },
                        content = { asset, index -> walletAssetContent(index, asset) },
                        itemKey = { index -> index.toString() },
                        listLastContent = { Spacer(Modifier.height(currentProDimensions().horizontalPadding)) },
                        emptyContent = {
                            AssetsListEmptyContent(
                                modifier = Modifier,
                                onDepositCryptoClicked = { uiAction(PortfolioUiAction.DepositCryptoClicked) }
                            )
                        },
                    )

                    // Trailing gap after the paged list.
                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }
                }
            }
        }
    }
}
