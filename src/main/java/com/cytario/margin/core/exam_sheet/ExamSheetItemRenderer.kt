/*
 * Composable rows and buttons for an exam-sheet list, each drawn from plain flags the caller
 * passes in, with no state of their own. Two flags run through the file. The selected flag masks
 * or reveals values, changes the spacing, or swaps which button is shown. The isDarkTheme or
 * isActive flag picks theme colours and, in some places, adds or hides content. Each function
 * extends a Compose scope, so it can only be called inside a matching BoxScope, RowScope or
 * ColumnScope parent.
 */
package com.cytario.margin.core.exam_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle

import com.cytario.core.domain.model.Network
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.Bit24ProNewRadioButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.RadioButtonSize
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Draws a single large radio button that fills the row through weight(1f). The isActive flag sets
 * both the checked colour and the label colour. The button is always enabled.
 */
@Composable
fun BoxScope.ExamSheetRadioOptionItem(
    selected: Boolean,
    isActive: Boolean,
    title: String,
    onClick: () -> Unit
) {
    Row {
        Bit24ProNewRadioButton(
            size = RadioButtonSize.Large,
            checked = selected,
            enabled = true,
            selectedColor = if (isActive) Bit24Theme.colorSystem.radioActive else Bit24Theme.colorSystem.radioInactive,
            unselectedColor = Bit24Theme.colorSystem.radioUnselected,
            textColor = if (isActive) Bit24Theme.colorSystem.radioActive else Bit24Theme.colorSystem.radioInactive,
            label = title,
            modifier = Modifier.weight(1f),
            onClick = { onClick() }
        )
    }
}

/**
 * Builds one line of text that is locked to left-to-right direction and cut to one line. Example:
 * selected true, isDarkTheme true, newCount "1,200" and newCountPercent "3.5" gives "1,200 IRT
 * (+3.5%)". With selected false the line reads "*** IRT ***".
 */
@Composable
fun RowScope.ExamSheetItemRenderer(
    selected: Boolean,
    isDarkTheme: Boolean,
    newCount: String,
    newCountPercent: String
) {
    val typography = currentTypography
    annotatedText(
        Modifier.weight(1f),
        text = buildAnnotatedString {
            // When not selected, "***" masks the count here and the percent below, but the "IRT"
            // literal still shows.
            append(if (selected) newCount else "***")
            append(" ")
            append("IRT")
            append(" ")
            // The percent span takes the positive colour and a "+" when isDarkTheme is true, and
            // otherwise takes the negative colour with no sign.
            withStyle(
                style = SpanStyle(
                    color = if (isDarkTheme) Bit24Theme.colorSystem.positive else Bit24Theme.colorSystem.negative
                )
            ) {
                append(if (selected) "(${if (isDarkTheme) "+" else ""}$newCountPercent%)" else "***")
            }
        }, style = typography.bodySmall.copy(
            textDirection = TextDirection.Ltr
        ),
        maxLines = 1
    )
}

/**
 * Stacks the layer and the name of the network, centred, between two spacers of the same height.
 */
@Composable
fun BoxScope.ProExamSheetNetworkOptionsItemRenderer(
    modifier: Modifier,
    selected: Boolean,
    isDarkTheme: Boolean,
    network: Network
) {
    Column(modifier.fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally) {
        // The selected flag picks mediumSpacing over regularSpacing, and the bottom spacer repeats
        // the choice, so the text stays centred vertically.
        Spacer(Modifier.height(if (selected) currentProDimensions.mediumSpacing else currentProDimensions.regularSpacing))
        plainText(
            text = network.networkLayer.orPlaceholder("-"),
            style = currentTypography.titleSmall,
            color = if (isDarkTheme) Bit24Theme.colorSystem.textHighlighted else Bit24Theme.colorSystem.textPrimary
        )
        plainText(
            text = network.networkName.orPlaceholder("-"),
            style = currentTypography.caption,
            color = if (isDarkTheme) Bit24Theme.colorSystem.textHighlighted else Bit24Theme.colorSystem.textSecondary
        )
        Spacer(Modifier.height(if (selected) currentProDimensions.mediumSpacing else currentProDimensions.regularSpacing))
    }
}

/**
 * At most one button is rendered.
 */
@Composable
fun ColumnScope.ProNewAndCancelFilterButton(
    selected: Boolean,
    isDarkTheme: Boolean,
    onNewClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Selected state always shows the cancel-filters button, whatever the theme.
    if (selected) {
        Bit24ProNewButton(
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Fill(Bit24Theme.colorSystem.fillSecondary),
            text = R.string.cancelFilters,
            textStyle = currentTypography.buttonMedium,
            onClick = onCancelClick
        )
    } else {
        // When selected is false and isDarkTheme is true, no button is emitted at all.
        if (!isDarkTheme) {
            Bit24ProNewButton(
                buttonSize = ButtonSize.Medium,
                buttonType = ButtonType.Fill(Bit24Theme.colorSystem.fillPrimary),
                trailingIconRes = R.drawable.plus_outline_white,
                contentColor = Bit24Theme.colorSystem.iconOnFill,
                text = R.string.newAddress,
                textStyle = currentTypography.buttonMedium,
                onClick = onNewClick
            )
        }
    }
}
