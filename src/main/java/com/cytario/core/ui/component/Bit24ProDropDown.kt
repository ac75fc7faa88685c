/*
 * Wraps DropDownItem in a fixed layout direction and forwards its arguments under DropDownItem's
 * own parameter names. The direction defaults to LayoutDirection.Ltr rather than the device's
 * locale direction. Two arguments change role on the way: selectedIndex becomes the icon, and
 * maxVisibleItems, a string resource id, is resolved into the content description.
 */
package com.cytario.core.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun Bit24ProDropDown(
    modifier: Modifier = Modifier,
    label: String,
    textStyle: TextStyle = currentTypography.dropDownText,
    textAlign: TextAlign? = null,
    menuOffset: Dp = currentProDimensions.dropDownMenuOffset,
    expanded: Boolean = false,
    enabled: Boolean = false,
    state: ViewState = ViewState.Content,
    selectedIndex: Int = R.drawable.ic_drop_down,
    color: Color = Bit24Theme.currentColorSystem.dropDownColor,
    itemContent: @Composable (index: Int) -> Unit = {},
    initialSelection: Int? = null,
    maxVisibleItems: Int = R.string.all,
    infoType: InfoType? = null,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    onClick: () -> Unit

) {
    // Everything composed inside DropDownItem resolves start and end against this direction, not
    // just the label.
    CompositionLocalProvider(
        LocalLayoutDirection provides layoutDirection,
    ) {
        // stringResource runs during composition, so maxVisibleItems must be a valid string id; by
        // default that is R.string.all.
        DropDownItem(
            state = state,
            enabled = enabled,
            infoType = infoType,
            initialSelection = initialSelection,
            modifier = modifier,
            menuOffset = menuOffset,
            onClick = onClick,
            icon = selectedIndex,
            label = label,
            contentDescription = stringResource(maxVisibleItems),
            color = color,
            textStyle = textStyle,
            textAlign = textAlign,
            expanded = expanded,
            itemContent = itemContent
        )
    }
}
