/*
 * Wraps the library BottomSheet with the app's shape, background and height rules, and reports the
 * start of a collapse through onDismiss. isModal switches both the height cap and the top corner
 * radius: iconButtonHeight when modal, bottomSheetCornerRadius otherwise.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.DialogSheetBehaviors
import com.dokar.sheets.PeekHeight

@Composable
fun Bit24ProBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: BottomSheetState,
    onDismiss: () -> Unit = { },
    dragEnabled: Boolean = true,
    scrimColor: Color = Color.Black,
    peekHeight: PeekHeight = PeekHeight.fraction(0.5f),
    cornerRadius: Dp = currentProDimensions().bottomSheetTopOffset,
    isModal: Boolean = false,
    behaviors: DialogSheetBehaviors = DialogSheetBehaviors(),
    content: @Composable () -> Unit,
) {

    // Keys the effect below, so it restarts whenever the collapsing flag changes. The effect then
    // rereads the live flag and calls onDismiss only when it is true.
    val collapsingState = sheetState.isCollapsing
    // Supplies screenHeightDp for the non-modal height cap.
    val configuration = LocalConfiguration.current
    // Report the dismissal as soon as the sheet starts collapsing
    LaunchedEffect(collapsingState) {
        if (sheetState.isCollapsing) onDismiss()
    }

    // A non-modal sheet is capped at screen height minus cornerRadius; for example, an 800dp
    // screen with 40dp allows at most 760dp. cornerRadius is used only for this cap, not for any
    // shape. The later arguments are positional, so inserting or reordering one shifts each
    // following value into a different parameter.
    BottomSheet(
        sheetState,
        modifier
            .then(
                // Non-modal sheets keep a gap at the top of the screen
                if (isModal) Modifier else
                    Modifier
                        .heightIn(max = configuration.screenHeightDp.dp - cornerRadius)
            )
            .clip(
                RoundedCornerShape(
                    topStart = currentProDimensions().bottomSheetClipRadius,
                    topEnd = currentProDimensions().bottomSheetClipRadius
                )
            ),
        dragEnabled,
        peekHeight,
        RoundedCornerShape(
            topStart = if (isModal) currentProDimensions().iconButtonHeight else currentProDimensions().bottomSheetCornerRadius,
            topEnd = if (isModal) currentProDimensions().iconButtonHeight else currentProDimensions().bottomSheetCornerRadius
        ),
        Bit24Theme.currentColorSystem().bottomSheetBackground,
        scrimColor,
        0f,
        behaviors,
        null,
        true,
        { },
        content
    )
}
