/*
 * Returns the banned screen's header slot: a full-width bar whose height and padding come from the
 * current pro dimensions, with the logo centered and a small close button at the top end. The UI
 * model passed in is ignored, so the header looks the same in every screen state. Only the view
 * model matters, and only through the close action.
 */
package com.cytario.auth.presentation.user_banned

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.Bit24ProLogo
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

fun userBannedHeaderContent(
    viewModel: UserBannedScreenViewModel,
): @Composable (UserBannedScreenUiModel) -> Unit =
    { _ ->
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(currentProDimensions.headerHeight)
                    .padding(
                        horizontal = currentProDimensions.headerHorizontalPadding,
                        vertical = currentProDimensions.headerVerticalPadding,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Its own align puts the logo in the center, overriding the Box's TopStart content
            // alignment.
            Bit24ProLogo(
                modifier = Modifier.align(Alignment.Center),
                logoWidth = currentProDimensions.logoWidth,
                logoHeight = currentProDimensions.logoHeight,
            )
            // The click handler comes from ScreenActionCallback.onCloseScreen and is remembered
            // with the view model as key, so it is rebuilt only when that view model changes, not
            // on every recomposition.
            Bit24ProNewIconButton(
                modifier = Modifier.align(Alignment.TopEnd),
                iconButtonType = IconButtonType.Icon(),
                iconId = R.drawable.close_icon_new,
                iconButtonSize = IconButtonSize.Small,
                curveType = CurveType.Full,
                borderColor = Color.Transparent,
                backgroundColor = Bit24Theme.currentColorSystem.iconButtonBackground,
                onClicked = remember(viewModel) { ScreenActionCallback.onCloseScreen(viewModel) },
            )
        }
    }
