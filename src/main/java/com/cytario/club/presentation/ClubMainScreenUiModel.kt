/*
 * Holds what the club screen draws: the tab list, which tab is open, the club info and whether the
 * user is logged in.
 */
package com.cytario.club.presentation

import com.cytario.club.presentation.core.ClubTab
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.ClubInfo
import kotlinx.collections.immutable.PersistentList

data class ClubMainScreenUiModel(
    val tabs: PersistentList<ClubTab>,
    val selectedTab: ClubTab,
    val clubInfo: ClubInfo,
    val isLoggedIn: Boolean
) : UiModel
