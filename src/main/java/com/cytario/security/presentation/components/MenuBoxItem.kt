package com.cytario.security.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun MenuBoxItem(
    modifier: Modifier = Modifier,
    nameRes: Int,
    contentRes: Int,
    isNew: Boolean,
    onMenuClicked: () -> Unit,
) {
    // Padding comes before fillMaxWidth, so the item fills the width left after the horizontal
    // inset.
    ClickableItem(
        modifier = modifier
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .fillMaxWidth(1f),
        onClick = onMenuClicked,
        shape = RoundedCornerShape(currentProDimensions.itemSpacing),
        backgroundColor = Bit24Theme.currentColorSystem.bgNeutralA,
        border = BorderStroke(
            width = currentProDimensions.borderWidth,
            color = Bit24Theme.currentColorSystem.outlineDisabled
        ),
    ) {
        // The name, content and new-badge layout is shared through ProClickableItemContent.
        ProClickableItemContent(
            nameRes = nameRes,
            contentRes = contentRes,
            isNew = isNew
        )
    }
}
