/*
 * Immutable screen state for the invite-codes tab: the paged referral list, loaded commissions,
 * the two sheet positions, and the selected referral with its QR bitmap. Each change is made by
 * copying this model.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab

import android.graphics.Bitmap
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommissionResult
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.dokar.sheets.BottomSheetValue
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * currentlyInLoadingDefaultBtn holds the id of the referral whose set-as-default request is
 * running, or null when none is. Commissions are kept apart from the paged items and are merged
 * into them each time a page arrives.
 */
data class MyInviteCodesTabUiModel(
    val leftCodes: String? = null,
    val currentlyInLoadingDefaultBtn: String? = null,
    val currentDefaultId: String? = null,
    val createInviteCodeSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val inviteFriendsSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val selectedReferral: ReferralItem? = null,
    val bitmap: Bitmap? = null,
    val pagingState: PagingState<ReferralItem> = PagingState(),
    val referralInfo: ReferralInfo? = null,
    val referralCommissions: PersistentList<ReferralCommissionResult> = persistentListOf()
) : UiModel
