/*
 * Compose two-option segmented switchers, one showing icons and one showing text labels. A rounded
 * container records its own pixel width in state, and a half-width indicator box is placed inside
 * it by an animated horizontal bias: -1 for Left, 1 for Right. A Row of two equal-weight clickable
 * items sits on top and reports Left or Right through onSideClicked. The switcher never changes
 * side itself, so the indicator moves only when the caller passes a new side back in.
 * DefaultTextSwitcher fixes the two string resources and delegates to StyledTextSwitcher.
 */
package com.cytario.core.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.rememberAlignmentAnimation
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * Icon variant. Unlike StyledTextSwitcher, it adds no fillMaxWidth, so the caller's modifier
 * decides its width; modifier, padding and backgroundColor have no defaults and must be passed.
 */
@Composable
fun TextSwitcher(
    modifier: Modifier,
    side: TextSwitcherSide,
    height: Dp = currentProDimensions().iconSwitcherHeight,
    padding: Dp,
    activeColor: Color = Bit24Theme.currentColorSystem().switcherActiveIconColor,
    inactiveColor: Color = Bit24Theme.currentColorSystem().switcherInactiveIconColor,
    backgroundColor: Color,
    onSideClicked: (TextSwitcherSide) -> Unit
) {
    // The density converts the measured pixel width to Dp for the indicator; for example, 400 px
    // at density 2 becomes 200 dp, and the indicator is 100 dp wide.
    val density = LocalDensity.current
    // Width in pixels. It is 0 on the first composition, so the indicator has zero width until
    // onSizeChanged stores a size and triggers recomposition.
    var width by remember { mutableIntStateOf(0) }
    // The animated value is used as the horizontal bias of the indicator's BiasAlignment, so the
    // indicator sits at the start for Left and at the end for Right.
    val alignment by rememberAlignmentAnimation(
        targetBias = if (side == TextSwitcherSide.Left) -1f else 1f
    )

    // The rectangular background is drawn after the rounded clip, so its corners are still
    // rounded; onSizeChanged reports the size this modifier chain gives the container.
    Box(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(currentProDimensions().switcherCornerRadius))
            .background(color = backgroundColor, shape = RectangleShape)
            .onSizeChanged { width = it.width },
        contentAlignment = Alignment.TopStart
    ) {
        // Sliding indicator covering half of the measured width
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxHeight()
                .width(with(density) { width.toDp() } / 2)
                .clip(RoundedCornerShape(currentProDimensions().switcherCornerRadius))
                .background(
                    color = Bit24Theme.currentColorSystem().switcherIndicatorColor,
                    shape = RectangleShape
                )
                .align(BiasAlignment(alignment, 0f))
        )

        // The Row is declared after the indicator, so it draws on top of it; equal weights give
        // both items the same width.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // remember keyed on onSideClicked keeps the same click lambda across recompositions
            // and builds a new one only when the callback changes.
            ClickableItem(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("textSwitcher:leftButton"),
                onClick = remember(onSideClicked) {
                    { onSideClicked(TextSwitcherSide.Left) }
                },
                contentAlignment = Alignment.Center
            ) {
                // Kind 0 draws the left icon, active while side is Left; the right item's icon is
                // active while side is Right.
                SideIconContent(
                    iconRes = 0,
                    textSwitchSide = side,
                    activeColor = activeColor,
                    inActiveColor = inactiveColor
                )
            }

            ClickableItem(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("textSwitcher:rightButton"),
                onClick = remember(onSideClicked) {
                    { onSideClicked(TextSwitcherSide.Right) }
                },
                contentAlignment = Alignment.Center
            ) {
                // Kind 1 draws the right icon.
                SideIconContent(
                    iconRes = 1,
                    textSwitchSide = side,
                    activeColor = activeColor,
                    inActiveColor = inactiveColor
                )
            }
        }
    }
}

/**
 * Text variant. It always fills the available width, and every styling parameter has a theme
 * default, so only side, the two string resources and onSideClicked are required.
 */
