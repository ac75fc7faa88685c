/*
 * Declares the kit's main button as two composable overloads: one takes a plain string or optional
 * string resource, the other requires a string resource. The resource overload resolves its own
 * parameter aliases and forwards only the final value of each chain to the string overload. The
 * string overload fixes the layout direction, turns the enabled flag and optional padding into
 * view state and padding flags, and hands everything to ButtonContent. Theme colors, typography
 * and spacing defaults are read during composition from Bit24Theme and the current dimensions.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * The kit's button: text (or a string resource) with optional leading and trailing icons, drawn
 * by ButtonContent in the given type, size and curve. Theme-based defaults are read at call
 * time, so they follow the active Bit24Theme. Callers also name the type buttonType, the size
 * buttonSize, the state state, the text color contentColor or color, the icon leadingIconRes, icon
 * or iconRes, and the click onButtonClick or action; the later names win when given.
 */
@Composable
fun Bit24ProNewButton(
    modifier: Modifier = Modifier,
    text: String = "",
    type: ButtonType = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonFill),
    buttonType: ButtonType = type,
    size: ButtonSize = ButtonSize.Medium,
    buttonSize: ButtonSize = size,
    curveType: CurveType = CurveType.Normal,
    @StringRes textRes: Int? = null,
    @StringRes textId: Int? = textRes,
    @StringRes textResId: Int? = textId,
    title: String = text,
    buttonText: String = title,
    textStyle: TextStyle = currentTypography.button,
    textColor: Color = Bit24Theme.currentColorSystem.buttonText,
    contentColor: Color = textColor,
    color: Color = contentColor,
    viewState: ViewState = ViewState.Content,
    state: ViewState = viewState,
    enabled: Boolean = true,
    leadingIconRes: Int? = null,
    icon: Int? = leadingIconRes,
    iconRes: Int? = icon,
    trailingIconRes: Int? = null,
    iconColor: Color = Bit24Theme.currentColorSystem.buttonIcon,
    iconTint: Color = iconColor,
    loadingColor: Color = Bit24Theme.currentColorSystem.buttonBackground,
    backgroundColor: Color = Bit24Theme.currentColorSystem.buttonBackground,
    horizontalPadding: Dp = 0.dp,
    label: (@Composable () -> Unit)? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(currentProDimensions.buttonContentSpacing),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    padding: Dp? = null,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    onButtonClick: () -> Unit = {},
    action: () -> Unit = onButtonClick,
    onClick: () -> Unit = action,
) {
    // Every composable under this provider sees the given layout direction, which defaults to Ltr,
    // so the button lays out left to right even in a right-to-left screen unless the caller passes
    // a direction. Passing enabled = false replaces any state with ViewState.Disabled, so Loading
    // plus disabled yields Disabled. horizontalPadding goes in as its raw dp number, so 12.dp
    // arrives as 12f. A non-null padding sets both the start and end flags together, so one value
    // applies to both sides.
    CompositionLocalProvider(
        value = LocalLayoutDirection provides layoutDirection,
    ) {
        // A null padding keeps the size's own padding, and a null icon resource draws no icon.
        ButtonContent(
            viewState = if (enabled) state else ViewState.Disabled,
            buttonType = buttonType,
            textColor = color,
            iconColor = iconTint,
            modifier = modifier,
            horizontalPadding = horizontalPadding.value,
            buttonSize = buttonSize,
            curveType = curveType,
            backgroundColor = backgroundColor,
            onClick = onClick,
            hasCustomStartPadding = padding != null,
            customPadding = padding,
            hasCustomEndPadding = padding != null,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            leadingIcon = iconRes,
            trailingIcon = trailingIconRes,
            extraContent = label,
            loadingColor = loadingColor,
            textResId = textResId,
            text = buttonText,
            textStyle = textStyle,
        )
    }
}

/**
 * [Bit24ProNewButton] whose text is a string resource.
 */
@Composable
fun Bit24ProNewButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    type: ButtonType = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonFill),
    buttonType: ButtonType = type,
    size: ButtonSize = ButtonSize.Medium,
    buttonSize: ButtonSize = size,
    curveType: CurveType = CurveType.Normal,
    textStyle: TextStyle = currentTypography.button,
    textColor: Color = Bit24Theme.currentColorSystem.buttonText,
    contentColor: Color = textColor,
    color: Color = contentColor,
    viewState: ViewState = ViewState.Content,
    state: ViewState = viewState,
    enabled: Boolean = true,
    leadingIconRes: Int? = null,
    icon: Int? = leadingIconRes,
    iconRes: Int? = icon,
    trailingIconRes: Int? = null,
    iconColor: Color = Bit24Theme.currentColorSystem.buttonIcon,
    iconTint: Color = iconColor,
    loadingColor: Color = Bit24Theme.currentColorSystem.buttonBackground,
    backgroundColor: Color = Bit24Theme.currentColorSystem.buttonBackground,
    horizontalPadding: Dp = 0.dp,
    onButtonClick: () -> Unit = {},
    action: () -> Unit = onButtonClick,
    onClick: () -> Unit = action,
) {
    // The resource id goes in as textRes and flows through textId to textResId, while the string
    // chain stays at its empty default, so ButtonContent receives both the id and an empty text.
    // Only the last alias of each chain is forwarded because this overload's own defaults have
    // already folded the earlier names into it. Parameters this overload lacks, such as label,
    // arrangement, alignment, padding and layoutDirection, fall back to the string overload's
    // defaults, so this form always uses Ltr and the size's own padding.
    Bit24ProNewButton(
        modifier = modifier,
        textRes = text,
        buttonType = buttonType,
        buttonSize = buttonSize,
        curveType = curveType,
        textStyle = textStyle,
        color = color,
        state = state,
        enabled = enabled,
        iconRes = iconRes,
        trailingIconRes = trailingIconRes,
        iconTint = iconTint,
        loadingColor = loadingColor,
        backgroundColor = backgroundColor,
        horizontalPadding = horizontalPadding,
        onClick = onClick,
    )
}
