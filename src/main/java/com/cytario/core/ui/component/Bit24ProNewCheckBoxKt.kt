/*
 * Draws a labelled checkbox row and the rounded indicator box it uses, with size, padding and
 * colors picked per CheckBoxSize and ViewState. ProNewCheckBox places the label, a spacer and
 * CheckBoxIndicator in a row, and gives the same onClick to its own clickable box and to the
 * indicator. The caller owns the checked state and must flip it in onClick. In the indicator, the
 * background and border colors animate toward targets chosen from checked and viewState, and a
 * check icon is drawn only while checked. Both clickables accept taps only when viewState is
 * ViewState.Content.
 */
package com.cytario.core.ui.component

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.myter.bit24.R

import com.cytario.core.ui.component.ext.colorForViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * This composable only reads checked and never changes it. The enabled flag does not gate clicks:
 * it is only passed on to the indicator, where it selects the end padding. Any viewState other
 * than ViewState.Content turns off both clickables.
 */
@SuppressLint("ModifierParameter")
@Composable
fun ProNewCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    @StringRes textResId: Int,
    enabled: Boolean = true,
    indeterminate: Boolean = true,
    spacing: Dp = currentProDimensions().spacingXSmall,
    viewState: ViewState = ViewState.Content,
    checkBoxSize: CheckBoxSize = CheckBoxSize.Medium,
    textStyle: TextStyle = currentTypography().body3,
    textColor: Color = Bit24Theme.currentColorSystem.textSecondary,
    onClick: () -> Unit,
) {

    // The whole row is one clickable area with Role.Button, so tapping the label also fires
    // onClick.
    Box(
        modifier = modifier
            .clickable(
                enabled = viewState is ViewState.Content,
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Bit24ProText(
                textResId = textResId,
                textStyle = textStyle,
                textColor = textColor,
            )
            // Row order puts the label first and the indicator after it, separated by spacing,
            // which defaults to spacingXSmall.
            Spacer(modifier = Modifier.width(width = spacing))
            CheckBoxIndicator(
                checkBoxSize = checkBoxSize,
                checked = checked,
                enabled = enabled,
                indeterminate = indeterminate,
                viewState = viewState,
                onClick = onClick,
            )
        }
    }
}

/**
 * The indicator can be used on its own. It draws a fixed-size rounded box inside a padded,
 * circle-clipped clickable area, so the ripple is a circle around the box.
 */
@SuppressLint("ModifierParameter")
@Composable
fun CheckBoxIndicator(
    modifier: Modifier = Modifier,
    checkBoxSize: CheckBoxSize,
    checked: Boolean,
    enabled: Boolean = true,
    indeterminate: Boolean = true,
    viewState: ViewState,
    onClick: () -> Unit,
) {

    // The source is remembered so the same instance survives recomposition, and it is paired with
    // ripple() in the clickable below.
    val interactionSource = remember { MutableInteractionSource() }
    // When checked, the fill is the brand color resolved through colorForViewState. When
    // unchecked, it is transparent in Content and bgNeutralC in any other state. A change to
    // either input animates instead of jumping.
    val animatedBgColor by animateColorAsState(
        targetValue = if (checked) colorForViewState(viewState, Bit24Theme.currentColorSystem.bgBrandPrimaryA) else {
            if (viewState is ViewState.Content) Color.Transparent else Bit24Theme.currentColorSystem.bgNeutralC
        },
        label = "checkBoxAnimatedBgColor",
    )

    // Both branches go through colorForViewState. The checked border uses the same color as the
    // checked fill, so a filled box shows no separate outline.
    val animatedBorderColor by animateColorAsState(
        targetValue = if (checked) colorForViewState(viewState, Bit24Theme.currentColorSystem.bgBrandPrimaryA) else
            colorForViewState(viewState, Bit24Theme.currentColorSystem.outlineInvertedTertiary),
        label = "checkBoxAnimatedBorderColor",
    )

    // The clip comes before clickable, so the ripple is cut to a circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = viewState is ViewState.Content,
                role = Role.Checkbox,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The transition is keyed on viewState alone, so it only runs when viewState changes. A
        // change of checked alone is handled by the two color animations.
        AnimatedContent(
            targetState = viewState,
            modifier = Modifier
                .padding(
                    vertical = when (checkBoxSize) {
                        CheckBoxSize.Large -> currentProDimensions().itemSpacing
                        CheckBoxSize.Medium -> currentProDimensions().topSpacing
                        CheckBoxSize.Small -> currentProDimensions().spacingMedium
                    },
                )
                .padding(
                    start = if (indeterminate) {
                        when (checkBoxSize) {
                            CheckBoxSize.Large -> currentProDimensions().itemSpacing
                            CheckBoxSize.Medium -> currentProDimensions().topSpacing
                            CheckBoxSize.Small -> currentProDimensions().spacingMedium
                        }
                    } else {
                        currentProDimensions().iconContainerSize
                    },
                    end = if (enabled) {
                        when (checkBoxSize) {
                            CheckBoxSize.Large -> currentProDimensions().itemSpacing
                            CheckBoxSize.Medium -> currentProDimensions().topSpacing
                            CheckBoxSize.Small -> currentProDimensions().spacingMedium
                        }
                    } else {
                        currentProDimensions().iconContainerSize
                    },
                ),
            label = "checkBoxAnimatedContent",
        ) {
            // The box side is 24, 20 or 16 dp, and the corner radius is 6 dp for Large and Medium
            // and 4 dp for Small. Clip, border and background repeat the same shape, so the 1 dp
            // border and the fill follow the rounded corners.
            Box(
                modifier = Modifier
                    .size(
                        when (checkBoxSize) {
                            CheckBoxSize.Large -> 24.dp
                            CheckBoxSize.Medium -> 20.dp
                            CheckBoxSize.Small -> 16.dp
                        },
                    )
                    .clip(
                        when (checkBoxSize) {
                            CheckBoxSize.Large -> RoundedCornerShape(6.dp)
                            CheckBoxSize.Medium -> RoundedCornerShape(6.dp)
                            CheckBoxSize.Small -> RoundedCornerShape(4.dp)
                        },
                    )
                    .border(
                        width = 1.dp,
                        color = animatedBorderColor,
                        shape = when (checkBoxSize) {
                            CheckBoxSize.Large -> RoundedCornerShape(6.dp)
                            CheckBoxSize.Medium -> RoundedCornerShape(6.dp)
                            CheckBoxSize.Small -> RoundedCornerShape(4.dp)
                        },
                    )
                    .background(
                        color = animatedBgColor,
                        shape = when (checkBoxSize) {
                            CheckBoxSize.Large -> RoundedCornerShape(6.dp)
                            CheckBoxSize.Medium -> RoundedCornerShape(6.dp)
                            CheckBoxSize.Small -> RoundedCornerShape(4.dp)
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The icon fills the box and is tinted white over the brand-colored fill. When
                // unchecked, nothing is drawn inside, leaving only the border and background.
                if (checked) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_check,
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
