/*
 * Shows one balloon entry as a bordered, full-width clickable item whose content comes from
 * InfinityGridOrdersLambda. The entry reports itself through onSelect once it enters composition,
 * and a click calls allowEditing; dismiss is only passed on to the content.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.skydoves.balloon.compose.BalloonWindow

@Composable
internal fun SelectorBalloonContent(
    item: BalloonWindow,
    onSelect: (item: BalloonWindow) -> Unit,
    modifier: Modifier,
    allowEditing: () -> Unit,
    waitForFlowResponse: Boolean,
    text: Int,
    isActive: Boolean,
    dismiss: () -> Unit
) {
    // The key Unit never changes, so onSelect runs once each time this entry enters composition,
    // not on each recomposition or when a new item is passed.
    LaunchedEffect(Unit) {
        onSelect(item)
    }

    // Clicking the surface calls allowEditing, not onSelect or dismiss.
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        surfaceStroke = BorderStroke(
            width = currentProDimensions.borderWidth,
            color = Bit24Theme.currentColorSystem.border,
        ),
        shape = RoundedCornerShape(currentProDimensions.spaceSmall),
        onItemClick = allowEditing,
        content = InfinityGridOrdersLambda(waitForFlowResponse, text, isActive, dismiss)
    )
}
