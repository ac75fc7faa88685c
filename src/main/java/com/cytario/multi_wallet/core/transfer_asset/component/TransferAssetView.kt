/*
 * Shows the available balance of the source wallet in one horizontal row, with the leading part
 * chosen by load state and the available-balance label at the far end. The caller owns all state.
 * It passes both wallet balances as ready strings, the source wallet type, the coin and the view
 * state, and gets user actions back through three callbacks.
 */
package com.cytario.multi_wallet.core.transfer_asset.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmerEffect
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.spaces
import com.cytario.core.ui.theme.typography
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun AvailableBalanceRow(
    modifier: Modifier,
    marginAsset: String,
    userAsset: String,
    fromWallet: WalletType,
    coin: AssetCoin?,
    assetViewState: ViewState,
    onDepositAssetClicked: () -> Unit,
    onAmountClicked: (String) -> Unit,
    onGetAsset: () -> Unit
) {


    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = Bit24Theme.spaces.screenPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (assetViewState) {

            // Only Content shows a balance, and fromWallet picks which one. User takes userAsset
            // and any other type takes marginAsset, so Margin with marginAsset "12.5" shows
            // "12.5". Because coin may be null, its symbol goes through orPlaceholder with "-".
            ViewState.Content -> AssetLoadedContent(
                asset = when (fromWallet) {
                    WalletType.User -> userAsset
                    else -> marginAsset
                },
                currencyCode = coin?.symbol.orPlaceholder("-"),
                isFromUserWallet = fromWallet == WalletType.User,
                onDepositAssetClick = onDepositAssetClicked,
                onAmountClick = { onAmountClicked(it) }
            )

            // While loading, a shimmering box of shimmerWidth by iconSize takes the place of the
            // amount.
            ViewState.Loading -> Box(
                Modifier
                    .width(Bit24Theme.spaces.shimmerWidth)
                    .height(Bit24Theme.spaces.iconSize)
                    .shimmerEffect()
            )

            else -> {
                // Every state other than Content and Loading lands here. It shows a retry button
                // that calls onGetAsset, then a "---" placeholder with the coin symbol in place of
                // the amount.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bit24ProNewIconButton(
                        icon = R.drawable.retry,
                        color = IconButtonType.Icon(),
                        size = IconButtonSize.Small,
                        curveType = CurveType.Full,
                        onClick = onGetAsset,
                        tintColor = Bit24Theme.currentColorSystem.iconTint
                    )
                    Spacer(Modifier.width(Bit24Theme.spaces.smallSpace))
                    // The amount placeholder is always laid out left to right
                    Bit24ProText(
                        text = "--- ${coin?.symbol.orPlaceholder("-")}",
                        style = Bit24Theme.typography.bodySmall.copy(textDirection = TextDirection.Ltr)
                    )
                }
            }
        }
        // The weighted spacer takes all free width, so the label sits at the far end whatever the
        // leading part's width.
        Spacer(Modifier.weight(1F))
        // With maxLines = 1 the label stays on a single line, so long text cannot make the row
        // taller.
        Bit24ProText(
            text = R.string.available_balance,
            style = Bit24Theme.typography.bodySmall,
            fontColor = Bit24Theme.currentColorSystem.textPrimary,
            maxLines = 1
        )


    }
}
