/*
 * Defines the club screen's tabs as a closed set, each with a title string resource, a fixed
 * position index and an indicator flag, and maps a position back to its tab.
 */
package com.cytario.club.presentation.core

import androidx.annotation.StringRes
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import ir.myter.bit24.R

sealed class ClubTab(
    @StringRes val titleRes: Int,
    val position: Int,
    val hasIndicator: Boolean
) {

    data object CustomerClub : ClubTab(R.string.tordaTro, 0, false)
    data object SeasonLottery : ClubTab(R.string.seasonLottery, 1, false)
    data object Awards : ClubTab(R.string.tordaTroAwards, 2, false)
    data object Missions : ClubTab(R.string.missions, 3, false)
    data object BitGame : ClubTab(R.string.bitGame, 4, true)
    data class AwardsAndGiftsHistory(
        val selectedTab: ScoreHistoryTab
    ) : ClubTab(R.string.AwardsAndGiftsHistory, 5, false)

    companion object {
        fun fromPosition(position: Int?): ClubTab? = when (position) {
            0 -> CustomerClub
            1 -> SeasonLottery
            2 -> Awards
            3 -> Missions
            4 -> BitGame
            // Position 5 always rebuilds the history tab with ReadyToReceive selected, so any
            // other selected sub-tab is lost on a position round trip; null or unknown positions
            // give null.
            5 -> AwardsAndGiftsHistory(ScoreHistoryTab.ReadyToReceive)
            else -> null
        }
    }
}
