/*
 * Builds a decimal-input row: a text field that accepts only text matching a pattern and shows a
 * trailing label, next to a bordered pair of minus and plus buttons. PrefixedNumericEditText sets
 * the layout direction and owns a PopupState whose expanded flag follows whether fieldInfo is
 * non-null. It then passes everything to PrefixedNumericTextFieldContent, which sends accepted
 * text to onValueChanged and gives DeltaRow the onAction callback (false for minus, true for
 * plus). The text is never changed here, so callers must pass the new text back through value
 * before it shows.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * Draws a fully rounded minus or plus icon button at the large size. Dimmed only lowers the alpha
 * to 0.4; clicks still reach onActionClicked.
 */
@Composable
fun DeltaIconButton(
    modifier: Modifier = Modifier,
    isPlus: Boolean,
    dimmed: Boolean = false,
    viewState: ViewState,
    onActionClicked: () -> Unit
) {

    Bit24ProNewIconButton(
        modifier = modifier
            .then(
                if (dimmed) Modifier.alpha(.4f) else Modifier
            ),
        type = IconButtonType.Icon(),
        icon = if (isPlus) R.drawable.ic_plus else R.drawable.ic_minez,
        size = IconButtonSize.Custom(
            cSize = currentProDimensions().sizeLarge,
            cIconSize = currentProDimensions().iconSize,
            cContentPadding = currentProDimensions().sizeLarge
        ),
        curve = CurveType.Full,
        color = Bit24Theme.currentColorSystem().iconButtonColor,
        viewState = viewState,
        onClick = onActionClicked
    )
}

/**
 * Lays out minus, a thin divider, then plus inside a rounded, bordered box. Clip and border come
 * before padding, so the border sits on the outer edge and the padding insets the buttons inside
 * it.
 */
@Composable
fun DeltaRow(
    modifier: Modifier = Modifier,
    viewState: ViewState,
    showBorder: Boolean,
    onDeltaAction: (isPlus: Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .then(
                Modifier
                    .clip(RoundedCornerShape(currentProDimensions().spacingSmall))
                    .border(
                        width = currentProDimensions().borderWidth,
                        color = Bit24Theme.currentColorSystem().borderColor,
                        shape = RoundedCornerShape(currentProDimensions().spacingSmall)
                    )
            )
            .then(
                Modifier.padding(currentProDimensions().spacingSmall)
            ),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DeltaIconButton(
            viewState = viewState,
            isPlus = false,
            dimmed = showBorder,
            onActionClicked = {
                onDeltaAction(false)
            }
        )
        // A vertical divider, one border-width wide and sizeSmall tall, between the two buttons.
        Spacer(
            modifier = Modifier
                .height(currentProDimensions().sizeSmall)
                .width(currentProDimensions().borderWidth)
                .background(Bit24Theme.currentColorSystem().dividerColor)
        )
        DeltaIconButton(
            viewState = viewState,
            isPlus = true,
            dimmed = false,
            onActionClicked = {
                onDeltaAction(true)
            }
        )
    }
}

/**
 * With the defaults the label is the percent symbol, the hint and placeholder are both the delta
 * string, input is unmasked, and the layout is left-to-right whatever the surrounding direction.
 */
@Composable
fun PrefixedNumericEditText(
    modifier: Modifier,
    value: String,
    enabled: Boolean,
    state: ViewState,
    label: String = stringResource(id = R.string.percentSymbol),
    pattern: Regex = remember { Regex("^\\d*\\.?\\d*$") },
    masked: Boolean = false,
    hint: String = stringResource(id = R.string.delta),
    fieldInfo: ProFieldInfoType?,
    onValueChanged: (String) -> Unit,
    placeholder: String = stringResource(id = R.string.delta),
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    onAction: (Boolean) -> Unit,
) {
    // Providing LocalLayoutDirection here applies the chosen direction to both the field and the
    // delta row, so the label side and the button order follow it.
    CompositionLocalProvider(
        LocalLayoutDirection provides layoutDirection
    ) {
        // Remembered, so the expanded flag survives recomposition and resets only when this
        // composable leaves the composition.
        val popupState = remember { PopupState() }
        // The info popup is shown whenever there is field info to display
        LaunchedEffect(fieldInfo) {
            // Keyed on fieldInfo, so the flag is set again each time the info changes, including a
            // change back to null.
            popupState.isExpanded.value = fieldInfo != null
        }
        PrefixedNumericTextFieldContent(
            modifier = modifier,
            value = value,
            enabled,
            label = label,
            placeholder = placeholder,
            onTextChange = onValueChanged,
            pattern = pattern,
            masked = masked,
            state = state,
            supportingText = hint,
            fieldInfo = fieldInfo,
            popupState = popupState,
            onAction = onAction
        )
    }
}

/**
 * The numeric field with the label shown as its trailing prefix, above the delta buttons. Input
 * that does not match pattern is dropped; the field info shows while the popup is expanded.
 */
@Composable
private fun PrefixedNumericTextFieldContent(
    modifier: Modifier,
    value: String,
    enabled: Boolean,
    label: String,
    placeholder: String,
    onTextChange: (String) -> Unit,
    pattern: Regex,
    masked: Boolean,
    state: ViewState,
    supportingText: String,
    fieldInfo: ProFieldInfoType?,
    popupState: PopupState,
    onAction: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProNewTextField(
            modifier = Modifier.weight(1f),
            text = value,
            label = supportingText.ifEmpty { placeholder },
            enabled = enabled,
            viewState = state,
            keyboardType = KeyboardType.Decimal,
            visualTransformation = if (masked) PasswordVisualTransformation() else VisualTransformation.None,
            popupInfoType = if (popupState.isExpanded.value) fieldInfo else null,
            trailingContent = { Bit24ProText(text = label) },
            onValueChanged = { if (pattern.matches(it)) onTextChange(it) }
        )
        DeltaRow(viewState = state, showBorder = false, onDeltaAction = onAction)
    }
}
