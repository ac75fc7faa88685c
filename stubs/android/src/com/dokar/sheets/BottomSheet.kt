// Stand-in for io.github.dokar3:sheets (com.dokar.sheets.BottomSheet, BottomSheetDragHandle), which
// the registry does not serve. The sheet shows in its own dialog window, like the library's.
package com.dokar.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch

/**
 * A bottom sheet shown in a dialog window while [state] is visible: it slides in from the bottom
 * edge, dims what lies behind it, and can be dragged down to collapse or peek.
 */
@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    skipPeeked: Boolean = false,
    peekHeight: PeekHeight = PeekHeight.fraction(0.5f),
    shape: Shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
    backgroundColor: Color = Color.White,
    dimColor: Color = Color.Black,
    maxDimAmount: Float = 0.45f,
    behaviors: DialogSheetBehaviors = DialogSheetBehaviors(),
    contentAlignment: Alignment.Horizontal? = Alignment.CenterHorizontally,
    showAboveKeyboard: Boolean = false,
    dragHandle: @Composable () -> Unit = { BottomSheetDragHandle() },
    content: @Composable () -> Unit,
) {
    if (!state.visible) return
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    SideEffect {
        state.skipPeeked = skipPeeked
        state.peekHeightPx = peekHeight.toPx(density, state.contentHeight)
    }
    Dialog(
        onDismissRequest = { scope.launch { state.collapse() } },
        properties = DialogProperties(
            dismissOnBackPress = behaviors.collapseOnBackPress,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind { drawRect(dimColor.copy(alpha = maxDimAmount * state.dragProgress)) }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    if (behaviors.collapseOnClickOutside) scope.launch { state.collapse() }
                },
            contentAlignment = when (contentAlignment) {
                Alignment.Start -> Alignment.BottomStart
                Alignment.End -> Alignment.BottomEnd
                else -> Alignment.BottomCenter
            },
        ) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .onSizeChanged { state.contentHeight = it.height }
                    .offset { IntOffset(0, (state.hiddenFraction.value * state.contentHeight).toInt()) }
                    .then(if (showAboveKeyboard) Modifier.imePadding() else Modifier)
                    .background(backgroundColor, shape)
                    // Taps on the sheet itself must not reach the dimmed area behind it.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { }
                    .draggable(
                        state = rememberDraggableState { dy -> scope.launch { state.dragBy(dy) } },
                        orientation = Orientation.Vertical,
                        onDragStopped = { velocity -> state.settle(velocity) },
                    ),
            ) {
                dragHandle()
                content()
            }
        }
    }
}

/** The rounded bar at the top of a sheet. */
@Composable
fun BottomSheetDragHandle(
    modifier: Modifier = Modifier,
    color: Color = Color.Gray.copy(alpha = 0.5f),
    width: Dp = 32.dp,
    height: Dp = 4.dp,
    cornerRadius: Dp = 2.dp,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Box(
            modifier = modifier
                .padding(vertical = 12.dp)
                .size(width, height)
                .background(color, RoundedCornerShape(cornerRadius)),
        )
    }
}
