/*
 * Draws the body of a button as a clickable rounded box. Its background, border, text and icon
 * colors animate to a 0.4 alpha whenever viewState is not Content. While viewState is Loading, a
 * spinner fades in over the content. All colors are computed first as animated state, and then one
 * Box modifier chain applies padding, height, an optional shadow, clipping, the background, an
 * optional border and click handling. The inner Row places the leading icon, text, trailing icon
 * and extra content, and puts the spinner in exactly one slot: the trailing icon if present,
 * otherwise the leading icon, otherwise the text.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions

/**
 * Any viewState other than Content disables clicks and dims the colors, and only Loading also
 * swaps the content for the spinner.
 */
@Composable
fun ButtonContent(
    viewState: ViewState,
    buttonType: ButtonType,
    textColor: Color,
    iconColor: Color,
    modifier: Modifier,
    horizontalPadding: Float,
    buttonSize: ButtonSize,
    curveType: CurveType,
    backgroundColor: Color,
    onClick: () -> Unit,
    hasCustomStartPadding: Boolean,
    customPadding: Dp?,
    hasCustomEndPadding: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    leadingIcon: Int?,
    trailingIcon: Int?,
    extraContent: (@Composable () -> Unit)?,
    loadingColor: Color,
    textResId: Int?,
    text: String?,
    textStyle: TextStyle
) {
    val mode = com.cytario.core.ui.theme.LocalDarkMode.current
    // Remembered so the ripple's interaction state survives recomposition instead of being
    // recreated on every frame.
    val interactionSource = remember { MutableInteractionSource() }
    val isContent = viewState is ViewState.Content
    val isLoading = viewState is ViewState.Loading

    // Background color with disabled logic
    val backgroundColorTarget = when {
        // Content keeps the base color, a disabled TextButton drops its background entirely, and
        // every other disabled type keeps its hue at 0.4 alpha.
        isContent -> buttonType.baseColor
        buttonType is ButtonType.TextButton -> Color.Transparent
        else -> buttonType.baseColor.copy(alpha = 0.4f)
    }

    // Animated so a change of viewState fades between the enabled and disabled backgrounds instead
    // of jumping.
    val animatedButtonBackgroundColor = animateColorAsState(
        targetValue = backgroundColorTarget,
        label = "animatedButtonBackgroundColor"
    )

    // Border color animation for disabled state
    val borderColorTarget = when (buttonType) {
        is ButtonType.Outline -> {
            // Only the two outline types get a visible border, and both follow the same 0.4 alpha
            // rule when not Content.
            if (isContent) buttonType.borderColor else buttonType.borderColor.copy(alpha = 0.4f)
        }
        is ButtonType.FloatingActionButtonOutline -> {
            if (isContent) Color(0L) else Color(0L).copy(alpha = 0.4f)
        }
        else -> Color.Transparent
    }
    val animatedButtonBorderColor = animateColorAsState(
        targetValue = borderColorTarget,
        label = "animatedButtonBorderColor"
    )

    // Text color animation for disabled state; fill buttons on a non-standard color use the fallback text color
    val textColorTarget = remember(mode.isDark, buttonType, textColor) {
        mutableStateOf(
            when {
                // A Fill button whose bgColor is not in MainConstants.backgroundColors ignores
                // textColor and uses textPalette15.light. The choice is remembered until
                // mode.isDark, buttonType or textColor changes.
                buttonType is ButtonType.Fill && buttonType.bgColor !in com.cytario.core.ui.MainConstants.backgroundColors -> com.cytario.core.ui.theme.textPalette15.light
                else -> textColor
            }
        )
    }

    // Dimming is applied here rather than inside the remember, so the remembered target always
    // holds the full-alpha color.
    val animatedButtonTextColor = animateColorAsState(
        targetValue = if (isContent) textColorTarget.value else textColorTarget.value.copy(alpha = 0.4f),
        label = "animatedButtonTextColor"
    )

    // Icon color animation for disabled state
    val iconColorTarget = when {
        // Icons follow the same rule as text, and the caller's iconColor alpha is replaced with
        // 0.4 when not Content.
        isContent -> iconColor
        else -> iconColor.copy(alpha = 0.4f)
    }
    val animatedButtonIconColor = animateColorAsState(
        targetValue = iconColorTarget,
        label = "animatedButtonIconColor"
    )

    // LoadingIndicator alpha
    val loadingAlpha by animateFloatAsState(
        targetValue = if (isLoading) 1f else 0f,
        label = "buttonLoadingAlpha"
    )
    // This value mirrors loadingAlpha. Both animate in opposite directions at the same time, so
    // the content and the spinner cross-fade instead of overlapping at full opacity.
    val contentAlpha by animateFloatAsState(
        targetValue = if (isLoading) 0f else 1f,
        label = "buttonContentAlpha"
    )

    // Order matters here. The outer horizontalPadding sits outside the clipped shape. The shadow
    // is added before clip, so it is not cut off. The background is composited over
    // backgroundColor, so a 0.4 alpha base blends with that color rather than with whatever is
    // drawn behind. Clicks come last, so the ripple stays inside the rounded clip.
    Box(
        modifier = modifier
            .padding(horizontal = horizontalPadding.dp)
            .height(buttonSize.size)
            .then(
                if (buttonType is ButtonType.FloatingActionButtonFill || buttonType is ButtonType.FloatingActionButtonOutline) {
                    // Only the two floating action button types get an elevation shadow, and it
                    // uses the same corner radius as the clip.
                    Modifier.shadow(
                        elevation = currentProDimensions().buttonShadowElevation,
                        shape = RoundedCornerShape(curveType.size),
                        ambientColor = Bit24Theme.currentColorSystem().shadowColor,
                        spotColor = Bit24Theme.currentColorSystem().shadowColor
                    )
                } else Modifier
            )
            .clip(RoundedCornerShape(curveType.size))
            .background(
                color = animatedButtonBackgroundColor.value.compositeOver(backgroundColor),
                shape = RectangleShape
            )
            .then(
                if (buttonType is ButtonType.Outline || buttonType is ButtonType.FloatingActionButtonOutline) {
                    // Border width comes from the theme dimensions, and the border reuses
                    // curveType.size so it traces the clipped corners.
                    Modifier.border(
                        width = currentProDimensions().borderWidth,
                        color = animatedButtonBorderColor.value,
                        shape = RoundedCornerShape(curveType.size)
                    )
                } else Modifier
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = isContent,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Each side uses its own flag. For example, if hasCustomStartPadding is true and
        // customPadding is null, the start falls back to buttonSize.horizontalPadding. If the flag
        // is false, the side uses the theme's buttonContentPadding.
        Row(
            modifier = Modifier
                .padding(vertical = buttonSize.verticalPadding)
                .padding(
                    start = if (hasCustomStartPadding) customPadding ?: buttonSize.horizontalPadding
                    else currentProDimensions().buttonContentPadding,
                    end = if (hasCustomEndPadding) customPadding ?: buttonSize.horizontalPadding
                    else currentProDimensions().buttonContentPadding
                ),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            // Leading Icon
            leadingIcon?.let {
                // The icon and the spinner share a centered Box so the spinner lands exactly over
                // the icon.
                Box(contentAlignment = Alignment.Center) {
                    Bit24ProIcon(
                        modifier = Modifier
                            .size(buttonSize.iconSize)
                            .alpha(if (trailingIcon == null) contentAlpha else 1f),
                        resId = it,
                        tint = animatedButtonIconColor.value
                    )
                    if (trailingIcon == null)
                        Bit24ProNewLoading(
                            modifier = Modifier.alpha(loadingAlpha).size(buttonSize.iconSize),
                            color = loadingColor
                        )
                }
            }

            // Content
            Box(contentAlignment = Alignment.Center) {
                // textResId wins over text, and if both are null the label is an empty string.
                // maxLines = 1 keeps the button at a fixed single-line height.
                plainText(
                    text = textResId?.let { stringResource(it) } ?: text.orEmpty(),
                    style = textStyle,
                    color = animatedButtonTextColor.value,
                    maxLines = 1,
                    modifier = Modifier.alpha(
                        if (leadingIcon == null && trailingIcon == null) contentAlpha else 1f
                    )
                )
                // The spinner sits over the text only when there are no icons to host it.
                if (trailingIcon == null && leadingIcon == null) Bit24ProNewLoading(
                            modifier = Modifier.alpha(loadingAlpha).size(buttonSize.iconSize),
                            color = loadingColor
                        )
            }

            // Trailing Icon
            trailingIcon?.let {
                // A trailing icon always fades during loading and always hosts the spinner,
                // whether or not a leading icon exists.
                Box(contentAlignment = Alignment.TopStart) {
                    Bit24ProIcon(
                        modifier = Modifier
                            .size(buttonSize.iconSize)
                            .alpha(contentAlpha)
                            .rotate(0f),
                        resId = it,
                        tint = animatedButtonIconColor.value
                    )
                    Bit24ProNewLoading(
                            modifier = Modifier.alpha(loadingAlpha).size(buttonSize.iconSize),
                            color = loadingColor
                        )
                }
            }

            // Extra content
            extraContent?.invoke()
        }
    }
}
