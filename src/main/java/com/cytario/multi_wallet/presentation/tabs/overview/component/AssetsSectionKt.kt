/*
 * Passes its type, list and reducer unchanged to AssetsSection, running it inside a
 * layout-direction override.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabStateReducer
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletAssetScattering

// The section is always laid out right-to-left, whatever the surrounding direction is.
@Composable
fun assetsSection(
    type: AssetType,
    list: List<WalletAssetScattering>,
    reducer: WalletOverviewTabStateReducer
) {
    // The right-to-left direction applies only to composables called within this lambda; anything
    // outside assetsSection keeps its caller's direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        AssetsSection(type, list, reducer)
    }
}
