/*
 * Builds the value cell of a detail row as an amount followed by the coin symbol, choosing which
 * amount to show from the row index.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin

/** Value cell of a detail row: the asset amount followed by the coin symbol. */
class DetailRowContent(
    val index: Int,
    val asset: Asset?,
    val coinDetail: AssetCoin?,
) {

    @Composable
    fun invoke(scope: RowScope) {
        // Index 0 shows availableValue; any other index, such as 1, shows locked.
        val amount = when (index) {
            0 -> asset?.availableValue
            else -> asset?.locked
        }
        // Example: an amount of 1.5 with symbol BTC gives "1.5 BTC".
        val value = "$amount ${coinDetail?.symbol}"
        // weight(1f) needs the row scope, so the cell takes the row's leftover width. Forcing Ltr
        // keeps the amount before the symbol in right-to-left locales.
        plainText(
            modifier = with(scope) { Modifier.weight(1f) },
            text = value,
            textStyle = currentTypography().body.copy(textDirection = TextDirection.Ltr)
        )
    }
}
