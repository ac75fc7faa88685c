/*
 * Draws one magic box as a tappable card. A rounded shape built from the theme's card corner
 * radius is given both to ClickableItem, which takes the clicks, and to ClickableItemContent,
 * which lays out the box and bottom slots with the checked and enabled flags.
 */
package com.cytario.club.presentation.tab.mission

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.create.smart_rebalance.components.ClickableItemContent
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun MagicBoxItem(
    bottomContent: @Composable () -> Unit,
    boxContent: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    isEnabled: Boolean = false,
    isChecked: Boolean = false,
    isExpanded: Boolean = true,
) {
    // Built once and shared by the wrapper and its content, so the click outline and the drawn
    // card have the same corners.
    val shape = RoundedCornerShape(currentProDimensions().cardCornerRadius)
    // Whether the card takes clicks comes from isExpanded, which defaults to true, while isEnabled
    // only reaches the content.
    ClickableItem(
        modifier = modifier,
        shape = shape,
        onClick = onClick,
        enabled = isExpanded,
        content = ClickableItemContent(
            isChecked = isChecked,
            isEnabled = isEnabled,
            itemShape = shape,
            boxContent = boxContent,
            bottomContent = bottomContent,
        )
    )
}
