/*
 * Draws one round outlined icon button used to step the lottery-chance amount up or down. It uses
 * the theme's surface and outline colours and the shared icon-button dimensions.
 */
package com.cytario.club.presentation.tab.lottery.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun LotteryChanceActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    viewState: ViewState,
    onClick: () -> Unit,

    ) {
    val outline = IconButtonType.Outline(
        borderColor2 = Bit24Theme.currentColorSystem.surface,
        bgColor6 = Bit24Theme.currentColorSystem.outline,
    )

    // enabled only chooses the icon: true gives plus and false gives minus. It disables nothing,
    // because whether the button reacts is governed by viewState.
    val drawable = if (enabled) {
        R.drawable.ic_plus
    } else {
        R.drawable.ic_minez
    }

    // Unlike the sheet's close button, this button takes the caller's modifier.
    IconButton(modifier = modifier,
        buttonType = outline,
        iconRes = drawable,
        buttonSize = IconButtonSize.Custom(
            cSize = currentProDimensions.iconButtonSize,
            cIconSize = currentProDimensions.iconSize,
            cContentPadding = currentProDimensions.paddingSmall,
        ),
        curveType = CurveType.Full,
        viewState = viewState,
        onClick = onClick)
}
