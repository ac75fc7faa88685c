/*
 * Draws a full-width top bar with three parts inside one Box: a back button at the start edge, the
 * current bot type in the centre as a tappable item, and a menu button at the end edge. Each
 * callback goes straight to its own part, so the caller decides all behaviour and the bar holds no
 * state. Both icon buttons take the same custom size from currentProDimensions and use the theme
 * background colour.
 */
package com.cytario.bot.presentation.list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.bot.presentation.component.BotTypeSlot
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

@Composable
fun BotsListTopBar(
    botType: BotType,
    onClickType: () -> Unit,
    onBackClicked: () -> Unit,
    onMenuClicked: (() -> Unit)?,
) {
    // A Box lets each child set its own alignment, so the type slot stays at the bar's centre
    // whatever the widths of the buttons beside it.
    Box(
        Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.background, RectangleShape)
            .padding(
                horizontal = currentProDimensions.horizontalPadding,
                vertical = currentProDimensions.verticalPadding
            ),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            modifier = Modifier.align(Alignment.CenterStart),
            buttonType = IconButtonType.Icon(),
            buttonSize = IconButtonSize.Custom(
                iconSize = currentProDimensions.iconSize,
                touchBox = currentProDimensions.touchBoxSize,
                inset = currentProDimensions.iconSize
            ),
            icon = R.drawable.back,
            curveType = CurveType.Full,
            bgColor = Bit24Theme.currentColorSystem.background,
            onClicked = onBackClicked
        )
        
        // The rounded shape matches currentProDimensions.cornerRadius, and tapping anywhere on the
        // slot calls onClickType.
        ClickableItem(
            modifier = Modifier.align(Alignment.Center),
            shape = RoundedCornerShape(currentProDimensions.cornerRadius),
            onClicked = onClickType
        ) {
            BotTypeSlot(botType = botType)
        }
        
        // onMenuClicked is nullable and is passed to IconButton unchanged, so IconButton decides
        // what a null callback does.
        IconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            buttonType = IconButtonType.Icon(),
            buttonSize = IconButtonSize.Custom(
                iconSize = currentProDimensions.iconSize,
                touchBox = currentProDimensions.touchBoxSize,
                inset = currentProDimensions.iconSize
            ),
            icon = R.drawable.ic_dot_menu,
            curveType = CurveType.Full,
            bgColor = Bit24Theme.currentColorSystem.background,
            onClicked = onMenuClicked
        )
    }
}
