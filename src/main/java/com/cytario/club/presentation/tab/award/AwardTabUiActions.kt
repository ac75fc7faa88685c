/*
 * Defines the closed set of events the award tab can raise, each one a UiAction. Data classes
 * carry the value an event needs, such as a score string, link, prize, sort or dialog type, while
 * data objects carry nothing and are compared as single instances.
 */
package com.cytario.club.presentation.tab.award

import com.cytario.club.presentation.tab.award.core.PrizeDialogType
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.club.domain.club.entities.Prize

/**
 * Because the interface is sealed, a when over these actions can be exhaustive without an else
 * branch.
 */
sealed interface AwardTabUiActions : UiAction {

    /**
     * The score arrives as text and may be null.
     */
    data class OnSetCurrentScore(val score: String?) : AwardTabUiActions

    data object OnObserveFilters : AwardTabUiActions

    data object OnDeclineFilters : AwardTabUiActions

    data object OnDismissPrizeDialog : AwardTabUiActions

    data object OnUpdateClubInfoRequested : AwardTabUiActions

    data object OnUpdateClubInfoHandled : AwardTabUiActions

    data object OnGetScoreDialogDismissed : AwardTabUiActions

    data class OnLinkClicked(val link: String) : AwardTabUiActions

    data class OnShowPrizeDialog(val prizeDialogType: PrizeDialogType) : AwardTabUiActions

    data class OnGetPrize(val prize: Prize) : AwardTabUiActions

    data class OnPrizeSelected(val prize: Prize) : AwardTabUiActions

    data class OnCopyText(val text: String) : AwardTabUiActions

    data object OnRefresh : AwardTabUiActions

    data class OnSortSelected(val sort: PrizeSort) : AwardTabUiActions

    data object OnLoadPrizes : AwardTabUiActions

    data object OnNavigateToFilterScreen : AwardTabUiActions

    data object OnNavigateToAuthentication : AwardTabUiActions
}
