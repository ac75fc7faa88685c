/*
 * Sealed set of four score-history tabs, each fixed to a title string, a description string and a
 * position from 0 to 3. ExpiredScore and PrizesHistory share one description resource. The
 * expired-score tab reads its placeholder text from here.
 */
package com.cytario.club.presentation.tab.history.core

import androidx.annotation.StringRes
import ir.myter.bit24.R

sealed class ScoreHistoryTab(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val position: Int
) {

    data object ReadyToReceive :
        ScoreHistoryTab(R.string.readyToReceive, R.string.notLoggedInReadyToReceiveDesc, 0)

    data object ExpiredScore :
        ScoreHistoryTab(R.string.expiredScore, R.string.notLoggedInHistoriesDesc, 1)

    data object ScoresHistory :
        ScoreHistoryTab(
            R.string.scoresHistory,
            R.string.notLoggedInHistoriesScoresTabDesc,
            2
        )

    data object PrizesHistory :
        ScoreHistoryTab(R.string.prizesHistory, R.string.notLoggedInHistoriesDesc, 3)

    companion object
}
