/*
 * Displays the image of the chosen gift card design, centered in a full-width, padded box with the
 * card background color.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign

@Composable
internal fun SelectedCard(modifier: Modifier = Modifier, selectedCard: GiftCardDesign?) {
    // animateContentSize is the last modifier, so when the loaded image changes the box's size,
    // the change is animated instead of jumping.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem().cardBackground,
                shape = RectangleShape,
            )
            .padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = currentProDimensions().verticalPadding
            )
            .animateContentSize(),
    ) {
        // A null selectedCard passes a null path to Bit24ProAsyncImage. The minimum height keeps
        // the box at least cardImageHeight tall even when no image is loaded.
        Bit24ProAsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = currentProDimensions().cardImageHeight),
            path = selectedCard?.imageSrc
        )
    }
}
