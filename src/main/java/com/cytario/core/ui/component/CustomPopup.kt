/*
 * Shows content in a Compose Popup that fades and scales in and out over 200 ms as the value of
 * popupState.isExpanded changes. CustomPopup feeds that value into a remembered
 * MutableTransitionState on every recomposition. CustomPopupContent turns the state into alpha and
 * scale animations applied through a graphics layer. The Popup stays composed until the exit
 * animation has finished. Placement comes from CustomPopupPositionProvider, with
 * popupState.isVisible passed as its isTop flag.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

@Composable
fun CustomPopup(
    popupState: PopupState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    contentOffset: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit,
) {
    // Remembered so the animation state survives recompositions; starting at false makes the first
    // expanded showing animate in from zero instead of appearing at full size.
    val transitionState = remember { MutableTransitionState(false) }
    transitionState.targetState = popupState.isExpanded.value

    // Checking both states keeps the Popup composed during the exit animation: after collapsing,
    // the target is false but the current state stays true until the animations end, and only then
    // is the Popup removed.
    if (transitionState.currentState || transitionState.targetState) {
        val density = LocalDensity.current
        // The position callback passed below does nothing, so the alignment the provider reports
        // is discarded here.
        Popup(
            popupPositionProvider = CustomPopupPositionProvider(
                contentOffset = contentOffset,
                density = density,
                isTop = popupState.isVisible.value,
                onPopupPositionFound = { _, _ -> },
            ),
            onDismissRequest = onDismissRequest,
            properties = properties,
            content = {
                CustomPopupContent(
                    transitionState = transitionState,
                    contentOffset = contentOffset,
                    modifier = modifier,
                    content = content,
                )
            },
        )
    }
}

@Composable
private fun CustomPopupContent(
    transitionState: MutableTransitionState<Boolean>,
    contentOffset: DpOffset,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The transition follows transitionState and sets its currentState to the target once all
    // animations settle, which is what ends the visibility check in CustomPopup.
    val transition = updateTransition(transitionState, label = "Popup")

    val alpha by transition.animateFloat(
        transitionSpec = { tween(200) },
        label = "alpha",
    ) { if (it) 1f else 0f }

    // Scale runs from 0 to 1 around the layer's default centre pivot, so the popup grows out of
    // its middle.
    val scale by transition.animateFloat(
        transitionSpec = { tween(200) },
        label = "scale",
    ) { if (it) 1f else 0f }

    Surface(
        modifier = Modifier.graphicsLayer {
            this.alpha = alpha
            scaleX = scale
            scaleY = scale
        },
    ) {
        // The caller's modifier goes on the inner Box rather than the Surface, so the fade and
        // scale layer wraps both.
        Box(modifier) {
            content()
        }
    }
}
