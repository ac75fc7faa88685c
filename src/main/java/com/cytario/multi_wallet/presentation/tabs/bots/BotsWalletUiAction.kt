/*
 * Lists the actions the bots wallet tab sends to its view model's onAction, five of which come
 * from the item content's callbacks.
 */
package com.cytario.multi_wallet.presentation.tabs.bots

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType

/**
 * Because the interface is sealed, an exhaustive when over these actions must gain a branch each
 * time an action is added here.
 */
sealed interface BotsWalletUiAction : UiAction {
    data object GetTotalAssets : BotsWalletUiAction
    data object OnNavigateToPortfo : BotsWalletUiAction
    data object OnRefresh : BotsWalletUiAction
    data object OnToggleShowAssets : BotsWalletUiAction
    data object OnMyBotsClicked : BotsWalletUiAction
    data object OnBackInvoked : BotsWalletUiAction
    /**
     * Only three actions carry data: this bot type, a chart type and an asset base. The rest are
     * payload-free data objects.
     */
    data class OnCreateBotClicked(val type: OrdersBotType) : BotsWalletUiAction
    data class OnChangeChartTypeClicked(val type: ChartType) : BotsWalletUiAction
    data class OnSelectedAssetBase(val base: AssetBase) : BotsWalletUiAction
    data object OnConvertSmartBalancesClicked : BotsWalletUiAction
    data object OnHistoryClicked : BotsWalletUiAction
}
