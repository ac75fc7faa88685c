/*
 * Draws one asset's legend entry: a circle in the asset's color, then two single-line texts. The
 * first holds the symbol and percent, the second the value in toman. When showValues is false both
 * numbers are replaced by the threeStars string, while the symbol stays visible.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.portfolio.domain.entity.ChartAsset
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.roundToScale
import ir.myter.bit24.R
import java.math.RoundingMode

/**
 * The hidden title reads threeStars, a space and the symbol. The shown title fills
 * portfolioAssetAndPercent with the percent, rounded by roundToScale to 7 decimals, and the
 * symbol. The cost line fills priceInToman with threeStars, or with valueIrt rounded to 4 decimals
 * using RoundingMode.UP, which rounds away from zero. That value is printed by toPlainString, so
 * no exponent appears, then grouped by formatWithGrouping. The symbol goes through
 * orPlaceholder("-").
 */
@Composable
fun ChartAssetItem(
    modifier: Modifier = Modifier,
    asset: ChartAsset,
    showValues: Boolean,
) {
    // Children are vertically centered, so the indicator lines up with the middle of the two text
    // lines.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //indicator
        Box(
            modifier = Modifier
                .size(currentProDimensions().indicatorSize)
                .clip(CircleShape)
                .background(asset.color),
        )
        Spacer(Modifier.width(currentProDimensions().indicatorSpacing))
        //asset labels
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //asset title
            plainText(
                text = if (!showValues) stringResource(R.string.threeStars)
                .plus(" ").plus(
                    asset.symbol.orPlaceholder("-")) else
                    stringResource(R.string.portfolioAssetAndPercent,
                        asset.percent.roundToScale(decimals = 7).toPlainString(),
                        asset.symbol.orPlaceholder("-")),
                color = Bit24Theme.currentColorSystem().textPrimary,
                style = currentTypography().body,
                maxLines = 1
            )
            //asset cost
            plainText(
                text = stringResource(R.string.priceInToman, if (showValues)
                    asset.valueIrt.roundToScale(decimals = 4, roundingMode = RoundingMode.UP).toPlainString()
                        .formatWithGrouping() else stringResource(R.string.threeStars)),
                color = Bit24Theme.currentColorSystem().textSecondary,
                style = currentTypography().caption,
                maxLines = 1
            )
        }
    }
}
