/*
 * Lists, as one sealed class, every intent of the spot grid create screen. Data classes carry the
 * user's raw input or a live value, and objects stand for commands. The price and amount fields
 * send their text unparsed, so the handler does all parsing and validation. The screen parts send
 * ShowCoinChooseSheet from the pair button. On a pick they send DismissCoinChooseSheet followed by
 * SelectedCoinsChanged, and the created dialog's close sends ShowBotCreatedDialog.
 */
package com.cytario.bot.presentation.create.spot_grid

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import java.math.BigDecimal

/** Every intent of the create spot grid bot screen; CreateSpotGridBotsViewModel.handleAction handles each. */
sealed class CreateSpotGridBotUiAction : UiAction {
    /**
     * The id defaults to null, so sending this with no argument checks login without asking for a
     * bot to copy.
     */
    data class CheckUserLoggedIn(val profitableBotId: String? = null) : CreateSpotGridBotUiAction()
    data class SelectedCoinsChanged(val baseCoinSymbol: String, val quoteCoinSymbol: String) : CreateSpotGridBotUiAction()
    data class LoadCoinInfo(val baseCoinSymbol: String, val quoteCoinSymbol: String) : CreateSpotGridBotUiAction()
    data object GetUserBalance : CreateSpotGridBotUiAction()
    /**
     * The entry amount comes as typed text; parsing it is left to the handler.
     */
    data class ChangeEntryAmountLimit(val entryAmountString: String) : CreateSpotGridBotUiAction()
    data class ChangeGridCount(val gridCount: String) : CreateSpotGridBotUiAction()
    data class ChangeInvestmentAmountString(val investmentAmountString: String) : CreateSpotGridBotUiAction()
    /**
     * The slider sends a Float; turning it into an amount is left to the handler.
     */
    data class ChangeInvestmentPercentage(val investmentPercentage: Float) : CreateSpotGridBotUiAction()
    data class ChangeProfitLimitValue(val profitLimitValue: String) : CreateSpotGridBotUiAction()
    data class ChangeLossLimitValue(val lossLimitValue: String) : CreateSpotGridBotUiAction()
    /**
     * The price limits arrive as unparsed strings, so a half-typed value such as "12." reaches the
     * handler as it stands.
     */
    data class ChangeMaxAmountLimit(val maxAmountLimitString: String) : CreateSpotGridBotUiAction()
    data class ChangeMinAmountLimit(val minAmountLimitString: String) : CreateSpotGridBotUiAction()
    data class ChangeProfitAndLossLimitType(val limitType: BotLimitType) : CreateSpotGridBotUiAction()
    data object ToggleEntryAmountSettingAvailability : CreateSpotGridBotUiAction()
    data object ToggleProfitAndLossSettingAvailability : CreateSpotGridBotUiAction()
    data object DepositCash : CreateSpotGridBotUiAction()
    data class DepositNetworkSelected(val networks: Networks?, val network: Network) : CreateSpotGridBotUiAction()
    data object CreateSpotGridBot : CreateSpotGridBotUiAction()
    data object CreateCopyBot : CreateSpotGridBotUiAction()
    data object DepositButtonClicked : CreateSpotGridBotUiAction()
    data object NavigateToNetworkChooserSheet : CreateSpotGridBotUiAction()
    data object ShowCoinChooseSheet : CreateSpotGridBotUiAction()
    data object DismissCoinChooseSheet : CreateSpotGridBotUiAction()
    /**
     * Despite its name, the created dialog's close button sends this action.
     */
    data object ShowBotCreatedDialog : CreateSpotGridBotUiAction()
    data object ResetToInitState : CreateSpotGridBotUiAction()
    data object SubscribeToBalanceUpdates : CreateSpotGridBotUiAction()
    /**
     * Unlike the martingale version, the previous symbols here are non-null, so a sender must
     * supply an earlier pair.
     */
    data class SubscribeToNewMarketUpdates(
        val previousBaseCoinSymbol: String,
        val previousQuoteCoinSymbol: String,
        val baseCoinSymbol: String,
        val quoteCoinSymbol: String,
    ) : CreateSpotGridBotUiAction()
    data object UnsubscribeSocket : CreateSpotGridBotUiAction()
    /**
     * The balance is a BigDecimal paired with its coin symbol, so the handler can tell which
     * coin's balance changed.
     */
    data class QuoteCoinBalanceChanged(val symbol: String, val availableBalance: BigDecimal) : CreateSpotGridBotUiAction()
    data class MarketDetailsChanged(val marketDetails: MarketDetails) : CreateSpotGridBotUiAction()
    data class GetProfitableBotDetails(val profitableBotId: String) : CreateSpotGridBotUiAction()
    data object ChangeStateFromCopyToCreate : CreateSpotGridBotUiAction()
    data object EmitErrorState : CreateSpotGridBotUiAction()
    data object GetActiveRatingBots : CreateSpotGridBotUiAction()
    data class CheckCoinRiskWarning(val baseCoinSymbol: String, val quoteCoinSymbol: String) : CreateSpotGridBotUiAction()
    data object CancelGetCoinRiskWarning : CreateSpotGridBotUiAction()
    /**
     * isActive carries the screen's lifecycle as a plain flag, and the handler decides what to do
     * with it.
     */
    data class SetLifecycleState(val isActive: Boolean) : CreateSpotGridBotUiAction()
}
