/*
 * Defines every action the lottery tab accepts as a sealed set of UiAction cases, so a when over
 * them can be exhaustive. Most cases carry no data. The others carry text input, a needed score,
 * club info or a time in seconds.
 */
package com.cytario.club.presentation.tab.lottery

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.club.domain.club.entities.ClubInfo

sealed interface LotteryTabUiActions : UiAction {
    data object OnRefresh : LotteryTabUiActions
    data object OnLoadLotteryDetails : LotteryTabUiActions
    /**
     * The needed score arrives as nullable text, not as a number.
     */
    data class OnCalculateMaxChanceToEarn(val neededScore: String?) : LotteryTabUiActions
    /**
     * Holds the entered chance as raw text, before any parsing.
     */
    data class OnChanceEntered(val chance: String) : LotteryTabUiActions
    data object OnIncreaseChanceClicked : LotteryTabUiActions
    data object OnDecreaseChanceClicked : LotteryTabUiActions
    data object OnGetChanceClicked : LotteryTabUiActions
    data object OnGetChanceSubmitted : LotteryTabUiActions
    /**
     * Each bottom sheet has its own show and dismiss actions.
     */
    data object OnShowNoChangeBottomSheet : LotteryTabUiActions
    data object OnDismissNoChangeBottomSheet : LotteryTabUiActions
    data object OnShowGetChangeBottomSheet : LotteryTabUiActions
    data object OnDismissGetChangeBottomSheet : LotteryTabUiActions
    data object OnNavigateToAuthentication : LotteryTabUiActions
    data class OnSetUserClubInfo(val clubInfo: ClubInfo) : LotteryTabUiActions
    data object OnObserveScoreAfterGettingChance : LotteryTabUiActions
    /**
     * Holds a duration as a whole number of seconds.
     */
    data class OnObserveActiveLotteryTime(val totalSeconds: Long) : LotteryTabUiActions
}
