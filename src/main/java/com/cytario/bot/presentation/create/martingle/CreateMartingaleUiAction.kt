/*
 * Lists, as one sealed type, everything the martingale create form can send to its handler. Data
 * classes carry what the user typed or picked, and data objects stand for commands with nothing to
 * carry. Text fields send their raw text as a String, so parsing and range checks fall to whatever
 * handles the action; among the inputs, only the slider sends a number. The socket actions cover
 * subscribing to the balance and to a market, a single unsubscribe, and the two change events that
 * feed live values back into the form.
 */
package com.cytario.bot.presentation.create.martingle

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import java.math.BigDecimal

/**
 * What the martingale create form asks of its view model: the login check (with the profitable
 * bot copied, if any), the market and balance, each field's input, the optional entry price and
 * stop loss, creating the bot and the socket and deposit steps around it.
 */
sealed interface CreateMartingaleUiAction : UiAction {
    /**
     * The id defaults to null, so a caller with no bot to copy can send CheckUserLoggedIn() with
     * no argument.
     */
    data class CheckUserLoggedIn(val profitableBotId: String? = null) : CreateMartingaleUiAction
    data class LoadCoinInfo(val baseCoinSymbol: String, val quoteCoinSymbol: String) : CreateMartingaleUiAction
    data class ChangeSelectedMarket(val baseCoinSymbol: String, val quoteCoinSymbol: String) : CreateMartingaleUiAction
    data object GetUserBalance : CreateMartingaleUiAction
    data object GetActiveRatingBots : CreateMartingaleUiAction
    data class GetProfitableBotDetails(val profitableBotId: String) : CreateMartingaleUiAction
    data object ChangeStateFromCopyToCreate : CreateMartingaleUiAction

    data class OnEnteredBuyLevels(val level: String) : CreateMartingaleUiAction
    data class OnEnteredBuyRatio(val value: String) : CreateMartingaleUiAction
    data class OnEnteredEnterPrice(val value: String) : CreateMartingaleUiAction
    data class OnChangeInvestmentAmount(val value: String) : CreateMartingaleUiAction
    data class OnEnteredPriceReductionAmount(val value: String) : CreateMartingaleUiAction
    data class OnEnteredProfitPercent(val value: String) : CreateMartingaleUiAction
    data class OnEnteredStopLoss(val value: String) : CreateMartingaleUiAction
    data class OnChangeRepeatCount(val repeatCountValue: String) : CreateMartingaleUiAction
    /**
     * This is sent apart from OnChangeRepeatCount, so an unlimited repeat count needs no special
     * text in repeatCountValue.
     */
    data object OnChangeRepeatCountInfinityValue : CreateMartingaleUiAction
    /** The share of the balance to invest, in percent. */
    data class OnSliderValueChanged(val value: Float) : CreateMartingaleUiAction
    data class ChangedLimitType(val value: BotLimitType) : CreateMartingaleUiAction
    data object ToggleOptionalEnterPrice : CreateMartingaleUiAction
    data object ToggleOptionalStopLoss : CreateMartingaleUiAction
    data object ToggleAdvancedConfiguration : CreateMartingaleUiAction

    data object CreateBot : CreateMartingaleUiAction
    data object CreateCopyBot : CreateMartingaleUiAction
    data object DismissSuccessfullyBotCreatedDialog : CreateMartingaleUiAction

    data object OnLoginClicked : CreateMartingaleUiAction
    data object OnDepositClicked : CreateMartingaleUiAction
    data object DepositCash : CreateMartingaleUiAction
    data object NavigateToNetworkChooserSheet : CreateMartingaleUiAction
    /**
     * networks may be null but network may not, so a network choice can arrive without the list it
     * was picked from.
     */
    data class DepositNetworkSelected(val networks: Networks?, val network: Network) : CreateMartingaleUiAction

    data object SubscribeAssetsBalanceCoinEvents : CreateMartingaleUiAction
    /**
     * Both previous symbols are nullable, so a first subscription with no earlier pair can still
     * be sent; the spot grid's version of this action requires them.
     */
    data class SubscribeToNewMarketUpdates(
        val previousBaseCoinSymbol: String?,
        val previousQuoteCoinSymbol: String?,
        val baseCoinSymbol: String,
        val quoteCoinSymbol: String,
    ) : CreateMartingaleUiAction
    data object UnsubscribeSocket : CreateMartingaleUiAction
    /**
     * The balance travels as a BigDecimal, so it keeps its exact decimal digits on its way into
     * the form.
     */
    data class QuoteCoinBalanceChanged(val symbol: String, val availableBalance: BigDecimal) : CreateMartingaleUiAction
    data class MarketDetailsChanged(val marketDetails: MarketDetails) : CreateMartingaleUiAction

    data class CheckCoinRiskWarning(val baseCoinSymbol: String, val quoteCoinSymbol: String) : CreateMartingaleUiAction
    data object CancelGetCoinRiskWarning : CreateMartingaleUiAction
    /**
     * isActive carries the screen's lifecycle as a plain flag, and whatever handles the action
     * decides what changes with it.
     */
    data class SetLifecycleState(val isActive: Boolean) : CreateMartingaleUiAction
}
