/*
 * Two signed-out cards for the customer club page, one on gaining scores and one on turning scores
 * into lottery chances. Each wraps one or two IntroductionItem cards in a padded Column and may
 * add a line of text below them. That line depends on data passed in from the page: the lottery
 * countdown in the first card and the score needed for a chance in the second. Every click goes
 * straight to the callback given to the section.
 */
package com.cytario.club.presentation.tab.customerclub.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * How a signed-out user gains scores: the missions card, then the lucky wheel card with the time
 * left to this season's lottery (shown once the countdown has started).
 */
@Composable
fun CustomerClubHowToGainScoresSection(
    navigateToLuckyWheel: () -> Unit,
    onHowToGainScoreButtonClicked: () -> Unit,
    activeLotteryTimeData: TimeData,
) {
    // The mediumSpacing padding surrounds both cards as a group. The second card adds its own top
    // padding so the two cards do not touch.
    Column(modifier = Modifier.padding(currentProDimensions().mediumSpacing)) {
        IntroductionItem(
            backgroundColor = Bit24Theme.currentColorSystem().surfaceBackground,
            imageUrl = R.drawable.club_games_missions,
            iconRes = R.drawable.treasure,
            tagRes = R.string.missions,
            titleRes = R.string.gainScoreWays,
            descriptionRes = R.string.missionsAndGamesDescription,
            buttonTextRes = R.string.getScore,
            onButtonClicked = onHowToGainScoreButtonClicked
        )
        IntroductionItem(
            modifier = Modifier.padding(top = currentProDimensions().mediumSpacing),
            backgroundColor = Bit24Theme.currentColorSystem().surfaceBackground,
            imageUrl = R.drawable.luckywheel,
            iconRes = R.drawable.luckywheel,
            tagRes = R.string.score,
            titleRes = R.string.tordaTro,
            descriptionRes = R.string.remainingTimeToThisSeasonsLottery,
            buttonTextRes = R.string.attendLottery,
            onButtonClicked = navigateToLuckyWheel
        )
        // A TimeData whose seconds string is empty hides the countdown line. The other three parts
        // are not checked.
        if (activeLotteryTimeData.seconds.isNotEmpty()) {
            // The parts are joined with colons as given, with no padding or parsing; for example
            // "02", "05", "07", "09" print as "02:05:07:09".
            Bit24ProText(
                text = with(activeLotteryTimeData) { "$days:$hours:$minutes:$seconds" },
                style = currentTypography().title
            )
        }
    }
}

/**
 * How scores turn into lottery chances: [needScoreForChance] scores make one chance (the line is
 * left out while the home page is not loaded).
 */
@Composable
fun CustomerClubHowToConvertScores(
    needScoreForChance: String?,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(currentProDimensions().mediumSpacing)) {
        IntroductionItem(
            backgroundColor = Bit24Theme.currentColorSystem().surfaceBackground,
            imageUrl = R.drawable.club_buy,
            iconRes = R.drawable.ic_club_chance,
            tagRes = R.string.score,
            titleRes = R.string.lotteryChanceReceived,
            descriptionRes = R.string.scoresCount,
            buttonTextRes = R.string.readMore,
            onButtonClicked = onClick
        )
        // Only null hides the line. An empty string is still formatted and shown.
        needScoreForChance?.let {
            // The value is passed as the format argument of the string resource's placeholder, so
            // its wording and position come from the resource.
            Bit24ProText(text = stringResource(R.string.score_with_placeholder, it), style = currentTypography().body)
        }
    }
}
