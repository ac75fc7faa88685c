/*
 * Lays out the overview tab's asset summary: a header row for showing or hiding the balance, the
 * total asset value, then a block chosen by the wallet data state. While loading it shows a
 * shimmer list. With content it shows the portfolio button, the 24-hour profit-or-loss section and
 * the deposit, withdraw and history buttons. On error it shows a retry section. All data arrives
 * as parameters and user actions are passed down as callbacks, so the composable keeps no state of
 * its own, and balanceHidden is forwarded to each child that shows an amount.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.DataFetchErrorSection
import com.cytario.core.ui.ShimmerListLoading
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.presentation.tabs.component.PortfoButton
import com.cytario.multi_wallet.presentation.tabs.component.TotalAssetValueDisplay
import com.cytario.multi_wallet.presentation.tabs.component.TotalAssetsValueSection
import com.cytario.multi_wallet.presentation.tabs.main.component.DepositWithdrawHistoryButtonRow
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.util.common.ext.orPlaceholder

@Composable
fun OverallAssetDataSection(
    modifier: Modifier = Modifier,
    walletDataHolder: WalletDataHolder,
    currentSelectedAssetBase: AssetBase,
    last24HoursProfitOrLossAmount: ProfitOrLossValue,
    balanceHidden: Boolean,
    pnlViewState: ViewState,
    onHideAssetsClick: () -> Unit,
    getOverallAssetData: () -> Unit,
    onRetryGettingPortfolioData: () -> Unit,
    withdrawButtonViewState: ViewState,
    // Navigation Callbacks
    onNavigateToPortfolioClick: () -> Unit,
    setBalloonWindow: (Boolean) -> Unit,
    onAssetBaseSelected: (AssetBase) -> Unit,
    showPreviousBalloon: () -> Unit,
    dismissBalloon: () -> Unit,
    onDepositClick: () -> Unit,
    onHistoryClicked: () -> Unit,
    onWithdrawClick: () -> Unit,
) {
    // The column's horizontal padding applies to every child, including the error section, which
    // adds the same padding again inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.n,
    ) {
        // Total asset value row

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.b,
            verticalAlignment = Alignment.k,
        ) {
            // The balloon and hide callbacks pass straight through, so this row only hosts the
            // display and adds no behavior.
            TotalAssetValueDisplay(
                balanceHidden = balanceHidden,
                showPreviousBalloon = showPreviousBalloon,
                dismissBalloon = dismissBalloon,
                setBalloonWindow = setBalloonWindow,
                onHideAssetsClick = onHideAssetsClick,
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))

        // total is nullable, so each field is read with a safe call and handed to orPlaceholder
        // with "-" as the placeholder, and a missing total is never dereferenced here.
        val total = walletDataHolder.total
        // This section receives the same walletDataState as the when below. It retries through
        // getOverallAssetData, the same request the error branch retries.
        TotalAssetsValueSection(
            assetValueStateHolder = walletDataHolder.walletDataState,
            primaryCurrencyAmount = total?.primaryCurrencyAmount.orPlaceholder("-"),
            primaryCurrencyTitle = total?.primaryCurrencyTitle.orPlaceholder("-"),
            currentSelectedAssetBase = currentSelectedAssetBase,
            onRetryRequest = getOverallAssetData,
            onAssetBaseSelected = onAssetBaseSelected,
            balanceHidden = balanceHidden,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))

        // State-based Content (Loading, Content, Error)
        when (walletDataHolder.walletDataState) {
            WalletDataState.Loading -> ShimmerListLoading()
            // Only this branch shows the profit-or-loss section, whose own pnlViewState can still
            // be loading or failed while the wallet data is already content. Its retry uses
            // onRetryGettingPortfolioData, not getOverallAssetData.
            WalletDataState.Content -> {
                Row(
                    horizontalArrangement = Arrangement.a,
                    verticalAlignment = Alignment.l,
                ) {
                    PortfoButton(onNavigateToPortfolioClick)
                    // The weighted spacer takes the row's leftover width, which pushes the
                    // profit-or-loss section toward the end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    OverallViewProfitOrLossSection(
                        Modifier.fillMaxWidth(),
                        balanceHidden = balanceHidden,
                        pnlViewState = pnlViewState,
                        last24HoursProfitOrLoss = last24HoursProfitOrLossAmount,
                        onRetryGettingPortfolioData,
                    )
                }

                Spacer(modifier = Modifier.height(currentProDimensions.buttonRowSpacing))

                // The arguments are positional, so their order must match the parameter order of
                // DepositWithdrawHistoryButtonRow. Swapping two of the callbacks would still
                // compile and wire buttons to the wrong action.
                DepositWithdrawHistoryButtonRow(
                    withdrawButtonViewState,
                    onWithdrawClick,
                    onDepositClick,
                    onHistoryClicked,
                )
            }

            // This section replaces the whole content block, and its retry requests the overall
            // asset data again.
            WalletDataState.Error -> {
                DataFetchErrorSection(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
                    onRetryFunction = getOverallAssetData,
                )
            }
        }
    }
}
