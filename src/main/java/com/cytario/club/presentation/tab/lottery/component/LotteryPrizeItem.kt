/*
 * Draws one lottery prize as a card: an image with a count badge in its top-end corner, and a
 * centred title below. Every field is read through a nullable prize, so a null prize still lays
 * out at full size with fallback values and an image call given a null model.
 */
package com.cytario.club.presentation.tab.lottery.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.cytario.club.presentation.component.QuantityBadge
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.LotteryPrize
import com.cytario.util.common.ext.orPlaceholder

/**
 * The caller's modifier goes on the outer column only. The inner pieces build their own modifiers,
 * so size or padding passed in never reaches the image or the badge.
 */
@Composable
fun LotteryPrizeItem(
    modifier: Modifier = Modifier,
    prize: LotteryPrize?,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding comes after the clip, so the image and badge sit paddingMedium inside the
        // rounded bounds. The transparent background paints nothing visible.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(currentProDimensions.spaceLarge))
                .background(Color.Transparent)
                .padding(currentProDimensions.paddingMedium),
            contentAlignment = Alignment.TopStart
        ) {
            // An aspect ratio of 1.77 sets height to width divided by 1.77. For example, a 354 dp
            // wide image is 200 dp tall, so every prize image keeps the same frame whatever its
            // source size.
            Bit24ProAsyncImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .aspectRatio(1.77f),
                model = prize?.image
            )
            // The badge is declared after the image in the same box, so it is drawn on top of it.
            // A missing prize or count shows "0" rather than hiding the badge.
            QuantityBadge(modifier = Modifier.align(Alignment.TopEnd), prize?.count ?: "0")
        }
        Spacer(modifier = Modifier.height(currentProDimensions.spaceSmall))
        // The title spans the full card width so that centring works across it, and a missing
        // title goes through orPlaceholder with "-".
        plainText(
            modifier = Modifier.fillMaxWidth(),
            text = prize?.title.orPlaceholder("-"),
            style = currentTypography.labelMedium,
            textAlign = TextAlign.Center
        )
    }
}
