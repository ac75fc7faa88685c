/*
 * Renders the lottery tab's "ready" card. It stacks a luck illustration, the next draw date, a
 * missions button, the user's score and chance box, and one row per prize. Every value arrives
 * from the caller as a finished string or a nullable prize list. The button is the only
 * interactive element and hands control back through navigateToMissions. Colours, radii and
 * spacings are read from the current theme on each composition.
 */
package com.cytario.club.presentation.tab.lottery.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.club.presentation.component.UserClubInfoBox
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.LotteryPrize
import ir.myter.bit24.R

@Composable
fun ReadyForLotterySection(
    modifier: Modifier = Modifier,
    nextLotteryDate: String,
    userAvailableChance: String,
    userClubScore: String,
    list: DomainModelList<LotteryPrize>?,
    navigateToMissions: () -> Unit
) {
    // Clip comes before border and background, so the gradient fill is cut to the same rounded
    // shape the border traces. Padding is applied last so it stays inside both. The border
    // gradient fades from transparent to the border colour. Because the background lists its end
    // colour twice, the three stops fall at 0, 0.5 and 1: the fill blends only across the first
    // half and stays flat after that.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().sectionSpacing))
            .border(
                currentProDimensions().borderWidth, Brush.linearGradient(
                    listOf(Color.Transparent, Bit24Theme.currentColorSystem().borderGradientColor)
                ), RoundedCornerShape(currentProDimensions().sectionSpacing)
            )
            .background(
                Brush.linearGradient(
                    listOf(
                        Bit24Theme.currentColorSystem().backgroundGradientStart,
                        Bit24Theme.currentColorSystem().backgroundGradientEnd,
                        Bit24Theme.currentColorSystem().backgroundGradientEnd
                    )
                )
            )
            .padding(
                horizontal = currentProDimensions().contentPadding,
                vertical = currentProDimensions().verticalPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        drawImage(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally), imageRes = R.drawable.lottery_luck)
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        // The date string is inserted unchanged into the resource's format argument; no date
        // formatting happens here.
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.next_lottery_date, nextLotteryDate),
            style = currentTypography().body, textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        // The label is a resource id rather than a string, and the click lambda is passed through
        // as is.
        Bit24ProNewButton(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            curveType = CurveType.Full,
            size = ButtonSize.Large,
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().buttonFillColor),
            text = R.string.missions,
            textStyle = currentTypography().button,
            textColor = Bit24Theme.currentColorSystem().buttonTitleColor,
            onClick = navigateToMissions
        )
        // The score goes to userScore and the chance to userChance. The vertical padding supplies
        // the gap above and below, in place of separate spacers.
        UserClubInfoBox(
            userScore = userClubScore,
            userChance = userAvailableChance,
            modifier = Modifier.padding(vertical = currentProDimensions().itemSpacing)
        )
        // A null list draws no prize rows. Each prize is followed by a spacer, including the last
        // one, so the card ends with an extra itemSpacing gap.
        list?.let {
            for (i in list) {
                LotteryPrizeItem(prize = i)
                Spacer(
                    modifier = Modifier.height(currentProDimensions().itemSpacing)
                )
            }
        }
    }
}
