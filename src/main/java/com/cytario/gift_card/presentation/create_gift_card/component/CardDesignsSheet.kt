/*
 * Shows the given gift-card designs as a scrolling lazy list of full-width images and passes the
 * tapped GiftCardDesign to onCardClick.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign

@Composable
fun CardDesignsSheet(
    modifier: Modifier = Modifier,
    items: List<GiftCardDesign>,
    onCardClick: (GiftCardDesign) -> Unit,
    onDismiss: () ->Unit){

    LazyColumn(modifier = Modifier.fillMaxWidth()) {

        // clickable comes after padding in the chain, so the horizontal padding area does not
        // react to taps; heightIn keeps each image at least cardImageHeight tall.
        items(items){item->

            Bit24ProAsyncImage(
                url = item.imageSrc,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = currentProDimensions.cardImageHeight)
                    .padding(horizontal = currentProDimensions.horizontalPadding)
                    .clickable{ onCardClick(item)}
            )
            // Each design adds one spacer after its image, so the last image is also followed by
            // spacing and an empty list renders nothing.
            Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))

        }

    }

}
