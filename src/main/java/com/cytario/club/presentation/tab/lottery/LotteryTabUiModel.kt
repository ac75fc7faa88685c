/*
 * Holds the lottery tab's whole screen state in one immutable data class. Changes are made by
 * copying it with new values, as LotteryTabCallback does for the get-chance button and the lottery
 * status.
 */
package com.cytario.club.presentation.tab.lottery

import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.ClubInfo
import com.cytario.services.club.domain.club.entities.LotteryData
import com.dokar.sheets.BottomSheetValue

data class LotteryTabUiModel(
    val isLoggedIn: Boolean,
    val clubInfo: ClubInfo?,
    val chance: String,
    val maxChanceToEarn: String,
    val scoreAfterGettingChance: String,
    val lotteryData: LotteryData?,
    val activeLotteryTimeData: TimeData,
    val noChanceBottomSheetState: BottomSheetValue,
    val getChanceBottomSheetState: BottomSheetValue,
    val increaseButtonViewState: ViewState,
    val decreaseButtonViewState: ViewState,
    val getChanceButtonViewState: ViewState
) : UiModel
