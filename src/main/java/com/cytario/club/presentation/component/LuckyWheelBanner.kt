/*
 * Shows a full-width banner image loaded from bannerUrl that calls onNavigateToLuckyWheel when it
 * is tapped.
 */
package com.cytario.club.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.currentProDimensions

@Composable
internal fun LuckyWheelBanner(
    modifier: Modifier = Modifier,
    bannerUrl: String,
    onNavigateToLuckyWheel: () -> Unit,
) {
    // The interaction source is remembered so that the same instance, and with it the ripple's
    // interaction state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes first, so the clip, the ripple and the clickable area cover only the inset
    // image and not the horizontal margins.
    Bit24ProAsyncImage(
        model = bannerUrl,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().smallPadding)
            .clip(RoundedCornerShape(currentProDimensions().largeRadius))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onNavigateToLuckyWheel
            ),
    )
}