@Composable
fun StyledTextSwitcher(
    modifier: Modifier = Modifier,
    side: TextSwitcherSide,
    @StringRes leftText: Int,
    @StringRes rightText: Int,
    style: TextStyle = currentTypography().switcherTextStyle,
    height: Dp = currentProDimensions().textSwitcherHeight,
    padding: Dp = currentProDimensions().switcherPadding,
    activeColor: Color = Bit24Theme.currentColorSystem().switcherActiveTextColor,
    inactiveColor: Color = Bit24Theme.currentColorSystem().switcherInactiveTextColor,
    backgroundColor: Color = Bit24Theme.currentColorSystem().switcherBackgroundColor,
    onSideClicked: (TextSwitcherSide) -> Unit
) {
    val density = LocalDensity.current
    // Same pixel-width state as in TextSwitcher, starting at 0 until the first size callback.
    var width: Int by remember { mutableIntStateOf(0) }
    val alignment by rememberAlignmentAnimation(
        targetBias = if (side == TextSwitcherSide.Left) -1f else 1f
    )

    // Padding on the indicator is applied outside its half-width size, so the painted indicator is
    // inset by padding from the container edges at both bias ends.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(currentProDimensions().switcherCornerRadius))
            .background(color = backgroundColor, shape = RectangleShape)
            .onSizeChanged { width = it.width },
        contentAlignment = Alignment.TopStart
    ) {
        // Sliding indicator covering half of the measured width
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxHeight()
                .width(with(density) { width.toDp() } / 2)
                .clip(RoundedCornerShape(currentProDimensions().switcherCornerRadius))
                .background(
                    color = Bit24Theme.currentColorSystem().switcherIndicatorColor,
                    shape = RectangleShape
                )
                .align(BiasAlignment(alignment, 0f))
        )

        // Each item holds one label; the indicator slides beneath whichever item matches side.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ClickableItem(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("textSwitcher:leftButton"),
                onClick = remember(onSideClicked) { { onSideClicked(TextSwitcherSide.Left) } },
                contentAlignment = Alignment.Center
            ) {
                // componentType Left marks this label as the left one, so it takes activeColor
                // only while side is Left.
                TextSwitcherItemContent(
                    text = leftText,
                    style = style,
                    currentType = side,
                    componentType = TextSwitcherSide.Left,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor
                )
            }

            ClickableItem(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("textSwitcher:rightButton"),
                onClick = remember(onSideClicked) { { onSideClicked(TextSwitcherSide.Right) } },
                contentAlignment = Alignment.Center
            ) {
                // componentType Right makes this label active only while side is Right.
                TextSwitcherItemContent(
                    text = rightText,
                    style = style,
                    currentType = side,
                    componentType = TextSwitcherSide.Right,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor
                )
            }
        }
    }
}

/**
 * Fixed-label wrapper. inactiveColor and backgroundColor have no defaults here, although
 * StyledTextSwitcher supplies defaults for both.
 */
@Composable
fun DefaultTextSwitcher(
    modifier: Modifier = Modifier,
    side: TextSwitcherSide,
    onSideClicked: (TextSwitcherSide) -> Unit,
    style: TextStyle = currentTypography().switcherTextStyle,
    height: Dp = currentProDimensions().textSwitcherHeight,
    padding: Dp = currentProDimensions().switcherPadding,
    activeColor: Color = Bit24Theme.currentColorSystem().switcherActiveTextColor,
    inactiveColor: Color,
    backgroundColor: Color
) {
    // The remembered lambda forwards the clicked side unchanged and is rebuilt only when
    // onSideClicked changes.
    StyledTextSwitcher(
        modifier = modifier,
        side = side,
        leftText = R.string.of_my_possessions,
        rightText = R.string.buy_from_the_market,
        style = style,
        height = height,
        padding = padding,
        activeColor = activeColor,
        inactiveColor = inactiveColor,
        backgroundColor = backgroundColor,
        onSideClicked = remember(onSideClicked) { { onSideClicked(it) } }
    )
}

/**
 * A switcher label in activeColor when its side is the current one, inactiveColor otherwise.
 */
@Composable
private fun TextSwitcherItemContent(
    @StringRes text: Int,
    style: TextStyle,
    currentType: TextSwitcherSide,
    componentType: TextSwitcherSide,
    activeColor: Color,
    inactiveColor: Color
) {
    // Compares the current side with this item's side; for example, with side Right, the Left
    // label gets inactiveColor and the Right label gets activeColor.
    Bit24ProText(
        text = text,
        style = style,
        color = if (currentType == componentType) activeColor else inactiveColor
    )
}
