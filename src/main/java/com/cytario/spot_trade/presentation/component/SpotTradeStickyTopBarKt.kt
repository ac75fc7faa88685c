/*
 * Renders the sticky top bar of the spot trade screen. A more-options button and a chart button
 * sit on the start side, and the market's change percent and name are pushed to the end side. Two
 * of these elements also anchor showcase balloons. Each anchor hands its BalloonWindow to the
 * caller through a setter, so the caller owns showing and dismissing them, and the balloons' next,
 * previous and dismiss actions only call back into the caller. Market data comes only from the
 * nullable details argument, and each text falls back to an empty string when any part of its path
 * is null.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.cytario.core.presentation.pro.trade.ProShowCaseContent
import com.cytario.core.presentation.pro.trade.rememberShowCaseBalloonBuilder
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

@Composable
fun SpotTradeStickyTopBar(
    modifier: Modifier = Modifier,
    details: MarketDetails?,
    onMarketClicked: () -> Unit,
    onShowThirdBalloon: () -> Unit,
    onShowForthBalloon: () -> Unit,
    onShowFirstBalloon: () -> Unit,
    onShowSecondBalloon: () -> Unit,
    onDismissBalloon: () -> Unit,
    setBalloonWindow2: (BalloonWindow) -> Unit,
    setBalloonWindow3: (BalloonWindow) -> Unit,
    onDotIconClicked: () -> Unit,
    onChartClicked: () -> Unit
) {

    // Modifier order matters here. The screen background is drawn before the clip, so the area cut
    // away by the rounded top corners shows the screen color instead of being transparent. The
    // padding is applied after the clip, which keeps the buttons inside the rounded bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.screenBackground)
            .clip(
                shape = RoundedCornerShape(
                    topStart = currentProDimensions.topBarCornerRadius,
                    topEnd = currentProDimensions.topBarCornerRadius,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .background(Bit24Theme.currentColorSystem.topBarBackground)
            .padding(
                horizontal = currentProDimensions.topBarHorizontalPadding,
                vertical = currentProDimensions.topBarVerticalPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Step three of the showcase, anchored to the more-options button. Previous leads to step
        // two and next leads to step four, and this window reaches the caller through
        // setBalloonWindow3.
        Balloon(
            builder = rememberShowCaseBalloonBuilder(0.05f),
            balloonContent = {
                ProShowCaseContent(
                    onNextClicked = onShowForthBalloon,
                    onPreviousClicked = onShowSecondBalloon,
                    onDismissClicked = onDismissBalloon
                )
            },
            content = { balloonWindow ->
                // Hands the anchored balloon window to the caller once it is available
                LaunchedEffect(balloonWindow) {
                    // The effect is keyed on the window, so the setter runs again only when
                    // Balloon supplies a different window instance, not on every recomposition.
                    setBalloonWindow3(balloonWindow)
                }
                Bit24ProNewIconButton(
                    icon = IconButtonType.Icon(),
                    iconRawValue = R.drawable.ic_more,
                    containerSize = IconButtonSize.Small,
                    containerShape = CurveType.Full,
                    onIconButtonClick = onDotIconClicked
                )
            }
        )
        Spacer(
            modifier = Modifier
                .width(currentProDimensions.iconSpacing)
        )
        Bit24ProNewIconButton(
            modifier = Modifier,
            icon = IconButtonType.Icon(),
            iconRawValue = R.drawable.prices_unselected,
            containerSize = IconButtonSize.Small,
            containerShape = CurveType.Full,
            onIconButtonClick = onChartClicked
        )
        // Takes all the remaining width, which pushes the change-percent and name group to the end
        // of the bar.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When changePercent is non-null, a plus sign is added only if isPositiveChange() is
            // true, and a percent sign is appended; a positive 2.5 gives "+2.5%". Null details
            // give empty text. The color falls back to negativeChange whenever the change is not
            // confirmed positive. Ltr direction keeps the sign and the percent sign in order under
            // right-to-left layouts.
            Bit24ProText(
                text = details?.overview?.fastListing?.changePercent?.let { "${if (details?.overview?.fastListing?.isPositiveChange() == true) "+"
                else ""}$it" + "%" } ?: "",
                textStyle = currentTypography().initialSub3.copy(
                    textDirection = TextDirection.Ltr
                ),
                color = if (details?.overview?.fastListing?.isPositiveChange() == true) Bit24Theme.currentColorSystem.positiveChange
                else Bit24Theme.currentColorSystem.negativeChange
            )
            Spacer(
                modifier = Modifier
                    .width(currentProDimensions.smallSpacing)
            )
            // Step two of the showcase, anchored to the market name. Previous leads to step one
            // and next leads to step three. Only the name text is clickable, so taps on the change
            // percent or the spacer do not trigger onMarketClicked.
            Balloon(
                builder = rememberShowCaseBalloonBuilder(0.9f),
                balloonContent = {
                    ProShowCaseContent(
                        onNextClicked = onShowThirdBalloon,
                        onPreviousClicked = onShowFirstBalloon,
                        onDismissClicked = onDismissBalloon
                    )
                },
                content = { balloonWindow ->
                    // Hands the anchored balloon window to the caller once it is available
                    LaunchedEffect(balloonWindow) {
                        setBalloonWindow2(balloonWindow)
                    }
                    Bit24ProText(
                        modifier = Modifier.clickable(onClick = onMarketClicked),
                        text = details?.overview?.name.orEmpty(),
                        textStyle = currentTypography().initialSub3,
                        color = Bit24Theme.currentColorSystem.positiveChange
                    )
                }
            )
        }
    }
}
