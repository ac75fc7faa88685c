/*
 * Shows a row with an optional deposit item followed by a clickable "asset symbol" label. A tap on
 * the label sends back only the raw `asset` string, without the symbol.
 */
package com.cytario.multi_wallet.core.transfer_asset.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun assetLoadedContent(
    asset: String,
    symbol: String,
    isDepositVisible: Boolean,
    onDepositClicked: () -> Unit,
    onAmountClicked: (String) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
    ) {
        // The deposit item is added only when `isDepositVisible` is true. Its content is an empty
        // `Spacer`, so only its click handler adds behaviour.
        if (isDepositVisible) {
            ClickableItem(
                onClick = onDepositClicked,
                component = {
                    Spacer(Modifier)
                }
            )
        }
        ClickableItem(
            onClick = {
                onAmountClicked(asset)
            },
            component = {
                Text(text = "$asset $symbol")
            }
        )
    }
}
