/*
 * Draws one asset row: the amount and its approximate USDT value on the left, then the coin's
 * names and logo pushed to the right, with a full-width divider under the row. Text styles, sizes
 * and spacing all come from the current theme dimensions and typography.
 */
package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

@Composable
fun MyAssetItem(modifier: Modifier, asset: Asset) {


    // The caller's modifier applies only to this outer column; every inner element starts from a
    // fresh Modifier.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().horizontalPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val coin = asset.assetCoin
        // Vertical itemSpacing pads above and below the content, and the divider sits outside that
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions().itemSpacing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This column has no weight, so it keeps its natural width, and maxLines = 1 keeps
            // each value on one line.
            Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
                StyledText(
                    text = asset.value,
                    style = currentTypography().title,
                    maxLines = 1,
                )
                // The value is interpolated exactly as given, with no formatting; the "≈ " prefix
                // marks it as approximate.
                StyledText(
                    text = "≈ ${asset.valueInUsdt}",
                    style = currentTypography().caption,
                    color = Bit24Theme.colors.textSecondary,
                    maxLines = 1,
                )
            }
            // weight(1f) hands this row all the width left over after the amount column.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(
                    currentProDimensions().itemSpacing
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The inner weight lets the name column stretch, so End alignment places the text
                // beside the icon; these texts have no maxLines, so long names can wrap.
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                    StyledText(
                        text = coin.faName,
                        style = currentTypography().title,
                    )
                    StyledText(
                        text = coin.symbol,
                        style = currentTypography().caption,
                        color = Bit24Theme.colors.textSecondary
                    )
                }

                // A fixed coinIconSize keeps the logo the same size from row to row, whatever the
                // image's own size.
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions().coinIconSize),
                    model = coin.logo
                )
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Bit24Theme.colors.divider
        )
    }


}
