/*
 * Lists every event that BotsMainViewModel.handleAction reacts to; the Show and Dismiss pairs flip
 * visibility flags in the model, while the rest load bots, navigate or open a URL.
 */
package com.cytario.bot.presentation.main

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotType

sealed class BotsMainUiAction : UiAction {
    data object LoadActiveBots : BotsMainUiAction()
    /**
     * itemId is matched against the ids of the model's bottom bar items, and an unknown id is
     * ignored.
     */
    data class BottomBarClicked(val itemId: String) : BotsMainUiAction()
    data class CurrentRouteChanged(val route: NavRoutes?) : BotsMainUiAction()
    data class ShowMoreBottomSheet(val botType: BotType) : BotsMainUiAction()
    data object DismissMoreBottomSheet : BotsMainUiAction()
    data object ShowStrategyTutorial : BotsMainUiAction()
    data object DismissStrategyTutorial : BotsMainUiAction()
    data object ShowStrategySelection : BotsMainUiAction()
    data object DismissStrategySelection : BotsMainUiAction()
    data class StrategySelected(val strategy: BotType) : BotsMainUiAction()
    data class NavigateToBotsGuidance(val botType: BotType) : BotsMainUiAction()
    data object ShowBotsFaq : BotsMainUiAction()
    data object ShowTutorialVideo : BotsMainUiAction()
    data object DismissTutorialVideoDialog : BotsMainUiAction()
    data object BackButtonClicked : BotsMainUiAction()
}
