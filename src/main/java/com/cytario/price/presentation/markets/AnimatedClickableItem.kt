package com.cytario.price.presentation.markets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.presentation.coins.CoinsRowRenderer
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * AnimatedContent body that draws a bordered clickable item whose content follows the
 * animated target state. A click calls [onClick] when [selected], otherwise [onLongClick].
 */
class AnimatedClickableItem(
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val selected: Boolean,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Boolean) {
        ClickableItem(
            modifier = Modifier.size(currentProDimensions.clickableItemSize),
            border = BorderStroke(currentProDimensions.borderWidth, Bit24Theme.colors.borderColor),
            isSelected = false,
            onClick = { if (selected) onClick() else onLongClick() },
        ) {
            // Content follows targetState, so each animation frame draws the state being animated
            // towards.
            CoinsRowRenderer(targetState)
        }
    }
}
