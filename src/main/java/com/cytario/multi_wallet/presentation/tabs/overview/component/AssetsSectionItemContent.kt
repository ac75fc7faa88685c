/*
 * Draws one row of the wallet-scattering list inside a lazy list. It takes the item at the given
 * index and picks a drawable for its wallet type. It then chooses the IRT or USDT total and the
 * percentage, and passes them to WalletTypeItem with a click callback that reports the row's
 * wallet type. A spacer follows the row. When showAssets is false, both values are replaced by
 * "***". Otherwise each value goes through orPlaceholder with "-".
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.spacerHeightEnd
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletAssetScattering
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

class AssetsSectionItemContent(
    private val items : List<WalletAssetScattering>,
    private val showAssets: Boolean,
    private val selectedAssetBase: AssetBase,
    private val onWalletTypeClicked: (WalletType?) -> Unit
) {

    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must lie within items; List.get throws IndexOutOfBoundsException otherwise.
        val scattering = items[index]
        val modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding)

        val walletName = scattering.walletName
        // Any wallet type other than these four hits the else branch and returns at once, so that
        // row draws nothing, not even the trailing spacer.
        val icon: Int? = when (scattering.wallet) {
            WalletType.MAIN -> R.drawable.main_wallet
            WalletType.ROBOT -> R.drawable.robot_wallet
            WalletType.MARGIN -> R.drawable.margin_wallet
            WalletType.INVESTMENT -> R.drawable.investment_wallet
            else -> return
        }

        val assetValue = if (showAssets) {
            when (selectedAssetBase) {
                AssetBase.IRT -> scattering.totalInIrt.orPlaceholder("-")
                AssetBase.USDT -> scattering.totalInUsdt.orPlaceholder("-")
            }
        } else {
            "***"
        }

        val percent = if (showAssets) {
            scattering.percentage.orPlaceholder("-")
        } else {
            "***"
        }

        // The icon!! below cannot fail, because every path that reaches it has assigned one of the
        // four drawables.
        WalletTypeItem(
            modifier = modifier,
            title = walletName,
            selectedAssetBase = selectedAssetBase,
            icon = icon!!,
            percent = percent,
            value = assetValue,
            onClick = {
                onWalletTypeClicked(scattering.wallet)
            }
        )
        // The spacer runs after each drawn row, including the last one.
        spacerHeightEnd(Modifier, height = currentProDimensions().itemSpacing)
    }
}
