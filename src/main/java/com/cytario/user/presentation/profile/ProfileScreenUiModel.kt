/*
 * Holds the immutable state of the profile screen: login status, profile data, score and chance
 * text, several view states and the collapsed or expanded value of four bottom sheets. Every field
 * has a default, so the no-argument constructor gives the starting state, and a data class can be
 * changed only by building a new instance, for example through copy.
 */
package com.cytario.user.presentation.profile

import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.ui.component.SwitcherActiveState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.support.chat.domain.entity.ChatSettings
import com.cytario.user.presentation.profile.component.SupportButtonState
import com.dokar.sheets.BottomSheetValue

/**
 * Defaults describe a logged-out start: no profile, "--" for score and chance, and every sheet
 * collapsed.
 */
data class ProfileScreenUiModel(
    val chatSettings: ChatSettings? = ChatSettings(true, true, ""),
    val clubSectionViewState: ViewState = ViewState.Content,
    val isLoggedIn: Boolean = false,
    val userInfo: Profile? = null,
    val userScore: String = "--",
    val userChance: String = "--",
    val isCheckingHasTicket: Boolean = false,
    val hasTarget: Boolean = false,
    val showRejectedAuthDialog: Boolean = false,
    val closeLogoutSheet: Boolean = false,
    val switcherActiveState: SwitcherActiveState = SwitcherActiveState.Right,
    val clubInfoSectionViewState: ViewState = ViewState.Content,
    val logoutViewState: ViewState = ViewState.Content,
    val supportButtonState: SupportButtonState = SupportButtonState.Normal,
    val supportSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val logoutSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val orderTypeSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val giftScreenChooserSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val displayedRejectedDialog: Boolean = false,
    val isRefreshing: Boolean = false,
) : UiModel {
    /**
     * Reads the auth type from userInfo instead of storing it, and returns AuthType.NotLoggedIn
     * when userInfo is null; isLoggedIn is not consulted, so the two can disagree.
     */
    fun getAuthType(): AuthType = userInfo?.authType ?: AuthType.NotLoggedIn
}
