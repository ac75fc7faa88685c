/*
 * Renders a numeric input field for spot trading that forwards only plain decimal text and draws
 * it with optional thousand separators, a label, a hint and a suffix. The caller owns the text: it
 * passes value in and receives accepted edits through onValueChanged, so any edit the regex
 * rejects is simply never shown. Focus, the enabled flag, viewState and the error info drive
 * animated border and background colors. When fieldInfoType is set, an expandable popup at the
 * field's end shows its message, and TakerFieldContent lays out the visible row inside
 * BasicTextField's decoration box.
 */
package com.cytario.spot_trade.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.window.PopupProperties

import com.cytario.core.ui.component.CustomPopup
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.PopupState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.defaultSpring
import com.cytario.util.common.ThousandSeparatorTransformation

/**
 * Custom trading text field component for the SpotTrade module
 * Supports error states, validation, and input formatting
 */
@Composable
fun SpotTradeTextField(
    modifier: Modifier,
    value: String,
    maxLength: Int? = null,
    showPlaceholder: Boolean,
    enabled: Boolean = true,
    viewState: ViewState,
    label: String = "",
    hint: String = "",
    useThousandSeparator: Boolean = true,
    fieldInfoType: ProFieldInfoType? = null,
    info: InfoType? = null,
    onValueChanged: (String) -> Unit,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    suffix: String = ""
) {
    // Kept across recompositions so the same transformation instance is reused by the text field
    // and passed to the decoration row.
    val thousandSeparator = remember {
        ThousandSeparatorTransformation()
    }
    // Shared by the popup's clickable, and also handed to TakerFieldContent.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Accepts digits with at most one dot anywhere: "12.5", ".5", "12." and "" match, while
    // "1.2.3", "-1" and "1,000" do not. Matching "" lets the user clear the field.
    val regex = remember {
        Regex("^\\d*\\.?\\d*$")
    }
    // Written by the focus callback below and read when picking the border color.
    val isFocused = remember {
        mutableStateOf(value = false)
    }
    // Keyed on viewState and enabled, so it is rebuilt whenever either changes; it is false if
    // either viewState is Disabled or enabled is false.
    val isEnabled = remember(viewState, enabled) {
        mutableStateOf(viewState !is ViewState.Disabled && enabled)
    }

    // Only ViewState.Content gets the active background; every other state animates to the
    // inactive one.
    val animatedBackgroundColor = animateColorAsState(
        targetValue = if (viewState is ViewState.Content) Bit24Theme.currentColorSystem.fieldBackground else Bit24Theme.currentColorSystem.fieldBackgroundInactive,
        animationSpec = defaultSpring,
        label = "textFieldAnimatedBackgroundColor"
    )

    // Priority runs error, then disabled, then focused, then unfocused, so an error border shows
    // even while the field is focused or disabled. This branch checks only enabled, not viewState.
    val animatedBorderColor = animateColorAsState(
        targetValue = if (fieldInfoType is ProFieldInfoType.Error || fieldInfoType is ProFieldInfoType.ErrorWithDynamicMessage || info is InfoType.Error) {
            Bit24Theme.currentColorSystem.errorBorder
        } else if (!enabled) {
            Color.LightGray
        } else if (isFocused.value) {
            Bit24Theme.currentColorSystem.focusedBorder
        } else {
            Bit24Theme.currentColorSystem.unfocusedBorder
        },
        label = "animatedBorderColor"
    )

    // Created once per composition; it is marked visible and anchored to the end edge up front, so
    // only isExpanded changes afterwards.
    val popupState = remember {
        PopupState().apply {
            isVisible.value = true
            alignment.value = Alignment.CenterEnd
        }
    }

    // Re-runs whenever fieldInfoType changes, expanding the popup when info arrives and collapsing
    // it when info is cleared.
    LaunchedEffect(fieldInfoType) {
        popupState.isExpanded.value = fieldInfoType != null
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        maxLength?.let {
            stringResourceText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = currentProDimensions.labelBottomPadding),
                textResId = it,
                textStyle = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
                maxLines = 1
            )
        }

        // Stacks the popup over the field, both aligned to the end edge.
        Box(
            contentAlignment = Alignment.CenterEnd
        ) {
            // The popup leaves the composition entirely while there is no field info, in addition
            // to being collapsed by the effect above.
            if (fieldInfoType != null) {
                // Dismiss requests are ignored; tapping the popup toggles isExpanded, and no
                // ripple is drawn because indication is null.
                CustomPopup(
                    popupState = popupState,
                    properties = PopupProperties(),
                    onDismissRequest = {},
                    modifier = Modifier
                        .background(Bit24Theme.currentColorSystem.fieldBackground, shape = RectangleShape)
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = interactionSource,
                            onClick = {
                                popupState.isExpanded.value = !popupState.isExpanded.value
                            },
                            indication = null
                        ),
                ) {
                    stringResourceText(textResId = fieldInfoType.messageResId, color = Bit24Theme.currentColorSystem.errorBorder)
                }
            }

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Remembered per onFocusChanged so the modifier receives a stable lambda. The
                // internal focus flag is always updated before the caller's callback, if any, is
                // invoked.
                val onFocusChangedModifier = remember(onFocusChanged) {
                    { focusState: FocusState ->
                        isFocused.value = focusState.isFocused
                        if (onFocusChanged != null) onFocusChanged(focusState)
                    }
                }
                // Input that fails the regex is dropped rather than trimmed. Because value is
                // controlled by the caller, typing "a" after "12" leaves "12" on screen.
                val valueChange = remember(regex, onValueChanged) {
                    { newValue: String ->
                        // Only plain decimal input is forwarded
                        if (regex.matches(newValue)) {
                            onValueChanged(newValue)
                        }
                    }
                }

                // Clip comes first, so the rectangular background is cut to the rounded corners.
                // The border is declared before the background, so it is drawn on top of it.
                val textFieldModifier = Modifier
                    .height(currentProDimensions.textFieldHeight)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(currentProDimensions.textFieldCornerRadius))
                    .border(
                        width = currentProDimensions.borderWidth,
                        color = animatedBorderColor.value,
                        shape = RoundedCornerShape(currentProDimensions.textFieldCornerRadius)
                    )
                    .background(animatedBackgroundColor.value, shape = RectangleShape)
                    .onFocusChanged(onFocusChangedModifier)

                // Only the displayed text is formatted; the value sent to onValueChanged stays
                // raw, such as "1000" rather than a separated form.
                val visualTransformation = if (useThousandSeparator) {
                    thousandSeparator
                } else {
                    VisualTransformation.None
                }

                // The decimal keyboard is a hint only; the regex in valueChange decides what is
                // actually accepted.
                BasicTextField(
                    value = value,
                    onValueChange = valueChange,
                    modifier = textFieldModifier,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal
                    ),
                    enabled = isEnabled.value,
                    visualTransformation = visualTransformation,
                    singleLine = true,
                    cursorBrush = SolidColor(value = Bit24Theme.currentColorSystem.cursor),
                    textStyle = currentTypography.body.copy(
                        color = Bit24Theme.currentColorSystem.textPrimary,
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Ltr
                    ),
                    decorationBox = { innerTextField ->
                        TakerFieldContent(
                            showPlaceholder = showPlaceholder,
                            value = value,
                            thousandSeparator = thousandSeparator,
                            interactionSource = interactionSource,
                            isEnabled = isEnabled,
                            hint = hint,
                            suffix = suffix,
                            label = label,
                            innerTextField = innerTextField,
                        )
                    }
                )

                // Animates the slot in when supportingText is supplied. When it becomes null, the
                // invoke call renders nothing.
                AnimatedVisibility(
                    visible = supportingText != null
                ) {
                    supportingText?.invoke()
                }
            }
        }
    }
}

