/*
 * Lists the actions the club screen sends its view model: home and back presses, tab changes,
 * reload requests, and observing or updating club info.
 */
package com.cytario.club.presentation

import com.cytario.club.presentation.core.ClubTab
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.club.domain.club.entities.ClubInfo

interface ClubMainScreenUiActions : UiAction {

    data object OnHomePressed : ClubMainScreenUiActions

    data object OnObserveClubInfo : ClubMainScreenUiActions

    data class UpdateClubInfo(val clubInfo: ClubInfo) : ClubMainScreenUiActions

    data object OnLoadInformation : ClubMainScreenUiActions

    data object OnBackClicked : ClubMainScreenUiActions

    /**
     * The ClubTab may carry a sub-tab, as the history tab does.
     */
    data class OnTabSelected(
        val tab: ClubTab
    ) : ClubMainScreenUiActions
}
