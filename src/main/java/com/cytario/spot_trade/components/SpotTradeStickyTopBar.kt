/*
 * Draws the spot trade screen's sticky top bar. An overflow icon and a chart button sit at the
 * start, and the 24h change percentage and the coin pair are pushed to the end. The overflow icon
 * and the coin pair are each wrapped in a showcase balloon. Each balloon passes its window up
 * through setBalloonWindow3 or setBalloonWindow2, so the caller can open or close it. Its buttons
 * call the caller's onShow lambdas to move between steps. The bar keeps no state of its own, and
 * when details is null its texts fall back to empty strings.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.cytario.core.presentation.pro.trade.ProShowCaseBalloonContent
import com.cytario.core.presentation.pro.trade.rememberProShowCaseBalloonBuilder
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.PlainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

/**
 * Every interaction leaves through these callbacks. Which balloon step follows which is set only
 * by the lambdas the caller wires to each balloon's buttons.
 */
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
    onDotIconClicked : () -> Unit,
    onChartClicked : () -> Unit,
) {

    // Modifier order matters here. The first background paints the whole rectangle in the backdrop
    // color. The clip then rounds only the top corners, and the second background paints the bar
    // color inside that clip, so the backdrop shows at the two rounded corners. Padding comes last
    // so it insets the content and not the painted areas.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem().topBarBackdrop, shape = RectangleShape
            )
            .clip(
                shape = RoundedCornerShape(
                    topEnd = currentProDimensions().topBarCornerRadius,
                    topStart = currentProDimensions().topBarCornerRadius,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .background(
                color = Bit24Theme.currentColorSystem().topBarBackground, shape = RectangleShape
            )
            .padding(
                horizontal = currentProDimensions().topBarHorizontalPadding ,
                vertical = currentProDimensions().topBarVerticalPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Showcase step 4 is anchored to the overflow icon. Its next button calls
        // onShowSecondBalloon, and its step-count button calls onShowForthBalloon.
        Balloon(
            builder = rememberProShowCaseBalloonBuilder(0.05f),
            balloonContent = {

                ProShowCaseBalloonContent(
                    iconRes = null ,
                    content = stringResource(id = R.string.balloon_content_3) ,
                    currentPart = 4,
                    onNextButtonClicked = onShowSecondBalloon,
                    onStepCountClicked = onShowForthBalloon,
                    onDismissBalloon = onDismissBalloon
                )
            }
        ) { balloonWindow ->

            LaunchedEffect(key1 = setBalloonWindow3) {
                // Keyed on the setter lambda, so the window is handed up once per setter instance
                // rather than on every recomposition. A new lambda instance from the caller runs
                // it again.
                setBalloonWindow3(balloonWindow)
            }

            // The click sits on the icon, not on the balloon, so a tap only calls
            // onDotIconClicked. Opening the balloon is left to whoever holds its window.
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onDotIconClicked)
            )
        }

        Spacer(modifier = Modifier.width(currentProDimensions().topBarIconSpacing))

        IconButton(
            iconButtonType = IconButtonType.Icon() ,
            icon = R.drawable.prices_unselected ,
            size = IconButtonSize.Small ,
            curveType = CurveType.Full ,
            onClick = onChartClicked
        )

        // A weight of 1f takes all leftover width in the row, which pushes the following group to
        // the end edge.
        Spacer(modifier = Modifier.weight(1f))

        Row (
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            val marketDetails = details?.marketFullDetails

            // The color and the sign below test the same condition. Null details, missing 24h data
            // or a change that is not positive all give the negative color and no plus sign.
            val changeColor = if (marketDetails?.market24hInformation?.isPositiveChange() == true) Bit24Theme.currentColorSystem().positive else Bit24Theme.currentColorSystem().negative
            // Only a plus is prefixed. For example, a positive change with changePercent 3.1 reads
            // +3.1%, while any minus must come from changePercent's own text.
            val plus = if (marketDetails?.market24hInformation?.isPositiveChange() == true) "+" else ""

            // With missing details no percentage is shown. The left-to-right direction
            // keeps the sign ahead of the number in right-to-left locales.
            PlainText(text = details?.marketFullDetails?.market24hInformation?.changePercent?.let { "$plus$it" + "%" } ?: "" , style = currentTypography().changePercentText.copy(textDirection = TextDirection.Ltr) , color = changeColor)

            Spacer(modifier = Modifier.width(currentProDimensions().changePercentSpacing))

            // Showcase step 2 is anchored to the coin pair. Its next button calls
            // onShowFirstBalloon, and its step-count button calls onShowThirdBalloon.
            Balloon(
                builder = rememberProShowCaseBalloonBuilder(0.9f),
                balloonContent = {

                    ProShowCaseBalloonContent(
                        iconRes = null ,
                        content = stringResource(id = R.string.balloon_content_2) ,
                        currentPart = 2,
                        onNextButtonClicked = onShowFirstBalloon,
                        onStepCountClicked = onShowThirdBalloon,
                        onDismissBalloon = onDismissBalloon
                    )
                }
            ) { balloonWindow ->

                LaunchedEffect(key1 = setBalloonWindow2) {
                    // This is the same one-shot hand-off as for the step 4 window, keyed on
                    // setBalloonWindow2.
                    setBalloonWindow2(balloonWindow)
                }

                // The label is the base symbol name passed through takeFirst(5), then a single
                // backslash written as an escaped \\, then the quote symbol name. Null details
                // give an empty label and no icon. A missing symbol name leaves its side of the
                // backslash empty.
                ProIconTextPlaceHolder(
                    resId = details?.marketFullDetails?.coinSymbol?.getSymbolDrawable() ,
                    left =  if (marketDetails == null) "" else "${details?.marketFullDetails?.coinSymbol?.getSymbolName()?.takeFirst(5) ?: ""}\\${details?.marketFullDetails?.quoteCoinSymbol?.getSymbolName() ?: ""}" ,

                    alpha = 0.1f ,
                    onClick = onMarketClicked
                )
            }

        }

    }


}
