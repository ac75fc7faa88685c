/*
 * Draws a full-width, fixed-height top bar as one Box holding a centered title text or clickable
 * logo, an icon button at the end edge and another at the start edge. Each child aligns itself, so
 * the pieces overlap rather than flow. A null resource drops that piece. Sizes come from
 * currentProDimensions.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType

import ir.myter.bit24.R

/**
 * titleRes and subtitleRes hold drawable icons, not text: titleRes feeds the end-edge button wired
 * to onBack, subtitleRes the start-edge button wired to onMenu, and only trailingRes is rendered
 * as text.
 */
@Composable
fun Bit24ProAuthorizationTopBar(
    modifier: Modifier = Modifier,
    titleRes: Int? = R.drawable.ic_arrow_back,
    subtitleRes: Int? = R.drawable.support,
    trailingRes: Int? = null,
    backgroundColor: Color = Bit24Theme.currentColorSystem().iconButtonBackground,
    buttonSize: IconButtonSize = IconButtonSize.Custom(currentProDimensions().iconButtonWidth, currentProDimensions().iconButtonWidth, currentProDimensions().iconSize),
    viewState: ViewState = ViewState.Content,
    onBack: () -> Unit,
    onMenu: () -> Unit = {},
    onAction: () -> Unit = {},
) {
    // Vertical padding is zero, so the centered children use the full topBarHeight.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(currentProDimensions().topBarHeight)
            .padding(
                horizontal = currentProDimensions().topBarHorizontalPadding,
                vertical = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // A title text replaces the logo when one is given
        if (trailingRes != null) {
            stringResourceText(
                modifier = Modifier.align(Alignment.Center),
                textRes = trailingRes,
                style = currentTypography().topBarTitle
            )
        } else {
            // The logo is clickable only in this branch, so onAction is never invoked while a
            // trailingRes title is shown.
            renderLogo(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable(true, onClick = onAction),
                width = currentProDimensions().logoWidth,
                height = currentProDimensions().logoHeight
            )
        }
        // buttonSize applies only to this end button, and its default passes iconButtonWidth for
        // both of its first two values.
        titleRes?.let {
            Bit24ProNewIconButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                type = IconButtonType.Icon(),
                iconResource = it,
                size = buttonSize,
                cornerType = CurveType.Full,
                backgroundColor = backgroundColor,
                onClick = onBack
            )
        }

        // This start button builds its own size from supportButtonPadding and ignores buttonSize.
        // It is the only button that receives viewState.
        subtitleRes?.let {
            Bit24ProNewIconButton(
                modifier = Modifier.align(Alignment.CenterStart),
                type = IconButtonType.Icon(),
                iconResource = it,
                size = IconButtonSize.Custom(currentProDimensions().iconButtonWidth, currentProDimensions().supportButtonPadding, currentProDimensions().iconSize),
                cornerType = CurveType.Full,
                backgroundColor = backgroundColor,
                viewState = viewState,
                onClick = onMenu
            )
        }
    }
}
