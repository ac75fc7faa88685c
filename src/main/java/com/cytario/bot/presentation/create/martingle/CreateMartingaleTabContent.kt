/*
 * Renders one of two composables chosen by kind: kind 0 shows the martingale creation toolbar with
 * back navigation, and any other kind shows a score history tab picked from tabState. The
 * constructor callbacks are passed to whichever composable is shown, so onTabSelection and
 * onToolbarExplanationClick play different roles in the two branches. For non-zero kinds tabState
 * must be a ScoreHistoryTab or the cast throws.
 */
package com.cytario.bot.presentation.create.martingle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.cytario.bot.presentation.component.CreateBotsScreensToolbar
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.club.presentation.tab.history.tabs.expiredScore.ExpiredScoreTab
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.PrizeHistoryTab
import com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores.ReadyToReceiveScoresTab
import com.cytario.club.presentation.tab.history.tabs.scoreHistory.ScoreHistoryTab as ScoreHistoryTabScreen
import com.cytario.services.bot.domain.entity.bots.BotType

class CreateMartingaleTabContent(
    val navController: NavHostController,
    val onTabSelection: (Any) -> Unit,
    val onToolbarExplanationClick: () -> Unit,
    val kind: Int

) {
    @Composable
    operator fun invoke(tabState : Any) {
        when (kind){
            0 -> {
                // remember keyed on navController keeps one lambda across recompositions until the
                // controller changes, so the toolbar does not receive a new callback each time.
                val onBackClick: () -> Unit = remember(navController) { { navController.navigateUp() } }
                // The tabState argument is ignored in this branch and null goes to the toolbar.
                CreateBotsScreensToolbar(
                    tabState = null,
                    botType = BotType.MARTINGALE,
                    navigator = onBackClick,
                    onTabSelection = onTabSelection,
                    onToolbarExplanationClick = onToolbarExplanationClick
                )
            }
            else -> {
                // In this branch onTabSelection serves as the selection or filter callback and
                // onToolbarExplanationClick as the reset of filtered scores.
                when (tabState as ScoreHistoryTab) {
                    ScoreHistoryTab.PrizesHistory -> PrizeHistoryTab(navController, onTabSelection, null)
                    // Named arguments place onToolbarExplanationClick as the reset callback and
                    // onTabSelection as the filter click around the positional null.
                    ScoreHistoryTab.ReadyToReceive -> ReadyToReceiveScoresTab(
                        navController,
                        onResetFilteredScores = onToolbarExplanationClick,
                        null,
                        onFilterClick = onTabSelection
                    )
                    ScoreHistoryTab.ScoresHistory -> ScoreHistoryTabScreen(navController, null)
                    ScoreHistoryTab.ExpiredScore -> ExpiredScoreTab(
                        navController,
                        null,
                        onTabSelection
                    )
                }
            }
        }
    }

}
