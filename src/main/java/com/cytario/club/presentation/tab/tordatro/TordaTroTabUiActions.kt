package com.cytario.club.presentation.tab.tordatro

import com.cytario.core.ui.viewmodel.UiAction

sealed interface TordaTroTabUiActions : UiAction {

    data object OnRefresh : TordaTroTabUiActions

    data object OnLoadClubHomePage : TordaTroTabUiActions

    data object OnNavigateToAuthentication : TordaTroTabUiActions

    /**
     * The URL is nullable because the home page may not be loaded yet.
     */
    data class OnNavigateToLuckyWheel(val url: String?) : TordaTroTabUiActions

    /**
     * totalSeconds is a whole duration in seconds.
     */
    data class OnObserveActiveLotteryTime(val totalSeconds: Long) : TordaTroTabUiActions
}
