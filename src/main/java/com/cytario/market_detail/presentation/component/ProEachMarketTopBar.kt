package com.cytario.market_detail.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import com.cytario.core.presentation.pro.trade.ProCoinInfoSection
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * Stateless top bar for the market detail screen that holds no state of its own. Every icon state,
 * label and flag comes in as a parameter, and each tap is reported only through one of the four
 * callbacks.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    reminderViewState: ViewState,
    onReminderClicked: () -> Unit,
    quoteCoinSymbol: String,
    quoteCoinFaName: String,
    baseCoinSymbol: String,
    baseCoinFaName: String,
    isFavorite: Boolean,
    subtitle: String?,
    reminderLoading: Boolean,
    showIndicator: Boolean,
    onToggleFavorites: () -> Unit,
    onOpenMarketChooser: () -> Unit,
    onBackClicked: () -> Unit,

    ) {
    // Dimensions and colors are read once per composition and shared by every child.
    val dim = currentProDimensions()
    val color = Bit24Theme.currentColorSystem()

    // Background is applied before padding, so the bar color also fills the padded margin around
    // the content.
    Row(
        modifier = modifier.fillMaxWidth()
            .background(color = color.topBarBackground, shape = RectangleShape)
            .padding(horizontal = dim.horizontalPadding, vertical = dim.mediumPadding),

    ) {

        // With no weight, this group is measured at its content width and keeps that width.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A Box is used so the badge dot can be drawn on top of the reminder button.
            Box(modifier = modifier) {

                Bit24ProNewIconButton(
                    buttonType = IconButtonType.Icon(),
                    buttonSize = IconButtonSize.Custom(
                        dim.iconButtonSize,
                        dim.iconSize,
                        dim.iconPadding
                    ),
                    curveType = CurveType.Full,
                    icon = R.drawable.reminder,
                    iconColor = color.iconDefault,
                    onClick = onReminderClicked,
                    viewState = reminderViewState
                )
                // Badge dot over the reminder icon
                if (showIndicator) {
                    // Modifier order matters here: it aligns to the top-end corner, insets by
                    // smallPadding, clips to a circle, and sets indicatorSize. The rectangle
                    // background is then cut by the clip into a round dot.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(dim.smallPadding)
                            .clip(CircleShape)
                            .size(dim.indicatorSize)
                            .background(shape = RectangleShape, color = color.indicator)
                    )
                }

            }

            // Both the star drawable and its tint follow isFavorite. The test tag lets UI tests
            // find this button.
            Bit24ProNewIconButton(
                modifier = Modifier.testTag("marketDetail:favorite"),
                buttonType = IconButtonType.Icon(),
                icon = if (isFavorite) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled,
                tint = if (isFavorite) color.favoriteTint else color.iconDefault,
                buttonSize = IconButtonSize.Custom(
                    dim.iconButtonSize,
                    dim.iconSize,
                    dim.iconPadding
                ),
                curveType = CurveType.Full,
                iconColor = color.iconDefault,
                onClick = onToggleFavorites,
                viewState = if (reminderLoading) ViewState.Loading else ViewState.Content
            )


        }
        // weight(1F) gives this group all the width left after the first group. Arrangement.End
        // then pushes the coin info and back button to the far end.
        Row(
            modifier = modifier.weight(1F),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            // The subtitle may be null and is passed on as firstText. Tapping this section calls
            // onOpenMarketChooser.
            ProCoinInfoSection(
                baseCoinFaName = baseCoinFaName,
                quoteCoinFaName = quoteCoinFaName, baseCoinSymbol = baseCoinSymbol,
                quoteCoinSymbol = quoteCoinSymbol, firstText = subtitle,
                onClick = onOpenMarketChooser
            )

            // Spacer of mediumPadding separates the coin info from the back button.
            Spacer(modifier = Modifier.width(dim.mediumPadding))


            // The back button used a backButtonSize the dimensions lack; it takes iconButtonSize
            // like the other icons. It passes no viewState, unlike the two buttons on the other
            // side.
            Bit24ProNewIconButton(
                buttonType = IconButtonType.Icon(),
                buttonSize = IconButtonSize.Custom(
                    dim.iconButtonSize,
                    dim.iconSize,
                    dim.iconPadding
                ),
                curveType = CurveType.Full,
                icon = R.drawable.back,
                onClick = onBackClicked
            )
        }

    }
}
