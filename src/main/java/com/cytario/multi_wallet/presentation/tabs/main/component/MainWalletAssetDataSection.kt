/*
 * Builds the main wallet's header: a top row with the portfolio button and the visibility toggle,
 * then the wallet totals with the currency-base choice, then content picked by the holder's fetch
 * state. Totals come from walletDataHolder.total and the fetch state from walletDataHolder.state.
 * Every user action is handed up through a callback, so the composable itself keeps no state apart
 * from the remembered totals. getMainAssetData serves both as the totals section's fetch callback
 * and as the error view's retry.
 */
package com.cytario.multi_wallet.presentation.tabs.main.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.DataFetchErrorSection
import com.cytario.core.ui.ShimmerListLoading
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.presentation.tabs.component.PortfoButton
import com.cytario.multi_wallet.presentation.tabs.component.TotalAssetValueDisplay
import com.cytario.multi_wallet.presentation.tabs.component.TotalAssetsValueSection
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.util.common.ext.orPlaceholder

/**
 * isAssetsVisible and currentSelectedAssetBase come from the caller and are forwarded to the
 * totals and profit/loss sections. Toggling them only fires onHideAssetsClick or
 * onAssetBaseSelected, so the caller must pass new values back before the screen changes.
 */
@Composable
fun MainWalletAssetDataSection(
    modifier: Modifier = Modifier,
    walletDataHolder: WalletDataHolder,
    currentSelectedAssetBase: AssetBase,
    isAssetsVisible: Boolean,
    withdrawButtonViewState: ViewState,
    // callbacks
    onHideAssetsClick: () -> Unit,
    onNavigateToPortfolioClick: () -> Unit,
    onAssetBaseSelected: (AssetBase) -> Unit,
    onDepositClick: () -> Unit,
    getMainAssetData: () -> Unit,
    onHistoryClicked: () -> Unit,
    onWithdrawClick: () -> Unit,
) {
    // remember is keyed on walletDataHolder, so total is read again only when a holder unequal to
    // the previous one arrives. A holder whose total changes but still compares equal keeps
    // showing the old figures, whereas state below is read fresh on every recomposition.
    val walletDataState by remember(walletDataHolder) {
        mutableStateOf(walletDataHolder.total)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Bit24Theme.currentProDimensions.pagePadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.innerSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // portfolio
            PortfoButton(onNavigateToPortfolioClick)
            // Spacer
            Spacer(modifier = Modifier.weight(1f))

            // total value
            TotalAssetValueDisplay(
                isAssetsVisible = isAssetsVisible,
                onHideClick = onHideAssetsClick
            )
        }
        Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.innerSpacing))
        // total asset value section
        val currentTotalUSDTValue = walletDataState?.totalUsdtValue.orPlaceholder("-")
        // Both totals are read through the nullable snapshot and passed through orPlaceholder with
        // "-", so the section gets strings even when the holder has no total.
        val currentTotalToman = walletDataState?.totalTomanValue.orPlaceholder("-")
        val walletDataHolderState = walletDataHolder.state
        TotalAssetsValueSection(
            state = walletDataHolderState,
            currentTotalUSDTValue = currentTotalUSDTValue,
            currentTotalToman = currentTotalToman,
            currentSelectedAssetBase = currentSelectedAssetBase,
            getMainAssetData = getMainAssetData,
            onAssetBaseSelected = onAssetBaseSelected,
            isAssetsVisible = isAssetsVisible,
        )
        Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.sectionSpacing))
        // Only Completed shows profit/loss and the action buttons. Error replaces them with a
        // retry view and Loading with a shimmer, while the totals section above stays on screen in
        // all three states.
        when (walletDataHolder.state) {
            WalletDataState.Error -> {
                // Retry calls getMainAssetData, the same fetch the totals section receives, so
                // both paths go through the caller's loader.
                DataFetchErrorSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Bit24Theme.currentProDimensions.pagePadding),
                    onRetryClicked = getMainAssetData,
                )
            }
            WalletDataState.Loading -> {
                ShimmerListLoading()
            }
            WalletDataState.Completed -> {
                // Receives both the USDT and Toman forms of the overall and 24-hour differences,
                // together with the selected base and the visibility flag. Each missing figure
                // becomes "-" in the same way as the totals.
                ProfitOrLossSection(
                    modifier = Modifier.fillMaxWidth(),
                    isAssetsVisible = isAssetsVisible,
                    currentSelectedAssetBase = currentSelectedAssetBase,
                    currentTotalDifferenceUSDT = walletDataState?.totalDifferenceUsdt.orPlaceholder("-"),
                    currentTotalDifferenceToman = walletDataState?.totalDifferenceToman.orPlaceholder("-"),
                    currentDifference24hUSDT = walletDataState?.difference24hUsdt.orPlaceholder("-"),
                    currentDifference24hToman = walletDataState?.difference24hToman.orPlaceholder("-"),
                )
                // space
                Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.groupSpacing))
                // three buttons
                DepositWithdrawHistoryButtonRow(
                    withdrawButtonViewState,
                    onWithdrawClick,
                    onDepositClick,
                    onHistoryClicked,
                )
            }
        }
    }
}
