/*
 * Immutable screen state: the fetched referral and commission data, plus the wanted position of
 * each bottom sheet, which the sheet effects replay onto the real sheet states.
 */
package com.cytario.invite_friends.presentation

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.CommissionStatistics
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo
import com.dokar.sheets.BottomSheetValue

/**
 * The defaults (no data, both sheets collapsed) form the model held by the initial loading state.
 */
data class InviteFriendsScreenUiModel(
    val referralInfo: ReferralInfo? = null,
    val commissionStatistics: CommissionStatistics? = null,
    val inviteFriendsBottomSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val createNewInviteCodeBottomSheetValue: BottomSheetValue = BottomSheetValue.Collapsed
    ):UiModel
