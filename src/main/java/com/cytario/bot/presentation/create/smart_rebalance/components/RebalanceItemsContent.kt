/*
 * Renders one legend row of the smart rebalance asset list for a given index: a coloured dot, the
 * asset name and that asset's percentage of the summed value of all assets. The lazy list calls
 * invoke with the item scope and index, and invoke runs the stored content with the composer and
 * change flags. colors and assets are read with the same index, so colors needs at least as many
 * entries as assets.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.util.common.ext.divideWithScale
import com.cytario.util.common.ext.formatFloat
import com.cytario.util.common.ext.toEnglishDigit
import java.math.BigDecimal
import java.math.RoundingMode

class RebalanceItemsContent(
    private val colors: List<Color>,
    private val assets: List<SmartRebalanceUserAsset>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    // One row per asset: its colour dot, its name and its share of the total value in percent
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Row(
            modifier = Modifier
                .padding(end = currentProDimensions().assetItemEndPadding),
            horizontalArrangement = Arrangement.b,
            verticalAlignment = Alignment.Companion.l
        ) {
            // colors[index] throws IndexOutOfBoundsException if colors is shorter than assets.
            Box(
                modifier = Modifier
                    .padding(currentProDimensions().assetColorDotPadding)
                    .size(currentProDimensions().assetColorDotSize)
                    .clip(CircleShape)
                    .background(colors[index], RectangleShape)
            )

            Bit24ProText(
                text = assets[index].name,
                style = currentTypography().assetLabel
            )

            val assetValue = assets[index].value
            // The total is summed again for every row, so rendering n rows adds up all n values n
            // times.
            var total = BigDecimal.valueOf(0)
            for (asset in assets) {
                total = total.add(
                    asset.value
                )
            }

            // Example: values 30 and 70 give a total of 100. For the first row, 30/100 at scale 10
            // is 0.3000000000, and times 100 that is 30. That number is formatted, converted to
            // English digits and wrapped as " (...%)".
            Bit24ProText(
                text = " (" +
                    toEnglishDigit(
                        0,
                        formatFloat(
                            divideWithScale(assetValue,
                                total,
                                10,
                                RoundingMode.HALF_UP
                            ).multiply(BigDecimal(100)).toFloat(),
                        )
                    ) +
                    "%)",
                style = currentTypography().assetLabel
            )
        }
    }

    /**
     * The index comes from the lazy list and must be valid for both assets and colors.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The compiled composable lambda takes the composer and change flags as extra arguments
        @Suppress("UNCHECKED_CAST")
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
