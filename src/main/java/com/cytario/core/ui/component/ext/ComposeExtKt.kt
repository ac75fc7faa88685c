/*
 * Holds small Compose helpers for animation, icon sizing, colour dimming, conditional modifiers
 * and navigation checks. The slider keeps its timing in coroutine delays inside a LaunchedEffect
 * and hands each tick to PageAdvanceCollector. The border rotates a sweep gradient with an
 * infinite transition and redraws it through a draw cache. Icon sizes and border colours are read
 * from the current theme when the functions are called.
 */
package com.cytario.core.ui.component.ext

import android.graphics.Matrix
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SweepGradientShader
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

@Composable
fun AutoAnimateSlider(pageCount: Int, pagerState: PagerState, interval: Duration = 5.seconds) {
    // The Unit key makes this start once when the slider enters composition. Later changes to
    // pageCount or interval do not restart it.
    LaunchedEffect(Unit) {
        // With zero or one page there is nothing to rotate. This guard also keeps a zero pageCount
        // away from the modulo in the collector.
        if (pageCount <= 1) return@LaunchedEffect

        // The flow emits right away, so this first wait spaces the advances. With 5 seconds, the
        // pages advance at 5, 10, 15 seconds and so on until the effect is cancelled.
        delay(interval)
        val timerFlow = flow {
            while (true) {
                emit(Unit)
                delay(interval)
            }
        }
        // collect suspends for as long as the effect lives and ends only by cancellation when the
        // slider leaves composition.
        timerFlow.collect(PageAdvanceCollector(pagerState, pageCount))
    }
}

/**
 * Each IconSize maps to an existing theme dimension rather than a dedicated icon size. Smallest
 * uses horizontalPadding and Large uses spacingXLarge.
 */
@Composable
fun SizedIcon(
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int = R.string.icon,
    tint: Color,
    iconSize: IconSize
) {
    Icon(
        painter = painterResource(iconRes),
        modifier = Modifier.size(
            when (iconSize) {
                IconSize.Smallest -> currentProDimensions().horizontalPadding
                IconSize.Small -> currentProDimensions().spacingLarge
                IconSize.Medium -> currentProDimensions().iconSizeMedium
                IconSize.Large -> currentProDimensions().spacingXLarge
            }
        ),
        tint = tint,
        contentDescription = stringResource(contentDescriptionRes),
    )
}

/**
 * Any state other than Content gives the colour a fixed 0.4 alpha, which replaces its own alpha.
 * For example, an opaque colour and a half-transparent one both come out at 0.4.
 */
fun colorForViewState(viewState: ViewState, color: Color): Color {
    return if (viewState == ViewState.Content) {
        color
    } else {
        color.copy(alpha = 0.4f)
    }
}


/**
 * The lambda runs only when condition is true. Otherwise the empty Modifier is chained, which adds
 * nothing.
 */
@Composable
fun Modifier.modifierIf(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
): Modifier {
    return then(if (condition) modifier() else Modifier)
}

/**
 * Five routes count as top level. A destination matches if it has any one of them.
 */
private fun NavDestination.isTopLevelDestination(): Boolean {
    return hasRoute<NavRoutes.HomeNav>() ||
            hasRoute<NavRoutes.Prices.PriceNav>() ||
            hasRoute<NavRoutes.Trade.BuyAndSellRoute>() ||
            hasRoute<NavRoutes.ProTradeMainDestination>() ||
            hasRoute<NavRoutes.MultiWallet.MultiWalletMainNav>()
}

/**
 * This is true only when both ends of the transition are top-level routes. Moving from a top-level
 * route to any other destination gives false.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.isTopLevelTransition(): Boolean {
    return initialState.destination.isTopLevelDestination() && targetState.destination.isTopLevelDestination()
}

/**
 * This wraps an empty modifier in composed without inspector info, so it adds no drawing or layout
 * of its own.
 */
fun Modifier.withInspector() = composed(
    inspectorInfo = NoInspectorInfo,
    factory = {
        Modifier
    }
)

@Composable
fun Modifier.gradientBorder(
    enabled: Boolean,
    shape: Shape = RoundedCornerShape(currentProDimensions().spaceSmall)
): Modifier {
    // The first and last stops are the same teal, so the sweep joins without a seam at the 0/360
    // degree boundary.
    val colors = listOf(
        Bit24Theme.currentColorSystem.bgTealC,
        Bit24Theme.currentColorSystem.bgBackground,
        Bit24Theme.currentColorSystem.bgTealC
    )

    return this.composed(inspectorInfo = NoInspectorInfo, factory = {
        Modifier.composed {
            val infiniteTransition = rememberInfiniteTransition()
            // The angle goes linearly from 0 to 360 every 9000 ms and jumps back to 0. For
            // example, after 2250 ms it is 90 degrees.
            val angle by infiniteTransition.animateFloat(
                initialValue = 0F,
                targetValue = 360F, animationSpec = infiniteRepeatable(
                    animation = tween(9000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
            if (enabled) {
                // The cache block reads angle, so it rebuilds the rotated shader each time the
                // animated angle changes.
                Modifier.drawWithCache {
                    // Rotate the sweep gradient around the center of the drawn area
                    val rotationMatrix = Matrix().apply {
                        setRotate(angle, size.center.x, size.center.y)
                    }
                    val shaderBrush = SweepGradientShader(
                        colors = colors,
                        center = size.center
                    ).apply {
                        // The local matrix turns the gradient around the centre without moving the
                        // outline itself.
                        setLocalMatrix(rotationMatrix)
                    }
                    val shaderGradient = ShaderBrush(shaderBrush)

                    // The content is drawn first so the 3 px gradient stroke lies on top of it
                    // along the shape's outline.
                    onDrawWithContent {
                        drawContent()

                        drawOutline(
                            outline = shape.createOutline(size, layoutDirection, this),
                            brush = shaderGradient,
                            style = Stroke(3f)
                        )
                    }
                }


            } else Modifier
        }
    }

    )
}
