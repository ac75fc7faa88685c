/*
 * Two helpers for a text field's animated trailing area, callable only inside an
 * AnimatedVisibility content block because both extend AnimatedVisibilityScope. FieldMessageText
 * shows a one-line, ellipsized message resolved from a string resource. ClearFieldButton shows a
 * transparent close icon that clears the field by sending an empty string to onValueChange.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.CurveType
import ir.myter.bit24.R

@Composable
fun AnimatedVisibilityScope.FieldMessageText(
    messageRes: Int?,
    messageArgs: Array<String>?,
    properties: TextFieldProperties
) {
    // Nothing is emitted when messageRes is null, so passing null hides the message without any
    // extra condition at the call site.
    if (messageRes != null) {
        // Null and empty args both take the plain lookup. With args such as ["5"], the values are
        // spread into the resource's format placeholders.
        val text = if (!messageArgs.isNullOrEmpty()) {
            stringResource(messageRes, *messageArgs)
        } else {
            stringResource(messageRes)
        }
        Bit24ProText(
            text = text,
            textStyle = properties.infoTextStyle,
            textColor = properties.infoTextColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun AnimatedVisibilityScope.ClearFieldButton(
    state: ViewState,
    properties: TextFieldProperties,
    onValueChange: (String) -> Unit
) {
    // The button passes on only the Disabled state; any other state becomes Content, so the button
    // stays clickable. The remembered click lambda is rebuilt only when onValueChange changes.
    Bit24ProNewIconButton(
        type = IconButtonType.Icon(),
        shape = CurveType.Full,
        size = IconButtonSize.Custom(currentProDimensions().iconButtonWidth, currentProDimensions().iconPadding, properties.iconSize),
        icon = R.drawable.close_icon_new,
        backgroundColor = Color.Transparent,
        iconColor = Bit24Theme.currentColorSystem.iconTint,
        viewState = if (state is ViewState.Disabled) ViewState.Disabled else ViewState.Content,
        onClick = remember(onValueChange) { { onValueChange("") } }
    )
}
