package com.cytario.internalTransfer.presentation

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

/**
 * Screen state for an internal transfer. Every sheet and field state lives here, so an update
 * replaces the whole model. The coin, limit and invite fields stay null until their data is set.
 */
data class InternalTransferUiModel(
    val fee: String,
    val amount: String,
    val password: String,
    val coinPersianName: String?,
    val coinSymbol: String?,
    val coinId: String?,
    val coinIcon: String?,
    val minTransfer: String?,
    val maxTransfer: String?,
    val pointNumber: String?,
    val availableBalance: String?,
    val receiverMobile:String,
    val dailyLimit: String?,
    val remainingDailyLimit: String?,
    val confirmButtonState: ViewState,
    val withdrawDetailsConfirmSheetState: BottomSheetValue,
    val passwordSheetState: BottomSheetValue,
    val passwordConfirmButtonState: ViewState,
    val inviteSheetState: BottomSheetValue,
    val depositCryptoSheetState: BottomSheetValue,
    val contactsPermissionSheetState: BottomSheetValue,
    val inviteCode: String?,
    val inviteLink: String?,
    val amountFieldInfoType: InfoType?,
    val mobileFieldInfoType: InfoType?,
    val passwordFieldInfoType: InfoType?,
    val sliderValue: Float,
): UiModel
