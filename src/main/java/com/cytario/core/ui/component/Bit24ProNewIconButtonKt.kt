/*
 * Draws a clickable icon button whose fill, border, shadow and icon tint come from its
 * IconButtonType and ViewState, with the colour changes animated. The background, icon and border
 * colours are each worked out as a target and passed to animateColorAsState. Outside Content they
 * are dimmed to 40% alpha and clicks are turned off. One modifier chain applies shadow, border,
 * padding, size, clip and background in that order. AnimatedContent then swaps the icon for a
 * loading indicator while viewState is Loading, and Bit24ProNewIconButton folds its alias
 * parameters into one value each before calling IconButton.
 */
package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.MainConstants
import com.cytario.core.ui.component.IconButtonType.Fill
import com.cytario.core.ui.component.IconButtonType.FloatingActionButton
import com.cytario.core.ui.component.IconButtonType.FloatingActionButtonOutline
import com.cytario.core.ui.component.IconButtonType.Icon
import com.cytario.core.ui.component.IconButtonType.Outline
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.defaultSpring
import com.cytario.core.ui.theme.spacings
import com.cytario.core.ui.theme.iconPalette15

/**
 * pressed only decides whether the two floating action button types get a shadow. bgColor is drawn
 * under the type's own colour, and contentColor is the tint unless the palette check below
 * replaces it.
 */
@Composable
internal fun IconButton(
    modifier: Modifier = Modifier,
    buttonType: IconButtonType,
    @DrawableRes iconRes: Int,
    buttonSize: IconButtonSize,
    curveType: CurveType,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    bgColor: Color = Bit24Theme.colors.backgroundColor,
    corner: Dp = 0.dp,
    contentColor: Color = Bit24Theme.colors.iconColor,
    enabled: Boolean = true,
    pressed: Boolean = true,
    viewState: ViewState = ViewState.Content,
    loadingColor: Color = Bit24Theme.colors.buttonContentColor,
    onClick: () -> Unit

) {
    // darkMode is read only as a key for the icon-colour remember below.
    val darkMode = LocalDarkMode.current
    // One interaction source is remembered per call site, so the ripple state survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // In Content the type's own bgColor is the target. In any other state, Icon and Outline drop
    // their fill to Color.Unspecified, while other types keep their fill at alpha 0.4.
    val currentBgColor = when {
        viewState is ViewState.Content -> buttonType.bgColor
        buttonType is Icon || buttonType is Outline -> Color.Unspecified
        else -> buttonType.bgColor.copy(alpha = 0.4f)
    }

    val animatedBgColor = animateColorAsState(
        targetValue = currentBgColor,
        animationSpec = defaultSpring,
        label = "iconButtonBgColor"
    )

    // Keyed on dark mode, contentColor and buttonType, so the icon colour is chosen again
    // whenever one of those keys changes.
    val iconColor = remember(darkMode.isDark, contentColor, buttonType) {
        mutableStateOf(
            value = when (buttonType) {
                // Backgrounds outside the palette get the white icon color
                is Fill -> {
                    val listColor = MainConstants.colorPalette
                    // Fill checks bgColor2 against the palette, while Icon checks bgColor5
                    // instead.
                    if (!listColor.contains(buttonType.bgColor2))
                        iconPalette15.light
                    else contentColor
                }

                is Icon -> {
                    val listColor = MainConstants.colorPalette
                    if (!listColor.contains(buttonType.bgColor5))
                        iconPalette15.light
                    else contentColor
                }

                else -> contentColor
            }
        )
    }
    // viewState is not a key of the remember above, so dimming happens here. takeIf yields null
    // outside Content, and the elvis falls back to the same colour at alpha 0.4.
    val currentIconColor = iconColor.value.takeIf {
        viewState is ViewState.Content
    } ?: iconColor.value.copy(alpha = .4f)

    val animatedIconColor = animateColorAsState(
        targetValue = currentIconColor,
        animationSpec = defaultSpring,
        label = "iconButtonIconColor"
    )

    // No animationSpec is given here, so the border uses the default spring rather than
    // defaultSpring.
    val animatedBorderColor = animateColorAsState(
        targetValue = when (buttonType) {
            is FloatingActionButton -> Bit24Theme.colors.borderColor
            is FloatingActionButtonOutline -> Color.Transparent.takeIf {
                viewState is ViewState.Content
            } ?: Color.Transparent.copy(alpha = .4f)
            is Outline -> {
                // Outline keeps its own borderColor2 and dims it to alpha 0.4 outside Content,
                // matching the icon dimming.
                buttonType.borderColor2.takeIf {
                    viewState is ViewState.Content
                } ?: buttonType.borderColor2.copy(alpha = .4f)
            }
            else -> Color.Unspecified
        },
        label = "iconButtonBorderColor"
    )

    // Order matters here. Shadow and border come before padding, so they wrap the contentPadding
    // area, while size, clip and background apply inside it; the whole footprint is
    // buttonSize.size plus contentPadding. The background uses RectangleShape because the clip
    // already rounds it. compositeOver blends the animated colour onto bgColor: a fill at alpha
    // 0.4 over an opaque bgColor gives 0.4 of the fill plus 0.6 of bgColor, fully opaque.
    val elevationModifier = modifier
        .then(
            other = when {
                (buttonType is FloatingActionButton ||
                        buttonType is FloatingActionButtonOutline) && pressed -> Modifier.shadow(
                    elevation = MaterialTheme.spacings.shadowElevation,
                    shape = RoundedCornerShape(curveType.size),
                    ambientColor = Bit24Theme.colors.accentColor,
                    spotColor = Bit24Theme.colors.accentColor
                )

                else -> Modifier
            }
        ).then(
            other = when {
                // Only the two floating types and Outline get a border modifier. Every other type
                // gets plain Modifier and so draws no border at all.
                buttonType is FloatingActionButton ||
                        buttonType is FloatingActionButtonOutline ||
                        buttonType is Outline -> {
                    Modifier
                        .border(
                            width = MaterialTheme.spacings.strokeWeight,
                            color = animatedBorderColor.value,
                            shape = RoundedCornerShape(curveType.size)
                        )
                }

                else -> Modifier
            }
        ).padding(
            paddingValues = contentPadding
        ).size(
            size = buttonSize.size
        ).clip(
            shape = RoundedCornerShape(curveType.size)
        ).background(
            color = animatedBgColor.value.compositeOver(
                background = bgColor
            ),
            shape = RectangleShape
        )

    // clickable comes after the whole chain, so the touch and ripple area is the clipped, sized
    // body without contentPadding. It is off when enabled is false or when viewState is anything
    // but Content, so a Loading button cannot be clicked.
    Box(
        modifier = elevationModifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            enabled = enabled && viewState is ViewState.Content,
            role = Role.Button,
            onClick = onClick
        ),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // On entering Content, the new icon fades in from a third of the width to the left while
        // the old one slides a third to the right. For example, a 48 px wide area starts the icon
        // at -16 px. Entering any other state is a plain crossfade.
        AnimatedContent(
            targetState = viewState,
            modifier = Modifier.fillMaxSize().padding(
                all = buttonSize.contentPadding
            ),
            transitionSpec = {
                when (targetState) {
                    is ViewState.Content -> (
                            fadeIn() + slideInHorizontally {
                                -it / 3
                            }
                            ) togetherWith fadeOut() + slideOutHorizontally { it / 3 }

                    else -> fadeIn() togetherWith fadeOut()
                }
            },
            label = "iconButtonAnimatedContent"
        ) { animatedContent ->
            when (animatedContent) {
                is ViewState.Loading -> {
                    // Loading replaces the icon with Bit24ProNewLoading in loadingColor, sized by
                    // buttonSize.iconSize.
                    Bit24ProNewLoading(
                        modifier = Modifier.fillMaxSize().size(
                            size = buttonSize.iconSize
                        ),
                        color = loadingColor
                    )
                }

                else -> {
                    // The other states show the same icon as Content, but its colours stay dimmed
                    // and clicks stay disabled.
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(
                            id = iconRes
                        ),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            color = animatedIconColor.value
                        )
                    )
                }
            }
        }
    }
}

