/*
 * Draws one preset range as a chip that shows its label and calls onSelected when clicked. The
 * highlight comes only from the caller's selected flag; this item holds no state of its own. When
 * the flag changes, background, border and text colours each animate between the chip colours and
 * the selected colours.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun PredefinedDateItem(
    modifier: Modifier,
    item: PreDefinedDateRange,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    // All three colour animations read the same selected flag, so they start together and end in a
    // consistent selected or unselected look.
    val animatedBackgroundColor = animateColorAsState(
        if (selected) currentColorSystem.selectedBackground else currentColorSystem.chipBackground,
        label = "PredefinedDateItem:animatedBackgroundColor"
    )
    val animatedBorderColor = animateColorAsState(
        if (selected) currentColorSystem.selectedBorder else currentColorSystem.chipBorder,
        label = "PredefinedDateItem:animatedBorderColor"
    )
    val animatedTextColor = animateColorAsState(
        if (selected) currentColorSystem.selectedText else currentColorSystem.secondaryText,
        label = "PredefinedDateItem:animatedTextColor"
    )
    // Chips use chipCornerRadius, unlike the date fields, which use inputCornerRadius.
    ClickableItem(
        modifier = modifier,
        backgroundColor = animatedBackgroundColor.value,
        border = BorderStroke(currentProDimensions.borderWidth, animatedBorderColor.value),
        shape = RoundedCornerShape(currentProDimensions.chipCornerRadius),
        onClick = onSelected
    ) {
        // This when is exhaustive over the sealed PreDefinedDateRange, so any new preset also
        // needs a label string here.
        val range = when (item) {
            PreDefinedDateRange.Last7Days -> R.string.last_seven_days
            PreDefinedDateRange.Last30Days -> R.string.last_thirty_days
            PreDefinedDateRange.Last60Days -> R.string.last_sixty_days
            PreDefinedDateRange.Last90Days -> R.string.last_ninety_days
        }
        stringResourceText(
            text = range,
            style = currentTypography.label,
            color = animatedTextColor.value,
        )
    }
}
