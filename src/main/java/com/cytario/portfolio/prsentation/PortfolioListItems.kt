package com.cytario.portfolio.prsentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.market_detail.presentation.MarketDetailResultMapper
import com.cytario.portfolio.R
import com.cytario.portfolio.prsentation.ui.components.AssetsChartSection
import com.cytario.portfolio.prsentation.ui.components.DateDescriptionSection
import com.cytario.portfolio.prsentation.ui.components.PortfolioDataSection
import com.cytario.portfolio.prsentation.ui.components.cpnlChartItems
import com.cytario.portfolio.prsentation.ui.components.pnlChartItems
import com.cytario.portfolio.prsentation.ui.components.totalBalanceChartItems

/**
 * Builds the portfolio list in one LazyList. It draws only when data is a PortfolioViewModel and
 * the state is not null.
 */
class PortfolioListItems(val data: Any)
    : (LazyListScope, PortfolioUiModel?, SnackbarHostState) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        scope: LazyListScope,
        currentState: PortfolioUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        when (data) {
            is PortfolioViewModel -> {
                // Every click in the list goes through this bound reference, so all UI events
                // reach handleAction.
                val uiAction = data::sendAction
                currentState?.apply {
                    scope.item {
                        // The date description row is always added, but it is empty when there is
                        // no description.
                        descriptionText?.let { DateDescriptionSection(description = it) }
                    }

                    scope.item {
                        PortfolioDataSection(
                            modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
                            model = this@apply
                        )
                    }

                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }

                    // The deposit banner stays pinned at the top while the charts and assets
                    // scroll under it.
                    scope.stickyHeader {
                        DepositCryptoComponent(
                            modifier = Modifier.padding(currentProDimensions().horizontalPadding),
                            title = "Deposited Crypto?",
                            subtitle = "Top up via\nCredit card or Binance Pay",
                            buttonText = "Deposit Now",
                            onDepositButtonClick = {
                                uiAction(PortfolioUiAction.DepositCryptoClicked)
                            },
                            icon = R.drawable.img_whale_transfer
                        )
                    }

                    scope.item {
                        TabSelector(modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding))
                    }

                    // The total balance chart uses its own dates and axis labels. The cPnL and PnL
                    // charts share dates and chartsBottomAxisValues.
                    scope.totalBalanceChartItems(
                        totalBalanceEntryModel = totalBalanceList,
                        dates = totalBalanceDates,
                        bottomAxisValues = totalBalanceChartBottomAxisValues,
                        showAssets = showAssets,
                        selectedPeriod = selectedPeriod
                    )

                    scope.item {
                        TabSelector(modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding))
                    }

                    scope.cpnlChartItems(
                        cpnlEntries = cpnlList,
                        dates = dates,
                        chartBottomAxisValues = chartsBottomAxisValues,
                        showAssets = showAssets,
                        selectedPeriod = selectedPeriod
                    )

                    scope.item {
                        TabSelector(modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding))
                    }

                    scope.pnlChartItems(
                        pnlEntryModel = pnlList,
                        dates = dates,
                        chartsBottomValues = chartsBottomAxisValues,
                        showAssets = showAssets,
                        selectedPeriod = selectedPeriod
                    )

                    scope.item {
                        TabSelector(modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding))
                    }

                    scope.item {
                        // The date row uses the same labels as the cPnL and PnL charts, so it
                        // matches their axes.
                        DateSection(chartsBottomAxisValues)
                    }

                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }

                    scope.item {
                        AssetsChartSection(
                            pieChartData = pieChartData,
                            chartAssets = chartAssets,
                            hasBalance = hasBalance,
                            showAssets = showAssets
                        )
                    }

                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }

                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }

                    val walletAssetContent = PortfolioWalletAssetContent(this)
                    // Wallet assets come last and are paged, with their own empty content and item
                    // keys.
                    scope.addPagingItems(
                        pagingState = pagingState,
                        onItemClick = PortfolioClickAction(1, uiAction),
                        onItem = { index, asset -> walletAssetContent(index, asset) },
                        itemKey = MarketDetailResultMapper(11),
                        marginContent = { Spacer(Modifier.height(currentProDimensions().horizontalPadding)) },
                        noItemContent = AssetsListEmptyComposable(uiAction),
                    )

                    scope.item {
                        Spacer(Modifier.height(currentProDimensions().horizontalPadding))
                    }
                }
            }
        }
    }
}
