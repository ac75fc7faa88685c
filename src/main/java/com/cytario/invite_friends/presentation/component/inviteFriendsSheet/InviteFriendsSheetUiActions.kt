/*
 * Declares the actions the sheet sends to its view model through sendAction. Two plain objects
 * load the profile and end the sheet. Data classes carry the QR link, the share code with its
 * target app, or the capture controller with its referral and coroutine context.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet

import com.cytario.core.ui.AppName
import com.cytario.core.ui.captureUtil.CaptureController
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem

import kotlin.coroutines.CoroutineContext

sealed interface InviteFriendsSheetUiActions : UiAction {
    data object GetUseProfile : InviteFriendsSheetUiActions
    data object DisposeSheet : InviteFriendsSheetUiActions
    data class GenerateQrCodeBitmap(val link: String) : InviteFriendsSheetUiActions
    data class ShareReferralLink(val code: String, val appName: AppName) : InviteFriendsSheetUiActions
    data class ShareImage(
        val captureController: CaptureController,
        val referral: ReferralItem?,
        val coroutineContext: CoroutineContext
    ) : InviteFriendsSheetUiActions
}
