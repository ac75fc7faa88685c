package com.cytario.club.presentation.tab.tordatro.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

import com.cytario.club.presentation.core.TimeData
import com.cytario.services.club.domain.club.entities.ClubHomePage

/**
 * Signed-out page. page may be null. In that case the convert-scores item still renders and
 * receives no conversion factor.
 */
@Composable
fun TordaTroNotLoggedInSection(
    page: ClubHomePage?,
    activeLotteryTimeData: TimeData,
    onLoginAndRegisterClicked: () -> Unit,
    onNavigateToLuckyWheel: () -> Unit,
    onHowToGainScoreButtonClicked: () -> Unit,
    onHowToConvertScoresClicked: () -> Unit,
) {
    // Four fixed items, always in this order: introduction, gaining scores, converting scores,
    // then missions and games.
    LazyColumn {
        item {
            TordaTroNotLoggedInIntroduction(
                onLoginAndRegisterClicked = onLoginAndRegisterClicked,
            )
        }
        item {
            TordaTroHowToGainScoresSection(
                navigateToLuckyWheel = onNavigateToLuckyWheel,
                onHowToGainScoreButtonClicked = onHowToGainScoreButtonClicked,
                activeLotteryTimeData = activeLotteryTimeData,
            )
        }
        item {
            TordaTroHowToConvertScores(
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
