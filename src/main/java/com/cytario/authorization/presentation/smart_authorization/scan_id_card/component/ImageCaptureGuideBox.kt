/*
 * Shows the guide for the card side being captured: a picture with a white prompt under it, both
 * taken from the given ImageSide's resources. When imageSide changes, AnimatedContent animates
 * from the old side's guide to the new one instead of swapping it at once.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ImageCaptureGuideBox(
    modifier: Modifier,
    imageSide: ImageSide
) {
    // The lambda renders from state, not imageSide, so the outgoing content keeps showing the old
    // side while the transition runs.
    AnimatedContent(
        targetState = imageSide,
        label = "imageCaptureGuideBox:AnimatedContent"
    ) { state ->
        renderImageSideContent(
            modifier = modifier,
            imageSide = state
        )
    }
}

/** The side's guide: its picture and the prompt to hold it before the camera. */
@Composable
private fun renderImageSideContent(
    modifier: Modifier,
    imageSide: ImageSide
) {
    androidx.compose.foundation.layout.Column(
        modifier = modifier,
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(imageSide.drawableResId),
            contentDescription = null
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(imageSide.stringResId),
            color = androidx.compose.ui.graphics.Color.White
        )
    }
}
