/*
 * Draws a horizontal tab bar from a list of items and marks the one whose id equals the current
 * route. BottomBar lays each item out through BottomBarItemView. Each item takes an equal width,
 * swaps its icon and colours when selected, and animates a short line on its top edge. A click
 * hands the whole item back to the caller, and the selection only changes when the caller passes a
 * new selectedRoute.
 */
package com.cytario.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    selectedRoute: String,
    itemList: List<BottomBarItem>,
    onItemClick: (BottomBarItem) -> Unit
) {
    Surface(
        modifier = modifier,
        color = Bit24Theme.colors.bottomBarBackground
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Items are drawn in list order; an empty list leaves an empty Surface.
            itemList.forEach {
                BottomBarItemView(
                    modifier = Modifier,
                    onClick = { onItemClick(it) },
                    selectedIcon = it.selectedIcon,
                    unselectedIcon = it.unselectedIcon,
                    textId = it.textId,
                    selected = it.id == selectedRoute,
                    showBadge = false
                )
            }
        }
    }
}

@Composable
fun RowScope.BottomBarItemView(
    @DrawableRes selectedIcon: Int,
    @DrawableRes unselectedIcon: Int,
    @StringRes textId: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    showBadge: Boolean,
    showLabel: Boolean = true
) {
    // Animates over 200 ms from 0 up to the theme's line length on selection and back to 0 on
    // deselection; the value is read only inside drawBehind, so each frame redraws without
    // recomposing.
    val lineLength by animateDpAsState(
        targetValue = if (selected) currentProDimensions().bottomBarLineLength else 0.dp,
        animationSpec = tween(durationMillis = 200),
        label = "bottomBar:selectedItemLineLength"
    )
    val lineThickness = currentProDimensions().bottomBarLineThickness
    // weight(1f) gives every item an equal share of the row width, and selectable with Role.Tab
    // reports the selected state to accessibility and sends taps to onClick.
    Box(
        modifier = modifier
            .height(currentProDimensions().bottomBarItemHeight)
            .selectable(
                selected = selected,
                role = Role.Tab,
                onClick = onClick
            )
            .weight(1f)
            .drawBehind {
                // indicator line centred on the top edge, growing with the animated length
                val lineLengthPx = lineLength.toPx()
                // Example: a width of 100 px and a line of 40 px give start x 30 and end x 70,
                // while at length 0 both points sit at 50. The stroke is centred on y = 0, so half
                // its thickness lies above the box.
                drawLine(
                    color = Color.Black,
                    start = Offset((size.width - lineLengthPx) / 2f, 0f),
                    end = Offset((size.width + lineLengthPx) / 2f, 0f),
                    strokeWidth = lineThickness.toPx()
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopCenter
            ) {
                // Both the drawable and its tint switch on selected, and every item uses the same
                // generic content description.
                Icon(
                    modifier = Modifier,
                    painter = painterResource(if (selected) selectedIcon else unselectedIcon),
                    contentDescription = stringResource(R.string.icon),
                    tint = if (selected) Bit24Theme.colors.bottomBarSelectedIcon else Bit24Theme.colors.bottomBarUnselectedIcon
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Label colour follows selected the same way as the icon tint.
            Text(
                text = stringResource(textId),
                color = if (selected) Bit24Theme.colors.bottomBarSelectedText else Bit24Theme.colors.bottomBarUnselectedText,
                style = currentTypography().bottomBarLabel
            )
        }
    }
}
