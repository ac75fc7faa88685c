/*
 * Shows a centered label above a full-width bordered card that previews the given coin. Tapping
 * the card only invokes the caller's onChooseCurrencyClicked, so choosing and replacing the coin
 * happens outside this composable.
 */
package com.cytario.multi_wallet.core.transfer_asset.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import ir.myter.bit24.R

@Composable
fun TransferCurrencyItem(
    modifier: Modifier,
    coin: AssetCoin,
    onChooseCurrencyClicked: () -> Unit
) {
    // The caller's modifier is extended rather than replaced, and padding and spacing are read
    // from currentProDimensions, so the layout follows the theme's dimensions.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().verticalSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ResourceText(
            text = R.string.choose_currency,
            style = currentTypography().labelStyle,
            color = Bit24Theme.colorSystem.primaryText
        )

        // The card starts a fresh Modifier instead of reusing modifier, so the caller's modifiers
        // apply only once, to the outer column.
        ClickableItem(
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(currentProDimensions().borderWidth, Bit24Theme.colorSystem.borderColor),
            onClick = onChooseCurrencyClicked,
            child = {
                ChooseCurrencyPreviewContent(
                    coinCode = coin.currencyCode,
                    coinName = coin.coinName,
                    imageUrl = coin.imgUrl,
                    value = coin.balance
                )
            })
    }
}
