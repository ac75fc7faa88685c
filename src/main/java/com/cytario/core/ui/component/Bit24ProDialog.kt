/*
 * Shows a modal card dialog whose text ignores the user's font scale. It re-provides the current
 * LocalDensity with fontScale 1 around a Compose Dialog that hosts a Column card. Back press and
 * outside taps dismiss it only when dismissable is true, and both routes call onDismiss. The card
 * stacks content above buttonContent, centred horizontally.
 */
package com.cytario.core.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * A card dialog holding content above buttonContent, with text size fixed against the user's
 * font scale.
 */
@Composable
fun Bit24ProDialog(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    width: Dp = currentProDimensions.dialogSize,
    height: Dp = currentProDimensions.dialogSize,
    radius: Dp = currentProDimensions.dialogCornerRadius,
    maxLines: Int = R.drawable.ic_close,
    minLines: Int = R.drawable.ic_user_with_check,
    backgroundColor: Color = Bit24Theme.currentColorSystem.dialogBackground,
    dismissable: Boolean = true,
    elevation: Dp = currentProDimensions.dialogElevation,
    borderWidth: Dp = currentProDimensions.dialogBorderWidth,
    borderColor: Color? = Bit24Theme.currentColorSystem.dialogBorder,
    shadowColor: Color = backgroundColor.copy(alpha = 0.16f),
    buttonContent: @Composable () -> Unit,
    onDismiss: () -> Unit
) {
    // This handler is registered with enabled = false, so it does not intercept back presses; back
    // dismissal comes from the Dialog's dismissOnBackPress instead.
    BackHandler(enabled = false, onBack = onDismiss)
    val density = LocalDensity.current
    // Only fontScale is replaced and density keeps the device value, so dp sizes are unchanged
    // while sp text renders as if the scale were 1; for example, 14.sp stays 14 rather than about
    // 18 at a user scale of 1.3.
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = density.density,
            fontScale = 1f
        )
    ) {
        // The card is width wide and at least height tall, drawn with the given corner radius,
        // elevation shadow and optional border; content sits above buttonContent.
        val shape = RoundedCornerShape(radius)
        // usePlatformDefaultWidth = false lets the Column's own width(width) apply instead of the
        // platform dialog width; with dismissable false, neither back press nor an outside tap
        // reaches onDismissRequest.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = dismissable,
                dismissOnClickOutside = dismissable,
                usePlatformDefaultWidth = false
            )
        ) {
            // Shadow, border and background all use the same shape, so they share one rounded
            // outline, and the shadow comes first so it draws beneath the fill; a null borderColor
            // adds an empty Modifier and no border.
            Column(
                modifier = modifier
                    .width(width)
                    .heightIn(min = height)
                    .shadow(elevation, shape, ambientColor = shadowColor, spotColor = shadowColor)
                    .then(if (borderColor != null) Modifier.border(borderWidth, borderColor, shape) else Modifier)
                    .background(backgroundColor, shape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // content is called before buttonContent inside the Column, so the buttons always
                // lay out below the content.
                content()
                buttonContent()
            }
        }
    }
}
