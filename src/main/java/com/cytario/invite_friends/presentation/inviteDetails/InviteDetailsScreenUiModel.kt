/*
 * State of the invite-details screen: the tabs shown, in display order, and which of them is
 * selected.
 */
package com.cytario.invite_friends.presentation.inviteDetails

import com.cytario.core.ui.viewmodel.UiModel

import kotlinx.collections.immutable.PersistentList

data class InviteDetailsScreenUiModel(
    val tabs: PersistentList<InviteDetailsTab>,
    val selectedTab: InviteDetailsTab
) : UiModel
