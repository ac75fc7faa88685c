package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

/**
 * A crypto's row under the crypto list's header (lost; written from its caller): its name and
 * symbol, its price in Toman, its 24-hour change (in the rise's or fall's colour) and the amount
 * held, "***" while [compact] (balances hidden). The weights match the header's columns.
 */
@Composable
fun AssetsItem(model: Asset, compact: Boolean, onClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClicked)
            .padding(currentProDimensions.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Bit24ProText(text = model.assetCoin.symbol, style = currentTypography.emphasis)
            Bit24ProText(text = model.assetCoin.faName, style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
        }
        Bit24ProText(modifier = Modifier.weight(0.8f), text = model.eachPriceInIrt, textAlign = TextAlign.Start)
        Bit24ProText(
            modifier = Modifier.weight(0.7f),
            text = model.change24hr + "%",
            color = if (model.change24hr.startsWith("-")) Bit24Theme.currentColorSystem.textError else Bit24Theme.currentColorSystem.textSuccess,
            textAlign = TextAlign.End,
        )
        Bit24ProText(modifier = Modifier.weight(0.8f), text = if (compact) "***" else model.value, textAlign = TextAlign.End)
    }
}
