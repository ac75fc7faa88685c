/*
 * Holds the whole screen state of the internal transfer form as one immutable value. It covers the
 * entered fee, amount, password and receiver mobile, the chosen coin's details, balances and
 * limits, and whether each bottom sheet is open or collapsed. Every field has a default, so the
 * empty constructor gives the initial screen. Because this is a data class, a single field can be
 * updated with copy.
 */
package com.cytario.internalTransfer.presentation

import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.Network
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

/**
 * Coin, limit and balance fields are nullable and stay null until set, while text inputs start as
 * empty strings. Each sheet starts Collapsed, each button ViewState starts as Content, and
 * sliderValue starts at 0.
 */
data class InternalTransferUiModel(
    val fee: String = "",
    val amount: String = "",
    val password: String = "",
    val coinPersianName: String? = null,
    val coinSymbol: String? = null,
    val coinId: String? = null,
    val coinIcon: String? = null,
    val coinClass: String? = null,
    val minTransfer: String? = null,
    val maxTransfer: String? = null,
    val pointNumber: String? = null,
    val availableBalance: String? = null,
    val availableBalanceToman: String? = null,
    val networks: List<Network> = emptyList(),
    val receiverMobile:String = "",
    val dailyLimit: String? = null,
    val remainingDailyLimit: String? = null,
    val confirmButtonState: ViewState = ViewState.Content,
    val withdrawDetailsConfirmSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val passwordSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val passwordConfirmButtonState: ViewState = ViewState.Content,
    val inviteSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val depositCryptoSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val contactsPermissionSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val inviteCode: String? = null,
    val inviteLink: String? = null,
    val amountFieldInfoType: InfoType? = null,
    val mobileNumberInfoType: InfoType? = null,
    val passwordFieldInfoType: InfoType? = null,
    val verificationResult: UiText? = null,
    val sliderValue: Float = 0f,
): UiModel
