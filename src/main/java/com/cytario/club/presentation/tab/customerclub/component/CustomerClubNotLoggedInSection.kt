/*
 * Assembles the signed-out club page as one lazy list of four items in fixed order: introduction,
 * how to gain scores, how to convert scores, and missions and games. It keeps no state of its own,
 * and every callback and the lottery time data are passed straight through to the child sections.
 */
package com.cytario.club.presentation.tab.customerclub.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

import com.cytario.club.presentation.core.TimeData
import com.cytario.services.club.domain.club.entities.ClubHomePage

/**
 * Signed-out page. page may be null. In that case the convert-scores item still renders and
 * receives no conversion factor.
 */
@Composable
fun CustomerClubNotLoggedInSection(
    page: ClubHomePage?,
    activeLotteryTimeData: TimeData,
    onLoginAndRegisterClicked: () -> Unit,
    onNavigateToLuckyWheel: () -> Unit,
    onHowToGainScoreButtonClicked: () -> Unit,
    onHowToConvertScoresClicked: () -> Unit,
) {
    // LazyColumn composes each item only as it scrolls into view, so the four sections scroll
    // together as one page.
    LazyColumn {
        item {
            CustomerClubNotLoggedInIntroduction(
                onLoginAndRegisterClicked = onLoginAndRegisterClicked,
            )
        }
        item {
            CustomerClubHowToGainScoresSection(
                navigateToLuckyWheel = onNavigateToLuckyWheel,
                onHowToGainScoreButtonClicked = onHowToGainScoreButtonClicked,
                activeLotteryTimeData = activeLotteryTimeData,
            )
        }
        item {
            CustomerClubHowToConvertScores(
                needScoreForChance = page?.needScoreForChance,
                onClick = onHowToConvertScoresClicked,
            )
        }
        item {
            MissionsAndGamesSection(
                onOpenMissionsTab = {}
            )
        }
    }
}
