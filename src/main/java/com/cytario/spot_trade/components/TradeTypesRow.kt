/*
 * Draws a right-to-left horizontal row with one clickable label for each TradeType entry, wrapped
 * in a Balloon whose window is handed to the caller. Balloon clicks and dismissals only forward to
 * onShowNextBalloon and onDismissBalloon, so the caller drives any balloon sequence. Clicking a
 * label reports its TradeType through onTradeTypeClicked. selectedTab only changes label colour.
 * Every label except the first carries a ringed dot badge.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.spot_trade.core.TradeType
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import ir.myter.bit24.R

@Composable
internal fun TradeTypesRow(
    modifier: Modifier = Modifier,
    selectedTab: TradeType,
    onShowNextBalloon: () -> Unit,
    onDismissBalloon: () -> Unit,
    setBalloonWindow1: (BalloonWindow) -> Unit,
    onTradeTypeClicked: (TradeType) -> Unit
) = CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    // The listeners keep no balloon state here and only call the caller's callbacks.
    val builder = rememberBalloonBuilder {
        setOnBalloonClickListener { onShowNextBalloon() }
        setOnBalloonDismissListener { onDismissBalloon() }
    }
    Balloon(builder = builder) { balloonWindow ->
        // hand the created balloon window back to the caller
        LaunchedEffect(balloonWindow) {
            // The effect is keyed on balloonWindow, so it reruns only when a different window
            // arrives, not on every recomposition.
            setBalloonWindow1(balloonWindow)
        }
        // The caller's modifier goes to the row itself. Item spacing comes from the theme
        // dimensions.
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing)
        ) {
            // Entries keep declaration order, so index 0 is the first declared type. Under RTL it
            // sits at the right edge.
            itemsIndexed(
                items = TradeType.entries
            ) { index, tradeType ->
                val onClick: () -> Unit = remember(onTradeTypeClicked, tradeType) {
                    // Each item keeps one click object until either the callback or its type
                    // changes.
                    TradeTypeClickAction(onTradeTypeClicked, tradeType)
                }

                Bit24ProClickableItem(modifier = Modifier, onClick = onClick) {
                    // The start padding equals the badge size, so in RTL the text leaves room on its
                    // start side for the badge drawn at CenterStart.
                    val textModifier = Modifier.align(Alignment.CenterEnd)
                        .clip(RoundedCornerShape(currentProDimensions().labelCornerRadius))
                        .padding(top = currentProDimensions().labelTopPadding)
                        .padding(bottom = currentProDimensions().labelBottomPadding)
                        .padding(start = currentProDimensions().badgeSize)

                    // Used as an expression, this when must cover every TradeType entry, so a new
                    // entry will not compile until it has a string.
                    val textId = when (tradeType) {
                        TradeType.Spot -> R.string.spot
                        TradeType.Margin -> R.string.margin
                        TradeType.TradingBots -> R.string.trading_bots
                    }

                    // Equality decides the branch: the entry equal to selectedTab gets
                    // selectedLabel, and every other entry gets unselectedLabel.
                    val textColor = when (tradeType) {
                        selectedTab -> Bit24Theme.currentColorSystem().selectedLabel
                        else -> Bit24Theme.currentColorSystem().unselectedLabel
                    }

                    // TopCenter is only the default for this Box's children. Both the text and the
                    // badge override it with their own align.
                    Box(
                        contentAlignment = Alignment.TopCenter
                    ) {
                        Bit24ProText(
                            modifier = textModifier,
                            text = textId,
                            style = currentTypography().tabLabel,
                            color = textColor,
                            textAlign = TextAlign.Center
                        )

                        // show badge on every item except the first one
                        if (index != 0) {
                            // Modifier order builds a ring. The box is clipped to a circle and
                            // filled with badgeRing at badgeSize, then inset by badgeRingWidth and
                            // filled with badgeDot. For example, a badgeSize of 8dp with a 2dp
                            // ring leaves a 4dp dot. The top padding comes before size, so the box
                            // is twice badgeSize tall. Once centred, the visible badge starts at
                            // the vertical middle.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .padding(top = currentProDimensions().badgeSize)
                                    .size(currentProDimensions().badgeSize)
                                    .clip(CircleShape)
                                    .background(Bit24Theme.currentColorSystem().badgeRing, RectangleShape)
                                    .padding(currentProDimensions().badgeRingWidth)
                                    .clip(CircleShape)
                                    .background(Bit24Theme.currentColorSystem().badgeDot, RectangleShape)
                            )
                        }
                    }
                }
            }
        }
    }
}
