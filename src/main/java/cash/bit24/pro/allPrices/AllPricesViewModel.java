/*
 * Holds a prices state that starts at the default trade side and is updated by PricesCollector
 * from each emission of tradeUtil's price flow, collected while viewModelScope is active.
 */
package cash.bit24.pro.allPrices;

import utils.TradeUtil;

import flowhelpers.FlowHelpers;

import tradeside.TradeSide;

import allprices.PricesCollector;
import allprices.PricesState;

import stateflows.StateFlows;

import checks.NullChecks;

import base.BaseViewModel;

import flow.MutableValueFlow;

public final class AllPricesViewModel extends BaseViewModel {
    public final MutableValueFlow prices;

    public AllPricesViewModel(TradeUtil tradeUtil) {
        NullChecks.checkNotNullParameter(tradeUtil, "tradeUtil");
        this.prices = StateFlows.mutableStateFlow(new PricesState(TradeSide.DEFAULT));
        FlowHelpers.launchIn(FlowHelpers.onEach(tradeUtil.pricesFlow, new PricesCollector(this, null)), FlowHelpers.viewModelScope(this));
    }
}
