/*
 * Renders one lottery prize as a gray rounded card that holds the product image, with a quantity
 * badge laid over its top-end corner and the title centered underneath. LotteryProductItem reads
 * the image, count and title from Product and passes the count string to QuantityBadge.
 * QuantityBadge draws a badge image with an x-prefixed label on top of it.
 */
package com.cytario.club.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.Product
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
internal fun LotteryProductItem(
    modifier: Modifier = Modifier,
    product: Product,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        val dp = currentProDimensions()

        // Padding comes after clip and background, so the gray fill and the rounded corners also
        // cover the padded margin around the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dp.largeRadius))
                .background(
                    color = Color.Gray,
                    shape = RectangleShape
                )
                .padding(dp.smallPadding),
        ) {
            // The aspectRatio modifier sets the height from the filled width, so an image 354 dp
            // wide is 200 dp tall.
            Bit24ProAsyncImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .aspectRatio(1.77f),
                model = product.image
            )

            // The badge is declared after the image, so it is drawn on top of it. A null count is
            // shown as x0.
            QuantityBadge(
                modifier = Modifier
                    .align(Alignment.TopEnd),
                quantity = product.count ?: "0",
            )
        }
        Spacer(modifier = Modifier.height(dp.spacing))

        // The title is passed through orPlaceholder with "-" before display and is centered across
        // the full width.
        plainText(
            modifier = Modifier.fillMaxWidth(),
            text = product.title.orPlaceholder("-"),
            style = currentTypography().titleStyle,
            textAlignment = TextAlign.Center,
        )
    }
}

/**
 * Box draws its children in order, so the label text is centered over the badge image. A quantity
 * of "3" is shown as x3.
 */
@Composable
internal fun QuantityBadge(
    modifier: Modifier,
    quantity: String,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        renderImage(resId = R.drawable.club_badge)
        plainText(
            text = "x$quantity",
            style = currentTypography().labelStyle,
            color = Bit24Theme.currentColorSystem().quantityColor
        )
    }
}
