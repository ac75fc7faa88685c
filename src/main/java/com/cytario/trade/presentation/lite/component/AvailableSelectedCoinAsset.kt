/*
 * Renders one row with the user's available balance for a selected coin on one side and a fixed
 * balance label on the other. When there is no asset, only a dash placeholder with the symbol is
 * shown. Otherwise the asset detail state picks between a retry button (on failure) and the amount
 * with a deposit button (any other state). While loading, a gradient border is drawn around the
 * content. While isAnimating is set, an expanding, fading circle pulses behind the deposit button,
 * and the caller supplies all state and click handling.
 */
package com.cytario.trade.presentation.lite.component

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.gradientBorder
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.sanitizeNumber
import ir.myter.bit24.R

@Composable
internal fun AvailableSelectedCoinAsset(
    modifier: Modifier = Modifier,
    hasAsset: Boolean,
    assetDetailViewState: ViewState,
    availableValue: String,
    symbol: String,
    isAnimating: Boolean,
    onDepositClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onAssetClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no asset, assetDetailViewState is not read at all, so neither the retry nor the
        // deposit button appears.
        if (hasAsset) {
            // The border flag is true only for Loading, and Loading still falls into the else
            // branch, so the current availableValue stays visible inside the border while details
            // load.
            Row(
                modifier = Modifier.gradientBorder(assetDetailViewState is ViewState.Loading)
            ) {
                // Only Failed leads to the retry button; every other state shows the amount and
                // deposit button.
                when (assetDetailViewState) {
                    is ViewState.Failed -> {
                        AssetRetryButton(
                            symbol = symbol,
                            onRetryClicked = onRetryClicked
                        )
                    }

                    else -> {
                        AvailableCoinAmount(
                            highlighted = isAnimating,
                            symbol = symbol,
                            availableValue = availableValue,
                            onDepositClicked = onDepositClicked,
                            onAssetClicked = onAssetClicked
                        )
                    }
                }
            }
        } else {
            // This is the same placeholder text that AssetRetryButton shows, so failure and
            // no-asset read alike apart from the retry icon.
            plainText(
                text = stringResource(id = R.string.dashdashdash) + " " + symbol,
                textStyle = currentTypography.body.copy(textDirection = TextDirection.Content),
                color = Bit24Theme.currentColorSystem.textPrimary
            )
        }

        // The weighted spacer takes all leftover width and pushes the balance label to the far end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))

        plainText(
            text = stringResource(id = R.string.available_balance),
            textStyle = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
    }

}

/**
 * The RowScope receiver is needed for alignByBaseline on the amount text below.
 */
@Composable
private fun RowScope.AvailableCoinAmount(
    highlighted: Boolean,
    symbol: String,
    availableValue: String,
    onDepositClicked: () -> Unit,
    onAssetClicked: () -> Unit,
) {
    // Converted to pixels because drawCircle takes its radius in px, not dp.
    val animRange = with(LocalDensity.current) {
        currentProDimensions.pulseStartRadius.toPx()..currentProDimensions.iconSizeLarge.toPx()
    }
    // The transition is created and keeps running even when highlighted is false; only the drawing
    // is skipped.
    val infiniteTransition = rememberInfiniteTransition()
    // The radius grows linearly from pulseStartRadius to iconSizeLarge over 600 ms, then jumps
    // back to the start because of RepeatMode.Restart.
    val animatedSize: Float by infiniteTransition.animateFloat(
        initialValue = animRange.start,
        targetValue = animRange.endInclusive,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 600, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        )
    )
    // This uses the same 600 ms linear spec as the radius, so colour and size stay in step. At 300
    // ms the circle is halfway through its radius range with about half of the accent alpha, and
    // it is fully transparent at its largest size.
    val animatedColor: Color by infiniteTransition.animateColor(
        initialValue = Bit24Theme.currentColorSystem.accent,
        targetValue = Bit24Theme.currentColorSystem.accent.copy(alpha = 0f),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 600, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        )
    )

    // Centring both children keeps the circle's centre on the button's centre, and because the
    // canvas comes first, the pulse is drawn behind the button.
    Box(contentAlignment = Alignment.Center) {
        // Pulsing circle behind the deposit button while highlighted
        Canvas(
            modifier = Modifier
                .size(currentProDimensions.pulseCanvasSize),
            onDraw = {
                if (highlighted)
                    drawCircle(
                        color = animatedColor,
                        radius = animatedSize,
                    )
            }
        )

        // The test tag lets UI tests find the deposit button.
        Bit24ProNewIconButton(
            modifier = Modifier.testTag("buyAndSell:depositButton"),
            type = IconButtonType.Fill(Bit24Theme.currentColorSystem.buttonFill),
            iconRes = R.drawable.ic_baseline_add_24,
            tint = Color.White,
            size = IconButtonSize.Custom(
                cIconSize = currentProDimensions.iconSizeMedium,
                cContentPadding = currentProDimensions.iconStrokeWidth,
                cSize = currentProDimensions.buttonSizeSmall
            ),
            curveType = CurveType.Full,
            onClick = onDepositClicked
        )
    }

    // availableValue is sanitized and then digit-grouped before it fills coinNameAndAmount
    // together with the symbol. The whole underlined text is clickable and calls onAssetClicked.
    plainText(
        modifier = Modifier.alignByBaseline().clickable { onAssetClicked() },
        text = stringResource(
            id = R.string.coinNameAndAmount,
            availableValue.sanitizeNumber().formatWithGrouping(),
            symbol
        ),
        textStyle = currentTypography.body.copy(
            textDecoration = TextDecoration.Underline,
            textDirection = TextDirection.Content
        ),
        color = Bit24Theme.currentColorSystem.textPrimary
    )
}

/**
 * These are two unwrapped children, so they are laid out directly inside the caller's bordered
 * Row, side by side.
 */
@Composable
private fun AssetRetryButton(
    symbol: String,
    onRetryClicked: () -> Unit,
) {
    Bit24ProNewIconButton(
        type = IconButtonType.Icon(),
        iconRes = R.drawable.ic_new_retry,
        tint = Bit24Theme.currentColorSystem.accent,
        size = IconButtonSize.Custom(
            cIconSize = currentProDimensions.iconSizeLarge,
            cContentPadding = currentProDimensions.iconStrokeWidth,
            cSize = currentProDimensions.iconSizeMedium
        ),
        curveType = CurveType.Full,
        onClick = onRetryClicked
    )

    // The retry state shows a dash instead of a stale amount.
    plainText(
        text = stringResource(id = R.string.dashdashdash) + " " + symbol,
        textStyle = currentTypography.body.copy(textDirection = TextDirection.Content),
        color = Bit24Theme.currentColorSystem.textPrimary
    )
}
