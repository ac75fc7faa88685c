/*
 * Draws one asset as a Compose layout inside a BoxScope, using the fields of an Asset and its
 * assetCoin. The holder class stores three values: the asset, a balance-visibility flag and a
 * layout variant. Content reads all three on every recomposition and uses variant to choose
 * between two layouts: a divided balance block, or a compact row showing the available amounts.
 * Colors, spacing and typography all come from the shared theme accessors.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewLoading
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * The fields are plain vals and are never copied into Compose state, so a caller must build a new
 * instance to show changed data.
 */
class AssetDetailRow(
    val asset: Asset,
    val showBalance: Boolean,
    val variant: Int
) {
    /**
     * This is an extension on BoxScope, so it can only be called from inside a Box content lambda.
     * It emits nothing except the branch selected by variant.
     */
    @Composable
    fun BoxScope.Content() {

        // Variant 0 is the balance block; any other value renders the compact asset row.
        when (variant) {
            0 -> {
                // The outer column puts a full-width divider above the row, and both sit inside
                // the same xxLarge horizontal inset.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = currentProDimensions.xxLarge
                        )
                ) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = Bit24Theme.currentColorSystem.divider
                    )
                    // The row reads left to right: the value column first, then the name and
                    // symbol column, then the logo. Each neighbour is separated by a small gap.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = currentProDimensions.xLarge
                            ),
                        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.small)
                    ) {
                        // weight(1f) gives this column all the width the other two children leave
                        // over, which pushes the name column and logo to the far edge.
                        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                            // When the balance is hidden, the main value is masked as "***".
                            // Otherwise asset.value is passed through orPlaceholder with "-".
                            plainText(text = if (showBalance) asset.value.orPlaceholder("-") else "***", style = currentTypography.emphasis, maxLine = 1)
                            plainText(
                                text = if (showBalance) {
                                    // The symbol match is exact and case-sensitive. For an IRT
                                    // coin, only the USDT equivalent is shown, for example "≈ 1.5
                                    // USDT". Any other symbol shows both figures, for example
                                    // "2000000 IRT ≈ 1.5 USDT".
                                    if (asset.assetCoin.symbol == "IRT") {
                                        "≈ ${asset.valueInUsdt} USDT"
                                    } else {
                                        "${asset.valueInIrt} IRT ≈ ${asset.valueInUsdt} USDT"
                                    }
                                } else {
                                    "***"
                                },
                                style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                                textStyle = Bit24Theme.currentColorSystem.textSecondary,
                                maxLine = 1
                            )
                        }
                        // This column has no weight, so it takes only the width of its longest
                        // text. Its texts are end-aligned against the logo.
                        Column(
                            modifier = Modifier,
                            horizontalAlignment = Alignment.End
                        ) {
                            plainText(
                                text = asset.assetCoin.faName,
                                style = currentTypography.emphasis
                            )
                            plainText(
                                text = asset.assetCoin.symbol,
                                style = currentTypography.body,
                                textStyle = Bit24Theme.currentColorSystem.textSecondary
                            )
                        }
                        // The logo is sized at iconMedium here, and the compact variant uses
                        // iconLarge instead.
                        Bit24ProAsyncImage(
                            modifier = Modifier
                                .size(
                                    currentProDimensions.iconMedium
                                ),
                            model = asset.assetCoin.logo
                        )
                    }
                }
            }

            else -> {
                // The compact layout applies two padding modifiers: first the same horizontal
                // inset as the balance block, then an uneven vertical gap with medium on top and
                // xLarge on the bottom.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = currentProDimensions.xxLarge
                        )
                        .padding(
                            top = currentProDimensions.medium,
                            bottom = currentProDimensions.xLarge
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // weight(1f) lets the text column fill the space left after the spacer and
                    // logo at the end of the row.
                    Column(
                        modifier = Modifier.Companion.weight(1f)
                    ) {
                        // The top line pairs the available amount with the coin name using
                        // SpaceEvenly, so the free width is split equally around and between the
                        // two.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // The available amount is shown whatever the value of showBalance,
                            // unlike the masked figures in the balance block.
                            plainText(
                                text = asset.availableValue,
                                style = currentTypography.title,
                                textStyle = Bit24Theme.currentColorSystem.textPrimary
                            )
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.medium),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // This indicator is drawn only when showBalance is true. It shares
                                // a medium-spaced row with the coin name.
                                if (showBalance) Bit24ProNewLoading(
                                    modifier = Modifier.size(
                                        currentProDimensions.xxLarge
                                    )
                                )
                                plainText(
                                    text = asset.assetCoin.faName,
                                    style = currentTypography.title,
                                    textStyle = Bit24Theme.currentColorSystem.textPrimary,
                                )
                            }
                        }
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.xSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The two format arguments go in order, IRT first and then USDT, and
                            // must match the placeholders in the resource. weight(1f) together
                            // with single-line ellipsis shortens long values so they cannot push
                            // the symbol off the row.
                            plainText(
                                text = stringResource(
                                    id = R.string.asset_value_irt_usd,
                                    asset.availableValueInIrt,
                                    asset.availableValueInUsdt
                                ),
                                style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
                                textStyle = Bit24Theme.currentColorSystem.textSecondary,
                                modifier = Modifier.weight(1f),
                                overflow = TextOverflow.Ellipsis,
                                maxLine = 1
                            )
                            // Kotlin's uppercase() is locale-invariant, so the symbol renders the
                            // same in every device language.
                            plainText(
                                text = asset.assetCoin.symbol.uppercase(),
                                style = currentTypography.caption,
                                textStyle = Bit24Theme.currentColorSystem.textSecondary
                            )
                        }
                    }
                    // A fixed medium gap keeps the weighted text column from touching the logo.
                    Spacer(modifier = Modifier.width(currentProDimensions.medium))
                    // Unlike the balance block, the compact row passes grayscale = true.
                    Bit24ProAsyncImage(
                        modifier = Modifier.Companion.size(
                            currentProDimensions.iconLarge
                        ),
                        grayscale = true,
                        model = asset.assetCoin.logo
                    )
                }
            }
        }
    }
}
