/*
 * Lists every request the infinity grid create form can send as one sealed type, so a when over it
 * can cover each case. Requests with data carry what the user typed or picked, as raw strings or a
 * slider value. Singleton objects ask for a step such as a toggle, a sheet, a socket change or a
 * creation. Together they cover login and market choice, field edits, deposits, creating a fresh
 * or copied bot, live balance and market pushes, and lifecycle.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import java.math.BigDecimal

/**
 * What the infinity grid create form asks of CreateInfinityGridViewModel.handleAction.
 */
sealed class CreateInfinityGridBotUiAction : UiAction {
    /**
     * The bot id defaults to null, so the check can be sent without a ranked bot to copy.
     */
    data class CheckUserLoggedIn(val profitableBotId: String? = null) : CreateInfinityGridBotUiAction()
    /**
     * InfinityGridPairSheetContent sends this after DismissCoinChooseSheet once a pair is picked.
     * The symbols may be empty strings when the picked pair lacks a coin.
     */
    data class SelectedCoinsChanged(val baseCoinSymbol: String, val quoteCoinSymbol: String) : CreateInfinityGridBotUiAction()
    data class LoadCoinInfo(val baseCoinSymbol: String, val quoteCoinSymbol: String) : CreateInfinityGridBotUiAction()
    data object GetUserBalance : CreateInfinityGridBotUiAction()
    /**
     * Amount and percent fields arrive as the raw text typed, so parsing and validation belong to
     * the handler.
     */
    data class ChangeEntryAmountLimit(val entryAmountString: String) : CreateInfinityGridBotUiAction()
    data class ChangeEachGridProfit(val eachGridProfit: String) : CreateInfinityGridBotUiAction()
    data class ChangeInvestmentAmountString(val investmentAmountString: String) : CreateInfinityGridBotUiAction()
    data class ChangeInvestmentPercentage(val investmentPercentage: Float) : CreateInfinityGridBotUiAction()
    data class ChangeMinAmountLimit(val minAmountLimitString: String) : CreateInfinityGridBotUiAction()
    data class ChangeProfitAndLossLimitType(val limitType: BotLimitType) : CreateInfinityGridBotUiAction()
    data class ChangeLossLimitValue(val lossLimitValue: String) : CreateInfinityGridBotUiAction()
    data object DepositCash : CreateInfinityGridBotUiAction()
    data class DepositNetworkSelected(val networks: Networks?, val network: Network) : CreateInfinityGridBotUiAction()
    data object ToggleEntryAmountSettingAvailability : CreateInfinityGridBotUiAction()
    data object ToggleProfitAndLossSettingAvailability : CreateInfinityGridBotUiAction()
    data object CreateInfinityGridBot : CreateInfinityGridBotUiAction()
    data object CreateCopyBot : CreateInfinityGridBotUiAction()
    data object DepositButtonClicked : CreateInfinityGridBotUiAction()
    data object ShowCryptoNetworkSelector : CreateInfinityGridBotUiAction()
    data object NavigateToNetworkChooserSheet : CreateInfinityGridBotUiAction()
    data object ShowCoinChooseSheet : CreateInfinityGridBotUiAction()
    data object DismissCoinChooseSheet : CreateInfinityGridBotUiAction()
    /**
     * InfoSection sends this from the created dialog's finish button.
     */
    data object ShowBotCreatedDialog : CreateInfinityGridBotUiAction()
    data object ResetToInitState : CreateInfinityGridBotUiAction()
    data object SubscribeToBalanceUpdates : CreateInfinityGridBotUiAction()
    /**
     * Carries the previous and the new pair together, so one action holds both sides of a pair
     * switch.
     */
    data class SubscribeToNewMarketUpdates(
        val previousBaseCoinSymbol: String,
        val previousQuoteCoinSymbol: String,
        val baseCoinSymbol: String,
        val quoteCoinSymbol: String,
    ) : CreateInfinityGridBotUiAction()
    data object UnsubscribeSocket : CreateInfinityGridBotUiAction()
    /** A balance pushed by the socket: [quoteCurrency] is the coin's available balance. */
    data class QuoteCoinBalanceChanged(val symbol: String, val baseCurrency: BigDecimal, val quoteCurrency: BigDecimal) : CreateInfinityGridBotUiAction()
    data class MarketDetailsChanged(val marketDetails: MarketDetails) : CreateInfinityGridBotUiAction()
    data class GetProfitableBotDetails(val profitableBotId: String) : CreateInfinityGridBotUiAction()
    data object ChangeStateFromCopyToCreate : CreateInfinityGridBotUiAction()
    data object GetActiveRatingBots : CreateInfinityGridBotUiAction()
    data class CheckCoinRiskWarning(val baseCoin: String, val quoteCoin: String) : CreateInfinityGridBotUiAction()
    data object CancelGetCoinRiskWarning : CreateInfinityGridBotUiAction()
    data class SetLifecycleState(val isActive: Boolean) : CreateInfinityGridBotUiAction()
}