/**
 * The kit's icon button: [IconButton] with the names its callers use. The type is also named
 * iconButtonType or buttonType, the icon iconRes, iconResId, iconId or iconResource, the size
 * iconButtonSize or buttonSize, the curve curve, shape, cornerType or iconButtonCurvePosition, the
 * background color or containerColor, and the icon color tint, iconTint, colorTint, contentColor or
 * buttonColor; the later names win when given.
 */
@Composable
fun Bit24ProNewIconButton(
    modifier: Modifier = Modifier,
    type: IconButtonType = IconButtonType.Icon(),
    iconButtonType: IconButtonType = type,
    buttonType: IconButtonType = iconButtonType,
    @DrawableRes icon: Int = 0,
    @DrawableRes iconRes: Int = icon,
    @DrawableRes iconResId: Int = iconRes,
    @DrawableRes iconId: Int = iconResId,
    @DrawableRes iconResource: Int = iconId,
    size: IconButtonSize = IconButtonSize.Medium,
    iconButtonSize: IconButtonSize = size,
    buttonSize: IconButtonSize = iconButtonSize,
    curveType: CurveType = CurveType.Normal,
    curve: CurveType = curveType,
    shape: CurveType = curve,
    cornerType: CurveType = shape,
    iconButtonCurvePosition: CurveType = cornerType,
    backgroundColor: Color = Bit24Theme.colors.backgroundColor,
    color: Color = backgroundColor,
    containerColor: Color = color,
    iconColor: Color = Bit24Theme.colors.iconColor,
    tint: Color = iconColor,
    iconTint: Color = tint,
    colorTint: Color = iconTint,
    contentColor: Color = colorTint,
    buttonColor: Color = contentColor,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = true,
    viewState: ViewState = ViewState.Content,
    loadingColor: Color = Bit24Theme.colors.buttonContentColor,
    onClick: () -> Unit,
) {
    // pressed is not forwarded, so IconButton's default of true applies and the floating action
    // button types always get their shadow through this entry point. The alias defaults resolve in
    // declaration order: passing only tint flows through iconTint, colorTint and contentColor into
    // buttonColor.
    IconButton(
        modifier = modifier,
        buttonType = buttonType,
        iconRes = iconResource,
        buttonSize = buttonSize,
        curveType = iconButtonCurvePosition,
        contentPadding = contentPadding,
        bgColor = containerColor,
        contentColor = buttonColor,
        enabled = enabled,
        viewState = viewState,
        loadingColor = loadingColor,
        onClick = onClick,
    )
}
