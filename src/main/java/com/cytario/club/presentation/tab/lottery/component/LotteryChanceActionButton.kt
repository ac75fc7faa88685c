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

/**
 * enabled selects the icon only: true gives plus, false gives minus. Press handling and disabling
 * depend on viewState.
 */
@Composable
fun LotteryChanceActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    viewState: ViewState,
    onClick: () -> Unit,

    ) {
    // Border uses the surface colour and fill uses the outline colour, matching the sheet
    // background.
    val outline = IconButtonType.Outline(
        borderColor = Bit24Theme.currentColorSystem.surface,
        backgroundColor = Bit24Theme.currentColorSystem.outline,
    )

    val drawable = if (enabled) {
        R.drawable.ic_plus
    } else {
        R.drawable.ic_minez
    }

    IconButton(modifier = modifier,
        icon = outline,
        iconRes = drawable,
        size = IconButtonSize.Custom(
            containerSize = currentProDimensions.iconButtonSize,
            iconSize = currentProDimensions.iconSize,
            positionSize = currentProDimensions.paddingSmall,
        ),
        curveType = CurveType.Full,
        viewState = viewState,
        onClick = onClick)
}
