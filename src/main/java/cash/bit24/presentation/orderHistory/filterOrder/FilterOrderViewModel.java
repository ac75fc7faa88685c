/*
 * Backs the order filter form. The constructor copies the shared `HistoryUtil` filter and two
 * fields of its UI state (page and date filter) into one editable `filterState`. It fills in
 * defaults for a missing date filter, start date and end date. It also builds the trade type
 * choices from the advanced flag and the coin. After that, `FilterOrderCollector` handles each
 * emission of `historyUtil.filterChanges()` in the view model scope. The three setters each swap a
 * single field of `filterState` with a compare-and-set retry.
 */
package cash.bit24.presentation.orderHistory.filterOrder;

import util.HistoryFilter;
import util.HistoryUtil;
import util.HistoryUtilState;
import util.UserUtil;

import extensions.FlowExtensions;

import collection.EmptyListHolder;

import filterorder.FilterOrderCollector;
import filterorder.FilterOrderState;

import orderpage.OrderPage;

import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import trade.AllTradeTypes;
import trade.BuyTradeType;
import trade.MarketTradeType;
import trade.OrderSide;
import trade.SellTradeType;
import trade.StopLimitTradeType;
import trade.TradeTypeOption;

import base.BaseUserViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import coins.Coin;

import market.MarketInfo;

import orderfilter.DateFilter;
import orderfilter.DateFilterAll;
import orderfilter.MarketFilter;
import orderfilter.ReasonType;
import orderfilter.SortFilter;
import orderfilter.StatusFilter;
import orderfilter.TimeFilter;

import dates.DateFactory;
import datetime.DateTime;
import dateoffset.DateOffset;
import datevalue.DateValue;

import userinfo.UserInfoRepo;

public final class FilterOrderViewModel extends BaseUserViewModel {
    public final HistoryUtil historyUtil;
    public final MutableStateFlow<FilterOrderState> filterState;

    public FilterOrderViewModel(HistoryUtil historyUtil, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        this.historyUtil = historyUtil;
        HistoryFilter filter = historyUtil.filter();
        MutableStateFlow mutableStateFlow = historyUtil.uiState;
        // Page and date filter are read once here, so later changes to `uiState` are not reflected
        // by this constructor.
        OrderPage page = ((HistoryUtilState) mutableStateFlow.getValue()).page;
        TradeTypeOption tradeType = filter.tradeType;
        TimeFilter timeFilter = filter.timeFilter;
        OrderSide orderSide = filter.orderSide;
        MarketInfo marketInfo = filter.marketInfo;
        MarketFilter market = filter.market;
        SortFilter sort = filter.sort;
        Coin coin = filter.coin;
        StatusFilter status = filter.status;
        ReasonType reasonType = filter.reasonType;
        boolean showAdvanced = filter.showAdvanced;
        DateFilter dateFilter = ((HistoryUtilState) mutableStateFlow.getValue()).dateFilter;
        // A null date filter falls back to the "all" option.
        DateFilter dateFilter2 = dateFilter == null ? DateFilterAll.INSTANCE : dateFilter;
        List listOf;
        // With advanced options hidden, no trade types are offered at all.
        if (!filter.showAdvanced) {
            listOf = EmptyListHolder.INSTANCE;
        } else if (Intrinsics.areEqual(filter.coin != null ? filter.coin.code : null, "IRT")) {
            // IRT coins only offer buy and sell
            listOf = CollectionsKt.listOf((Object[]) new TradeTypeOption[]{AllTradeTypes.INSTANCE, new BuyTradeType(), new SellTradeType()});
        } else {
            // Any coin whose code is not "IRT", including no coin at all, gets all five options.
            // For example, a null coin compares null to "IRT", which is false, so it lands here.
            listOf = CollectionsKt.listOf((Object[]) new TradeTypeOption[]{AllTradeTypes.INSTANCE, new BuyTradeType(), new SellTradeType(), new StopLimitTradeType(), new MarketTradeType()});
        }
        DateValue startDate = filter.startDate;
        if (startDate == null) {
            // A missing start date is derived from a fresh `DateTime` combined with a
            // `DateOffset`, rather than left null.
            startDate = DateFactory.of(new DateTime(null, 3), new DateOffset(1, 0));
        }
        // A missing end date becomes a fresh `DateTime`, so the form always has both ends of the
        // range.
        DateValue endDate = filter.endDate == null ? new DateTime(null, 3) : filter.endDate;
        this.filterState = StateFlowKt.MutableStateFlow(new FilterOrderState(page, tradeType, orderSide, marketInfo, status, timeFilter, reasonType, market, sort, coin, showAdvanced, listOf, dateFilter2, filter.sideFilter,
                endDate,
                startDate, 1024));
        // `FilterOrderCollector` receives this instance and runs for every value of
        // `filterChanges()` until the view model scope ends.
        FlowExtensions.launchIn(FlowExtensions.onEach(historyUtil.filterChanges(), new FilterOrderCollector(this, null)), FlowExtensions.viewModelScope(this));
    }

    public final void setTradeType(TradeTypeOption tradeType) {
        MutableStateFlow<FilterOrderState> mutableStateFlow;
        FilterOrderState filterOrderState;
        MutableStateFlow<FilterOrderState> mutableStateFlow2 = this.filterState;
        // Retries until the compare-and-set succeeds, so a concurrent update made between the read
        // and the write is not overwritten. Only the trade type changes.
        do {
            mutableStateFlow = mutableStateFlow2;
            filterOrderState = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(filterOrderState, FilterOrderState.copy$default(filterOrderState, tradeType, null, null, null, null, null, null, null, null, null, null, null, null, 131069)));
    }

    /**
     * Despite its name, this replaces only the market info in the filter state; no dates are
     * touched.
     */
    public final void setDateRange(MarketInfo marketInfo) {
        MutableStateFlow<FilterOrderState> mutableStateFlow;
        FilterOrderState filterOrderState;
        MutableStateFlow<FilterOrderState> mutableStateFlow2 = this.filterState;
        do {
            mutableStateFlow = mutableStateFlow2;
            filterOrderState = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(filterOrderState, FilterOrderState.copy$default(filterOrderState, null, null, marketInfo, null, null, null, null, null, null, null, null, null, null, 131063)));
    }

    /**
     * Replaces only the selected coin. The trade type options built in the constructor stay as
     * they were.
     */
    public final void setCoin(Coin coin) {
        MutableStateFlow<FilterOrderState> mutableStateFlow;
        FilterOrderState filterOrderState;
        MutableStateFlow<FilterOrderState> mutableStateFlow2 = this.filterState;
        do {
            mutableStateFlow = mutableStateFlow2;
            filterOrderState = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(filterOrderState, FilterOrderState.copy$default(filterOrderState, null, null, null, null, null, null, null, null, coin, null, null, null, null, 130559)));
    }
}
