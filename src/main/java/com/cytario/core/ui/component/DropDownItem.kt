package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cytario.core.domain.asString
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.defaultSpring
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * One dropdown row: an optional label resource above, a bordered clickable item with animated
 * colors that shows the text (or the caller's item content) and the drop-down icon, and an info
 * line that animates in when an info is set. Clicks are taken only in the Content state.
 */
@Composable
fun DropDownItem(
    state: ViewState,
    enabled: Boolean,
    infoType: InfoType?,
    initialSelection: Int?,
    modifier: Modifier,
    menuOffset: Dp,
    onClick: () -> Unit,
    icon: Int,
    label: String,
    contentDescription: String,
    color: Color,
    textStyle: TextStyle,
    textAlign: TextAlign?,
    expanded: Boolean,
    itemContent: @Composable (index: Int) -> Unit,
) {
    val isContent = state is ViewState.Content
    // Content state gets a transparent background; any other state uses the loading background.
    val backgroundColor by animateColorAsState(
        if (isContent) Color.Transparent else Bit24Theme.colors.loadingBackground,
        defaultSpring,
        "dropDown:AnimatedBackgroundColor",
    )
    // Error and EmptyError take priority over selection, so an errored row keeps the highlight
    // border whether or not it is open.
    val borderColor by animateColorAsState(
        when {
            infoType is InfoType.Error || infoType is InfoType.EmptyError -> Bit24Theme.colors.borderError
            expanded -> Bit24Theme.colors.borderFocused
            else -> Bit24Theme.colors.borderDefault
        },
        defaultSpring,
        "dropDown:AnimatedBorderColor",
    )
    Column(modifier = modifier.fillMaxWidth()) {
        // With no label resource, nothing is drawn above the item, and the label spacing is
        // skipped too.
        initialSelection?.let {
            Bit24ProText(
                modifier = Modifier.align(Alignment.End),
                text = stringResource(it),
                style = currentTypography.label,
                color = Bit24Theme.colors.labelText,
            )
            Spacer(Modifier.height(currentProDimensions.labelSpacing))
        }
        Bit24ProClickableItem(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = menuOffset),
            border = BorderStroke(currentProDimensions.borderWidth, borderColor),
            elevation = 0.dp,
            backgroundColor = backgroundColor,
            shape = RoundedCornerShape(currentProDimensions.cornerRadius),
            isClickable = isContent,
            onClick = onClick,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.fieldPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    if (label.isNotEmpty()) {
                        Bit24ProText(text = label, style = textStyle, color = color, textAlign = textAlign, maxLines = 1)
                    } else {
                        itemContent(0)
                    }
                }
                // The arrow turns over while the menu is open.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .size(currentProDimensions.dropDownIconSize)
                        .rotate(if (expanded) 180f else 0f),
                    tint = color,
                )
            }
        }
        // The info line shows only while an info is set; appearing and disappearing are animated.
        AnimatedVisibility(visible = infoType?.info != null) {
            infoType?.info?.let { info ->
                Bit24ProText(
                    modifier = Modifier.padding(top = currentProDimensions.textSpacing),
                    text = info.asString(),
                    style = currentTypography.caption,
                    color = when (infoType) {
                        is InfoType.Error, is InfoType.EmptyError -> Bit24Theme.colors.textError
                        is InfoType.Success -> Bit24Theme.colors.textSuccess
                        else -> Bit24Theme.colors.textSecondary
                    },
                )
            }
        }
    }
}
