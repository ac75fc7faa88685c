/*
 * Defines the closed set of actions that the smart rebalance creation screen can send through the
 * `UiAction` channel. Each action is either a data object with no payload or a data class that
 * carries the values its handler needs. Because the interface is sealed, an exhaustive `when` over
 * it must handle every member, so adding an action means updating each such `when`. Data classes
 * compare by their fields, so two actions built with equal values are equal. Each data object is a
 * single instance whose `toString` is its own name.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import com.cytario.bot.presentation.create.smart_rebalance.components.ReBalancingConditionType
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import java.math.BigDecimal

sealed interface CreateSmartReBalanceUiAction : UiAction {
    data class SelectedCoinsChanged(
        val baseCoin: String,
        val quoteCoin: String,
    ) : CreateSmartReBalanceUiAction

    /**
     * The field is a nullable Boolean that defaults to true. So `ChangeEqualReBalancingValue()`
     * carries true, and an explicit null is a third state, separate from false, that a handler
     * must cover.
     */
    data class ChangeEqualReBalancingValue(
        val rebalanceChangeType: Boolean? = true
    ) : CreateSmartReBalanceUiAction

    /**
     * `botId` is nullable, so this action can be sent with or without a bot identifier.
     */
    data class CheckUserLoggedIn(val botId: String?) : CreateSmartReBalanceUiAction

    data object GetUserBalance : CreateSmartReBalanceUiAction

    /**
     * Total and available balances are carried as separate `BigDecimal` values for the same coin.
     * `BigDecimal.equals` counts scale, so two otherwise equal actions holding 1.0 and 1.00 are
     * not equal.
     */
    data class QuoteCoinBalanceChanged(
        val coinSymbol: String,
        val coinBalance: BigDecimal,
        val availableCoinBalance: BigDecimal,
    ) : CreateSmartReBalanceUiAction

    data class SetLifecycleState(
        val isActive: Boolean
    ) : CreateSmartReBalanceUiAction

    /**
     * This action carries a `RebalancePercentChangeType` value. `ChangeEqualReBalancingValue` uses
     * a Boolean and `PrefixedNumericChangeValue` uses a String, even though all three name the
     * field `rebalanceChangeType`.
     */
    data class ChangePercentReBalanceValue(
        val rebalanceChangeType: RebalancePercentChangeType
    ) : CreateSmartReBalanceUiAction

    data object OnDepositClicked : CreateSmartReBalanceUiAction

    data class ChangeSearchMarketTextValue(val searchText: String) : CreateSmartReBalanceUiAction

    data class ChangeSearchAssetTextValue(val searchText: String) : CreateSmartReBalanceUiAction

    data object ObserveDebounceMarketSearch : CreateSmartReBalanceUiAction

    data object ObserveDebounceAssetSearch : CreateSmartReBalanceUiAction

    data class SelectAsset(val selectedAsset: SmartRebalanceUserAsset) : CreateSmartReBalanceUiAction

    data object AddAssetsToSelectedAssets : CreateSmartReBalanceUiAction

    data class CheckCoinRiskWarning(
        val baseCoinSymbol: String,
        val quoteCoinSymbol: String,
    ) : CreateSmartReBalanceUiAction

    data object CancelGetCoinRiskWarning : CreateSmartReBalanceUiAction

    data object ToggleProfitAndLossCheckBox : CreateSmartReBalanceUiAction

    data class ChangeProfitAndLossLimitType(
        val limitType: BotLimitType
    ) : CreateSmartReBalanceUiAction

    data class ChangeQuoteCoinType(
        val selectedMarketType: MarketType
    ) : CreateSmartReBalanceUiAction

    data object ToggleSelectCurrency : CreateSmartReBalanceUiAction

    data object GetMarkets : CreateSmartReBalanceUiAction

    data object ClearMarketPagingState : CreateSmartReBalanceUiAction

    data object ResetToInitState : CreateSmartReBalanceUiAction

    /**
     * The period choice arrives as a `RebalancePeriodTimeType`, not as free text.
     */
    data class ChangeTimeReBalanceValue(
        val timeRebalanceType: RebalancePeriodTimeType
    ) : CreateSmartReBalanceUiAction

    data class RemoveMarket(val newMarket: MarketListItem) : CreateSmartReBalanceUiAction

    data class RemoveAsset(val selectedAsset: SmartRebalanceUserAsset) : CreateSmartReBalanceUiAction

    /**
     * The amount is passed as raw text, so inputs such as an empty string or a partly typed "12."
     * fit the type. Any parsing is left to the receiver.
     */
    data class ChangeInvestmentAmount(val amount: String) : CreateSmartReBalanceUiAction

    /**
     * The percentage is a Float, and the type sets no range on it.
     */
    data class ChangeInvestmentPercentage(val percentOfInvestment: Float) : CreateSmartReBalanceUiAction

    /**
     * Like the investment amount, the profit limit travels as unparsed text.
     */
    data class ChangeProfitLimitValue(val targetProfitLimit: String) : CreateSmartReBalanceUiAction

    data class ChangeLossLimitValue(val targetLossLimit: String) : CreateSmartReBalanceUiAction

    /**
     * Both the amount and the target percent are strings, so both have to be parsed before any
     * percentage of the amount can be worked out.
     */
    data class CalculateProfitPercentageAmount(
        val amount: String,
        val targetProfitPercent: String
    ) : CreateSmartReBalanceUiAction

    data class CalculateLossPercentageAmount(
        val amount: String,
        val targetLossPercent: String
    ) : CreateSmartReBalanceUiAction

    data object HandleRebalancePercentAllocationError : CreateSmartReBalanceUiAction

    /**
     * Here `rebalanceChangeType` is a String paired with the market it applies to.
     */
    data class PrefixedNumericChangeValue(val newMarket: MarketListItem, val rebalanceChangeType: String) : CreateSmartReBalanceUiAction

    data class OnPrefixedNumericAction(val newMarket: MarketListItem, val prefixedNumericAction: PrefixedNumericAction) : CreateSmartReBalanceUiAction

    data class ChangeReBalancingConditionType(val rebalanceConditionType: ReBalancingConditionType) : CreateSmartReBalanceUiAction

    /**
     * Both fields are nullable, so `ChangeFilter(null, null)` is a valid action, as is setting
     * only the sort type or only the direction.
     */
    data class ChangeFilter(val marketSortType: MarketSortType?, val marketSortDirection: SortDirection?) : CreateSmartReBalanceUiAction

    data class ChangeInvestmentPortfolioType(val textSwitcherSide: TextSwitcherSide) : CreateSmartReBalanceUiAction

    data object AddMarketsToSelectedMarkets : CreateSmartReBalanceUiAction

    data object EqualizeSelectedMarkets : CreateSmartReBalanceUiAction

    data class LoadCoinInfo(val baseCoin: String, val quoteCoin: String) : CreateSmartReBalanceUiAction

    data object GetUserAssets : CreateSmartReBalanceUiAction

    data class GetProfitableBotDetails(val profitableBotId: String) : CreateSmartReBalanceUiAction

    data object GetActiveRatingBots : CreateSmartReBalanceUiAction

    /**
     * The details default to null, so `GetMinAmount()` can be sent without any profitable bot
     * details.
     */
    data class GetMinAmount(val rebalanceDetails: SmartRebalanceProfitableDetails? = null) : CreateSmartReBalanceUiAction

    data object ChangeStateFromCopyToCreate : CreateSmartReBalanceUiAction

    data object CreateBot : CreateSmartReBalanceUiAction

    data object CreateCopyBot : CreateSmartReBalanceUiAction

    data object ShowCoinChooseSheet : CreateSmartReBalanceUiAction

    /**
     * The full network list may be null, but the selected network is always required.
     */
    data class DepositNetworkSelected(val allNetworks: Networks?, val selectedNetwork: Network) : CreateSmartReBalanceUiAction

    data class SelectMarket(val newMarket: MarketListItem) : CreateSmartReBalanceUiAction

    /**
     * The action carries both the outgoing and the incoming market, so a handler can tell which
     * entry is being replaced.
     */
    data class ChangeMarket(val previousMarket: MarketListItem, val newMarket: MarketListItem) : CreateSmartReBalanceUiAction

    /**
     * The action carries the previous base and quote symbols next to the new pair, so one action
     * holds both the old pair and its replacement.
     */
    data class SubscribeToNewMarketUpdates(
        val previousBaseCoinSymbol: String,
        val previousQuoteCoinSymbol: String,
        val baseCoin: String,
        val quoteCoin: String,
    ) : CreateSmartReBalanceUiAction

    data class MarketDetailsChanged(val updatedMarketDetails: MarketDetails) : CreateSmartReBalanceUiAction

    /**
     * The percentage travels with the asset it belongs to, so the receiver knows which selected
     * asset to update.
     */
    data class ChangeSelectedAssetInvestmentPercentValue(val investmentPercent: Float, val selectedUserAsset: SmartRebalanceUserAsset) :
        CreateSmartReBalanceUiAction

    data object ShowBotCreatedDialog : CreateSmartReBalanceUiAction

    data object DepositCash : CreateSmartReBalanceUiAction

    data object DepositUSDT : CreateSmartReBalanceUiAction

    data object SubscribeToBalanceUpdates : CreateSmartReBalanceUiAction

    data object NavigateToDepositCurrency : CreateSmartReBalanceUiAction

    data object NavigateToBuyCurrency : CreateSmartReBalanceUiAction

    data object DismissCoinChooseSheet : CreateSmartReBalanceUiAction

    data object NavigateToNetworkChooserSheet : CreateSmartReBalanceUiAction

    data object ResetPagingState : CreateSmartReBalanceUiAction

    /**
     * Like the other no-payload actions, this data object carries no fields.
     */
    data object UnsubscribeSocket : CreateSmartReBalanceUiAction
}
