package com.cytario.club.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.cytario.club.presentation.ClubMainScreen
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.award.filter.FilterScreen
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.navigation.NavRoutes

/**
 * The club screen of the root graph (the body of ScreenContentRouter's case 4): opened from the
 * profile menu, the home's club slider and the club deep links on the tab the route names.
 */
fun NavGraphBuilder.clubGraph(navController: NavHostController) {
    composable<NavRoutes.Club.ClubDestination> { backStackEntry ->
        val route = backStackEntry.toRoute<NavRoutes.Club.ClubDestination>()
        // A tab stored in the saved state takes precedence over the route's position; an unknown
        // position falls back to CustomerClub. For the awards history tab the score sub-tab is rebuilt
        // from scoreTab, and any value outside 0 to 3 maps to ReadyToReceive.
        val position = backStackEntry.savedStateHandle.get<Int>("selectedTab") ?: route.position
        val tab = ClubTab.fromPosition(position) ?: ClubTab.CustomerClub
        ClubMainScreen(
            navController,
            if (tab is ClubTab.AwardsAndGiftsHistory) {
                ClubTab.AwardsAndGiftsHistory(
                    when (route.scoreTab) {
                        1 -> ScoreHistoryTab.ExpiredScore
                        2 -> ScoreHistoryTab.ScoresHistory
                        3 -> ScoreHistoryTab.PrizesHistory
                        else -> ScoreHistoryTab.ReadyToReceive
                    }
                )
            } else tab
        )
    }
    // The awards tab's prize filter (ScreenContentRouter's case 2): the prize types picked in its
    // categories sheet filter the tab's prizes once applied.
    composable<NavRoutes.Club.PrizeFilterScreenDestination> {
        FilterScreen(navController)
    }
}
