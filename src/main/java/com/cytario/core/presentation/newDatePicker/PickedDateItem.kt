/*
 * Draws one end of a date range as a clickable field showing the chosen date, next to a caption
 * that names that end. The field is highlighted when the end currently being picked, type, equals
 * this item's pickType. Background, border and text colours then animate between the selected and
 * plain theme colours. A click is passed straight to onClick, so the caller decides what picking
 * means.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun PickedDateItem(
    modifier: Modifier,
    pickType: PickType,
    type: PickType?,
    selectedDate: String,
    onClick: () -> Unit,
) {
    // Keyed on type, so the flag is rebuilt whenever the picked end changes. For example, type
    // Start with pickType Start gives true, while a null type gives false.
    val enableStyle = remember(type) { mutableStateOf(type == pickType) }
    val animatedBgColor = animateColorAsState(
        if (enableStyle.value) currentColorSystem.selectedBackground else currentColorSystem.inputBackground,
        label = "PickedDateItem:animatedBgColor"
    )
    // When not highlighted the border is transparent rather than absent, so the stroke keeps the
    // same width and the field does not shift when selection toggles.
    val animatedBorderColor = animateColorAsState(
        if (enableStyle.value) currentColorSystem.selectedBorder else Color.Transparent,
        label = "PickedDateItem:animatedBorderColor"
    )
    val animatedTextColor = animateColorAsState(
        if (enableStyle.value) currentColorSystem.selectedText else currentColorSystem.primaryText,
        label = "PickedDateItem:animatedBorderColor"
    )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the field take all the row width left after the caption and spacing.
        ClickableItem(
            modifier = Modifier.weight(1f),
            border = BorderStroke(currentProDimensions.borderWidth, animatedBorderColor.value),
            backgroundColor = animatedBgColor.value,
            shape = RoundedCornerShape(currentProDimensions.inputCornerRadius),
            onClick = onClick
        ) {
            plainText(
                text = selectedDate,
                style = currentTypography.body,
                color = animatedTextColor.value
            )
        }
        // This when is exhaustive over the sealed PickType, so adding a case there requires a
        // caption here.
        val title = when (pickType) {
            PickType.End -> R.string.to
            PickType.Start -> R.string.from
        }
        stringResourceText(text = title, style = currentTypography.label)
    }
}
