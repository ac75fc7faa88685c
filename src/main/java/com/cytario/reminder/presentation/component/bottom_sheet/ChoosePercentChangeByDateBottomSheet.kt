/*
 * Shows a bottom sheet listing six fixed time frames for measuring a percent change, from five
 * minutes to six hours back, and highlights the one passed in. The public composable gets the
 * navigation controller from the composition and wires two callbacks into a private layout.
 * Closing pops the back stack, and tapping a row passes that row's frame to setNavigationResult.
 * The layout stacks a toolbar, one row per frame in a hard-coded order, and a bottom spacer. Each
 * row decides its own highlight by comparing its frame with the incoming one.
 */
package com.cytario.reminder.presentation.component.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.navigation.LocalNavController
import com.cytario.reminder.presentation.navigation.setNavigationResult
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.sheetToolbar
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import com.cytario.reminder.presentation.getChangesTimeFrameStringRes
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import ir.myter.bit24.R

/**
 * selected only decides which row is highlighted; it does not limit which frames can be chosen.
 */
@Composable
fun ChoosePercentChangeByDateBottomSheet(
    selected: ReminderChangesTimeFrame,
) {

    // Read during composition, so this sheet must be composed inside a tree that provides
    // LocalNavController.
    val navController = LocalNavController.current
    PercentChangeByDateContent(
        onBack = { navController.popBackStack() },
        frame = selected,
        // Hand the chosen frame back to the previous screen
        onTimeFrameSelected = { timeFrame ->
            navController.setNavigationResult(timeFrame)
        },
    )

}

/**
 * frame is nullable here; when it is null no row equals it, so all six rows render unhighlighted.
 * The modifier is applied only to the outer Column.
 */
@Composable
private fun PercentChangeByDateContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    frame: ReminderChangesTimeFrame?,
    onTimeFrameSelected: (ReminderChangesTimeFrame) -> Unit,
) {
    val colors = Bit24Theme.currentColorSystem()
    Column(
        modifier = modifier
            .background(colors.bottomSheetBackground, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        sheetToolbar(
            titleRes = R.string.percentChangeBaseDate,
            onCloseAction = onBack,
        )
        // Time frame options
        TimeFrameOption(
            selected = frame == ReminderChangesTimeFrame.FiveMinutesAgo,
            onSelected = onTimeFrameSelected,
            frame = ReminderChangesTimeFrame.FiveMinutesAgo,
        )

        TimeFrameOption(
            selected = frame == ReminderChangesTimeFrame.FifteenMinutesAgo,
            onSelected = onTimeFrameSelected,
            frame = ReminderChangesTimeFrame.FifteenMinutesAgo,
        )
        TimeFrameOption(
            selected = frame == ReminderChangesTimeFrame.ThirtyMinutesAgo,
            onSelected = onTimeFrameSelected,
            frame = ReminderChangesTimeFrame.ThirtyMinutesAgo,
        )
        TimeFrameOption(
            selected = frame == ReminderChangesTimeFrame.OneHourAgo,
            onSelected = onTimeFrameSelected,
            frame = ReminderChangesTimeFrame.OneHourAgo,
        )
        TimeFrameOption(
            selected = frame == ReminderChangesTimeFrame.TwoHoursAgo,
            onSelected = onTimeFrameSelected,
            frame = ReminderChangesTimeFrame.TwoHoursAgo,
        )
        TimeFrameOption(
            selected = frame == ReminderChangesTimeFrame.SixHoursAgo,
            onSelected = onTimeFrameSelected,
            frame = ReminderChangesTimeFrame.SixHoursAgo,
        )


        // Space
        Spacer(modifier = Modifier.height(currentProDimensions().sheetBottomSpace))
    }
}

/**
 * One full-width tappable row. selected switches both the background (selectedItemBackground or
 * transparent) and the text weight (bold or normal). The click reports this row's own frame, so
 * tapping the already highlighted row sends the same value again.
 */
@Composable
private fun TimeFrameOption(
    modifier: Modifier = Modifier,
    selected: Boolean,
    frame: ReminderChangesTimeFrame,
    onSelected: (ReminderChangesTimeFrame) -> Unit,
) {
    Bit24ProClickableItem(
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = if (selected) Bit24Theme.currentColorSystem().selectedItemBackground else Color.Transparent,
        onClick = { onSelected(frame) },
        shape = RectangleShape,
    ) {
        // The label comes from getChangesTimeFrameStringRes on the frame; padding with a single
        // value applies horizontalPadding on all four sides.
        Bit24ProText(modifier = Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding), text = frame.getChangesTimeFrameStringRes(), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
}
