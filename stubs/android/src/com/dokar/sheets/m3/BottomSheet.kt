// Stand-in for io.github.dokar3:sheets-m3 (com.dokar.sheets.m3.BottomSheet), which the registry
// does not serve: the core sheet with Material 3 colours.
package com.dokar.sheets.m3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.dokar.sheets.BottomSheetDragHandle
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.DialogSheetBehaviors
import com.dokar.sheets.PeekHeight

@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    skipPeeked: Boolean = false,
    peekHeight: PeekHeight = PeekHeight.fraction(0.5f),
    shape: Shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    dimColor: Color = Color.Black,
    maxDimAmount: Float = 0.45f,
    behaviors: DialogSheetBehaviors = DialogSheetBehaviors(),
    showAboveKeyboard: Boolean = false,
    dragHandle: @Composable () -> Unit = {
        BottomSheetDragHandle(color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f))
    },
    content: @Composable () -> Unit,
) = com.dokar.sheets.BottomSheet(
    state = state,
    modifier = modifier,
    skipPeeked = skipPeeked,
    peekHeight = peekHeight,
    shape = shape,
    backgroundColor = backgroundColor,
    dimColor = dimColor,
    maxDimAmount = maxDimAmount,
    behaviors = behaviors,
    showAboveKeyboard = showAboveKeyboard,
    dragHandle = dragHandle,
    content = content,
)
