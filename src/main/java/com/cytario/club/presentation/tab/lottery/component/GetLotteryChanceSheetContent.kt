/*
 * Builds the body of a bottom sheet for requesting lottery chances. It shows a close button, an
 * image, a title, a description that includes chanceScore, the user's current score and chance, a
 * row of minus, field and plus controls for the amount, and a submit button. All state lives with
 * the caller. Every value arrives as a string or a ViewState, and every interaction goes back out
 * through the callbacks, so the sheet only draws what it is given.
 */
package com.cytario.club.presentation.tab.lottery.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.cytario.club.presentation.component.UserClubInformation
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Typing in the field reports through onEnteredChance, and the plus and minus buttons report
 * through their own callbacks. The field only changes once the caller passes a new score back in.
 * Each of the three ViewState parameters controls one button on its own.
 */
@Composable
fun GetLotteryChanceSheetContent(
    modifier: Modifier = Modifier,
    score: String,
    chanceScore: String,
    currentScore: String,
    currentChance: String,
    increaseButtonViewState: ViewState,
    decreaseButtonViewState: ViewState,
    getChanceButtonViewState: ViewState,
    scoreAfterGettingChance: String,
    onIncreaseClicked: () -> Unit,
    onDecreaseClicked: () -> Unit,
    onGetChanceClicked: () -> Unit,
    onEnteredChance: (String) -> Unit,
    onDismiss: () -> Unit,
) {

    // clip comes before background so the surface fill is cut to the rounded top corners. With the
    // order swapped, the RectangleShape fill would paint square corners outside the rounding.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clip(
            RoundedCornerShape(
                topStart = currentProDimensions.spacingLarge,
                topEnd = currentProDimensions.spacingLarge,
            )
        )
        .background(
            color = Bit24Theme.currentColorSystem.surface,
            shape = RectangleShape,
        )) {


        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // CenterStart puts the close button on the start edge, which follows the layout
            // direction. Tapping it does nothing but call onDismiss.
            IconButton(
                modifier = Modifier
                    .padding(currentProDimensions.spacingMedium)
                    .align(Alignment.CenterStart),
                buttonType = IconButtonType.Icon(),
                iconRes = R.drawable.close_icon_new,
                buttonSize = IconButtonSize.Custom(
                    cSize = currentProDimensions.iconButtonSize,
                    cIconSize = currentProDimensions.iconSize,
                    cContentPadding = currentProDimensions.paddingSmall,
                ),
                curveType = CurveType.Full,
                onClick = onDismiss,
            )
        }

        Bit24ProAsyncImage(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = currentProDimensions.contentHorizontalPadding)
                .width(currentProDimensions.imageWidth)
                .height(currentProDimensions.imageHeight),
            model = R.drawable.lottery_luck,
        )

        // Spacers in this column set all vertical gaps from the theme dimensions, so spacing
        // changes belong in currentProDimensions rather than here.
        Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))

        val titleStyle: TextStyle = currentTypography.title

        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            id = R.string.getLotterChance,
            textStyle = titleStyle,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacingSmall))

        // chanceScore is passed as the format argument of lotterChanceDescription, so it appears
        // where that string's placeholder is.
        val description = stringResource(
            R.string.lotterChanceDescription,
            chanceScore,
        )

        plainText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.contentHorizontalPadding),
            text = description,
            textStyle = currentTypography.body,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))

        // This groups the two balance rows under their own vertical padding and centres them
        // horizontally.
        Column(modifier = Modifier
            .padding(vertical = currentProDimensions.sectionVerticalPadding)
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The score row is given Arrangement.End. The chance row below keeps whatever
            // arrangement UserClubInformation uses by default.
            UserClubInformation(
                data = currentScore,
                labelRes = R.string.myScore,
                iconRes = R.drawable.score,
                horizontal = Arrangement.End,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
            UserClubInformation(
                data = currentChance,
                labelRes = R.string.myChance,
                iconRes = R.drawable.chance,
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))

        // spacedBy puts a fixed spacingSmall gap between the minus button, the field and the plus
        // button.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.contentHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // In LotteryChanceActionButton, enabled only picks the icon, so false here means the
            // minus icon. Whether the button responds to taps comes from decreaseButtonViewState.
            LotteryChanceActionButton(
                enabled = false,
                viewState = decreaseButtonViewState,
                onClick = onDecreaseClicked,
            )
            // weight(1f) lets the field take all the width left over between the two fixed-size
            // buttons.
            LotteryChanceField(modifier = Modifier.weight(weight = 1f),
                score = score,
                onEnteredChance = onEnteredChance)

            // true selects the plus icon. Its clickability depends only on
            // increaseButtonViewState.
            LotteryChanceActionButton(
                enabled = true,
                viewState = increaseButtonViewState,
                onClick = onIncreaseClicked,
            )
        }


        Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
        // Submitting just calls onGetChanceClicked. The caller decides from its own state which
        // amount is requested, and it also sets getChanceButtonViewState.
        GetChanceButton(
            currentScore = currentScore,
            state = getChanceButtonViewState,
            scoreAfterGettingChance = scoreAfterGettingChance,
            onClick = onGetChanceClicked,
        )


    }
}


/**
 * Wraps a single centred, filled, fully rounded button labelled requestAndGetChance in a
 * full-width padded column. state goes straight to the button as its viewState, so the caller
 * controls its loading or disabled look.
 */
@Composable
fun GetChanceButton(
    modifier: Modifier = Modifier,
    currentScore: String,
    state: ViewState,
    scoreAfterGettingChance: String,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = currentProDimensions.buttonHorizontalPadding,
            vertical = currentProDimensions.paddingSmall,
        ),
    ) {
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            curveType = CurveType.Full,
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.Fill(
                bgColor = Bit24Theme.currentColorSystem.buttonFill,
            ),
            text = R.string.requestAndGetChance,
            viewState = state,
            textStyle = currentTypography.button,
            textColor = Bit24Theme.currentColorSystem.buttonText,
            onClick = onClick,
        )
    }
}
