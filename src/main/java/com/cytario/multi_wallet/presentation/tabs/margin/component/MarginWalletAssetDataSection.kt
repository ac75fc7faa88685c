/*
 * Lays out the margin wallet's totals header as a full-width column padded by the theme's
 * horizontal padding. A top row holds only the balance visibility toggle, pushed to the row's far
 * edge. Below it, the wallet's loading state and the BTC and USD figures of the holder's IRT total
 * go to TotalAssetsValueSection, along with the asset-base selection and reload callbacks, passed
 * through unchanged.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.presentation.tabs.component.TotalAssetValueDisplay
import com.cytario.multi_wallet.presentation.tabs.component.TotalAssetsValueSection
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.asset.Total
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.util.common.ext.orPlaceholder

@Composable
public fun MarginWalletAssetDataSection(
    modifier: Modifier = Modifier,
    walletDataHolder: WalletDataHolder,
    currentSelectedAssetBase: AssetBase,
    isBalanceVisible: Boolean,
    onHideAssetsClick: () -> Unit,
    onAssetBaseSelected: (AssetBase) -> Unit,
    getMainAssetData: () -> Unit,
) {
    // Keyed on walletDataHolder, so a holder not equal to the last one reseeds this from its
    // totalIRT; otherwise the value survives recomposition. The seed may be null, and nothing
    // shown here writes to it later.
    val currentFiatMarkedAsset: MutableState<Total?> =
        remember(walletDataHolder) { mutableStateOf(walletDataHolder.totalIRT) }
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing),
        ) {
            // The weight(1f) spacer takes all the row's leftover width, so the toggle after it
            // sits at the row's far edge.
            Spacer(modifier = Modifier.weight(1f))

            TotalAssetValueDisplay(
                isBalanceVisible = isBalanceVisible,
                onHideAssetsClick = onHideAssetsClick,
            )
        }

        // Vertical gap between the toggle row and the totals, the same size as the row's
        // horizontal spacing.
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        TotalAssetsValueSection(
            walletDataState = walletDataHolder.walletDataState,
            btcValue = currentFiatMarkedAsset.value?.btcValue.orPlaceholder(default = "-"),
            usdValue = currentFiatMarkedAsset.value?.usdValue.orPlaceholder(default = "-"),
            onAssetBaseSelected = onAssetBaseSelected,
            isBalanceVisible = isBalanceVisible,
            currentSelectedAssetBase = currentSelectedAssetBase,
            getMainAssetData = getMainAssetData,
        )
    }
}
