/*
 * Draws the bots tab's two slots, the tab row and the chosen child tab, and turns tab clicks and
 * open-order counts into view model actions.
 */
package com.garlania.bit24.presentation.botsTab

import androidx.compose.runtime.Composable
import com.cytario.orders.core.BotTabsSection
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab.BotOpenOrdersTab
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.BotOrdersHistoryTab

internal class BotsMainTabSlotContent(
    private val viewModel: BotsMainTabViewModel,
) {
    @Composable
    fun success(uiModel: BotsMainTabUiModel?) {
        // With a null model, no tab row is drawn.
        uiModel?.let {
            BotTabsSection(
                selectedTab = uiModel.selectedOrderTypeTab,
                badgeCount = uiModel.openOrdersCount,
                onTabChanged = { viewModel.sendAction(BotsMainTabUiAction.OnOrderTypeTabClicked(it)) },
            )
        }
    }

    @Composable
    fun tabContent(
        tab: BotTabType?,
    ) {
        when (tab) {
            // The open orders tab reports its size as a String, which the view model parses into
            // the badge count.
            BotTabType.OpenOrders -> BotOpenOrdersTab(
                onOpenOrdersSizeChanged = { viewModel.sendAction(BotsMainTabUiAction.OnOpenOrdersCountReceived(it)) },
            )

            BotTabType.OrdersHistory -> BotOrdersHistoryTab()

            null -> {}
        }
    }
}
