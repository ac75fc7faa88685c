/*
 * Lays out a list of lottery products in one rounded, themed column, with the look chosen by
 * isDense. Dense mode adds top padding, thin dividers between items and a small gap after the last
 * item. Normal mode only puts medium gaps between items. Each product is drawn by
 * LotteryProductItem.
 */
package com.cytario.club.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.Product

@Composable
internal fun LotteryProducts(
    modifier: Modifier = Modifier,
    products: List<Product>,
    isDense: Boolean,
) {
    val dp = currentProDimensions()
    // The optional top padding is applied before clip and background, so it stays outside the
    // colored rounded area.
    Column(
        modifier = modifier
            .then(other = if (isDense) Modifier.padding(top = dp.mediumPadding) else Modifier)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(dp.spacing))
            .background(
                color = Bit24Theme.currentColorSystem().backgroundColor,
                shape = RectangleShape
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        products.forEachIndexed { index, product ->
            LotteryProductItem(product = product)

            // Separators go only between items. With three products, indices 0 and 1 each get one
            // and index 2 takes the else branch. An empty list draws no items but still shows the
            // background.
            if (index < products.lastIndex) {
                if (isDense) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dp.smallPadding)
                            .padding(top = dp.smallPadding),
                        color = Bit24Theme.currentColorSystem().dividerColor
                    )
                } else {
                    Spacer(modifier = Modifier.height(dp.mediumPadding))
                }
            } else {
                // Only dense mode adds space below the last item.
                if (isDense) {
                    Spacer(modifier = Modifier.height(dp.smallPadding))
                }
            }
        }
    }
}
