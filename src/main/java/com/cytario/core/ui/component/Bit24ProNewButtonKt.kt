package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentProTypography

/**
 * Thin wrapper that renames leadingIconRes, trailingIconRes and padding to ButtonContent's
 * leadingIcon, trailingIcon and customPadding. Theme-based defaults are read at call time, so they
 * follow the active Bit24Theme.
 */
@Composable
fun ProNewButton(
    modifier: Modifier = Modifier,
    curveType: CurveType = CurveType.Normal,
    size: ButtonSize = ButtonSize.Medium,
    buttonType: ButtonType = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonFill),
    leadingIconRes: Int? = null,
    trailingIconRes: Int? = null,
    label: (@Composable () -> Unit)? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(currentProDimensions.buttonContentSpacing),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    iconColor: Color = Bit24Theme.currentColorSystem.buttonIcon,
    textResId: Int? = null,
    text: String = "",
    iconSpacing: Dp = currentProDimensions.buttonIconSpacing,
    padding: Dp? = null,
    backgroundColor: Color = Bit24Theme.currentColorSystem.buttonBackground,
    loadingColor: Color = Bit24Theme.currentColorSystem.buttonBackground,
    enabled: Boolean = true,
    animated: Boolean = true,
    viewState: ViewState = ViewState.Content,
    textStyle: TextStyle = currentProTypography.button,
    textColor: Color = Bit24Theme.currentColorSystem.buttonText,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    onClick: () -> Unit,
) {
    // The direction is provided around ButtonContent only, so icon order, arrangement and padding
    // follow layoutDirection without affecting siblings. The default is Ltr rather than the
    // surrounding direction, so an RTL screen still gets LTR buttons unless a caller passes the
    // direction.
    CompositionLocalProvider(
        value = LocalLayoutDirection provides layoutDirection,
    ) {
        // A null padding is passed through unchanged as customPadding, and a null icon resource is
        // passed through as well, so ButtonContent decides how each case is shown.
        ButtonContent(
            modifier = modifier,
            viewState = viewState,
            curveType = curveType,
            size = size,
            buttonType = buttonType,
            textColor = textColor,
            iconColor = iconColor,
            backgroundColor = backgroundColor,
            customPadding = padding,
            horizontalArrangement = horizontalArrangement,
            trailingIcon = trailingIconRes,
            loadingColor = loadingColor,
            textResId = textResId,
            textStyle = textStyle,
            iconSpacing = iconSpacing,
            onClick = onClick,
            enabled = enabled,
            animated = animated,
            verticalAlignment = verticalAlignment,
            leadingIcon = leadingIconRes,
            label = label,
            text = text,
        )
    }
}