/**
 * The field's decoration: the label at the start, the typed text (or the hint while it is empty and
 * [showPlaceholder] is set) and the coin suffix at the end.
 */
@Composable
private fun TakerFieldContent(
    showPlaceholder: Boolean,
    value: String,
    thousandSeparator: ThousandSeparatorTransformation,
    interactionSource: MutableInteractionSource,
    isEnabled: MutableState<Boolean>,
    hint: String,
    suffix: String,
    label: String,
    innerTextField: @Composable () -> Unit,
) {
    val colors = Bit24Theme.currentColorSystem
    // Row order is label, then a flexible middle box, then the suffix; the middle box takes all
    // remaining width through weight(1f).
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty label is skipped, so no space is reserved for it.
        if (label.isNotEmpty()) plainText(text = label, color = colors.textSecondary)
        Box(modifier = Modifier.weight(1f).padding(horizontal = currentProDimensions.paddingSmall)) {
            // The hint is drawn first in the same Box, so the inner text field, including the
            // cursor, sits on top of it. The hint disappears as soon as value has any character.
            if (value.isEmpty() && showPlaceholder) plainText(text = hint, color = colors.hintText)
            innerTextField()
        }
        // The suffix uses a dimmer color while the field is disabled, read from the shared
        // isEnabled state.
        if (suffix.isNotEmpty()) plainText(text = suffix, color = if (isEnabled.value) colors.textPrimary else colors.textSecondary)
    }
}
