package com.cytario.bot.presentation.main

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.bot.domain.entity.bots.bots_state.BotsState
import ir.myter.bit24.R

/**
 * The bots hub: its tabs (home, ranking, my bots), the route shown inside it, the user's active
 * bots by type, and which of its sheets and dialogs are open.
 */
data class BotsMainUiModel(
    val activeBots: ActiveBots? = null,
    val bottomBarItems: List<BotsBottomBarItem> = defaultBottomBarItems,
    val currentRoute: NavRoutes? = null,
    val bottomBarType: String = BotsBottomBarItemType.HOME.name,
    val selectedBotType: BotType? = null,
    val strategySelectionVisible: Boolean = false,
    val moreBottomSheetVisible: Boolean = false,
    val tutorialVideoVisible: Boolean = false,
    val strategyTutorialVisible: Boolean = false,
) : UiModel {

    /** The tab whose routes hold the current route; home until one matches. */
    val selectedBottomBarItem: BotsBottomBarItem
        get() = bottomBarItems.firstOrNull { item -> item.navRoutesList.any { it == currentRoute } } ?: bottomBarItems.first()

    /** The active bot state of [type], with its tutorials, video and FAQ link. */
    fun botsStateFor(type: BotType): BotsState? = when (type) {
        BotType.SPOT_GRID -> activeBots?.spotGridBotsState
        BotType.INFINITY_GRID -> activeBots?.infinityGridBotsState
        BotType.MARTINGALE -> activeBots?.martingaleBotsState
        BotType.SMART_REBALANCE -> activeBots?.smartRebalanceBotsState
    }

    /** One tab of the hub; its first route is where it opens. */
    data class BotsBottomBarItem(
        val id: String,
        val titleRes: Int,
        val navRoutesList: List<NavRoutes>,
    )

    companion object {
        enum class BotsBottomBarItemType { HOME, RANKING, MY_BOTS }

        /** Home, the ranking (top bots) and my bots. */
        val defaultBottomBarItems = listOf(
            BotsBottomBarItem(BotsBottomBarItemType.HOME.name, R.string.bots_home, listOf(NavRoutes.Bots.InitialBotsHubNav)),
            BotsBottomBarItem(BotsBottomBarItemType.RANKING.name, R.string.top_bots, listOf(NavRoutes.Bots.BotsListRoute)),
            BotsBottomBarItem(BotsBottomBarItemType.MY_BOTS.name, R.string.my_bots, listOf(NavRoutes.Bots.BotsMyHubRoute)),
        )
    }
}
