/*
 * Renders an eye button as content for a balloon tooltip, receiving the BalloonWindow from the
 * balloon library. It hands that window to the caller once and passes clicks straight through. The
 * icon shows a crossed eye when hidden is true and an open eye otherwise, and only the caller
 * changes that flag.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

class BalloonVisibilityToggle(
    private val onVisibilityChange: (BalloonWindow) -> Unit,
    private val hidden: Boolean,
    private val onClick: () -> Unit
) : @Composable (BalloonWindow) -> Unit {
    @Composable
    override fun invoke(balloonWindow: BalloonWindow) {

        // Hands the balloon window to the caller once it is composed
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once each time the button enters composition, so later
            // recompositions with a new callback or window do not report again.
            onVisibilityChange(balloonWindow)
        }
        IconButton(
            type = IconButtonType.Icon(),
            icon = if (hidden) R.drawable.ic_eye_cross else R.drawable.ic_eye,
            size = IconButtonSize.Custom(
                currentProDimensions.iconSize,
                currentProDimensions.iconPadding,
                currentProDimensions.iconSize
            ),
            shape = CurveType.Full,
            backgroundColor = Bit24Theme.currentColorSystem.iconPrimary,
            onClick = onClick
        )
    }

}
