package com.cytario.authorization.presentation.smart_authorization.scan_id_card.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ImageCaptureGuideBox(
    modifier: Modifier,
    imageSide: ImageSide
) {
    // Keyed on imageSide, so changing sides animates the swap; render the lambda's state, not
    // imageSide, or the outgoing frame shows the new side.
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
