/*
 * Supplies the news screen with a news state and a page state, both exposed as read-only adapters.
 * A search pipeline built from the page state runs SearchQueryAction on each value and, after a
 * one-second debounce, SearchResultAction, all in the view model scope. News loads, refreshes and
 * category changes each launch a coroutine, and the first load starts at construction with no
 * page.
 */
package cash.bit24.presentation.news.news;

import util.TradeUtil;
import util.UserUtil;

import newsui.LoadNewsAction;
import newsui.NewsRefreshAction;
import newsui.NewsState;
import newsui.PageState;
import newsui.SearchQueryAction;
import newsui.SearchResultAction;

import newsapi.NewsApiRepo;

import coroutine.CoroutineLaunchKt;
import coroutine.DebounceTimeout;

import flowext.FlowKt;

import time.DurationUnit;

import state.StateFlowKt;

import java.util.ArrayList;

import wallet.WalletRepo;

import lang.Intrinsics;

import base.LoadState;
import base.TradingViewModel;

import debounce.DebounceFlow;

import flow.Flow;
import flow.FlowOperator;
import flow.MutableStateFlow;
import flow.StateFlowAdapter;

import mapping.FlowMapper;

import userinfo.UserInfoRepo;

public final class NewsViewModel extends TradingViewModel {
    public final NewsApiRepo apiRepo;
    public final WalletRepo walletRepo;
    public final TradeUtil tradeUtil;
    public final MutableStateFlow newsState;
    public final StateFlowAdapter newsStateFlow;
    public final MutableStateFlow pageState;
    public final StateFlowAdapter pageStateFlow;

    public NewsViewModel(NewsApiRepo apiRepo, WalletRepo walletRepo, TradeUtil tradeUtil, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);

        Intrinsics.checkNotNullParameter(apiRepo, "apiRepo");
        Intrinsics.checkNotNullParameter(walletRepo, "walletRepo");
        Intrinsics.checkNotNullParameter(tradeUtil, "tradeUtil");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");

        this.apiRepo = apiRepo;
        this.walletRepo = walletRepo;
        this.tradeUtil = tradeUtil;
        this.newsState = StateFlowKt.mutableStateFlow(new NewsState(false, new ArrayList<>(), new ArrayList<>(), null));
        this.newsStateFlow = new StateFlowAdapter(this.newsState);
        this.pageState = StateFlowKt.mutableStateFlow(new PageState(new ArrayList<>(), "", false, false, false, LoadState.INSTANCE));
        this.pageStateFlow = new StateFlowAdapter(this.pageState);

        // The debounce applies to the FlowMapper view of the page state, while the query handler
        // runs before the debounce on every value.
        Flow debounced = FlowKt.onEach(FlowKt.asFlow(new FlowMapper(this.pageState, 18)), new SearchQueryAction(this, null));
        long timeoutMillis = StateFlowKt.toMillis(Intrinsics.toDuration(1, DurationUnit.SECONDS));
        // A negative timeout is rejected, and a zero timeout skips the debounce wrapper so values
        // pass straight through. With the one second set above, the value is 1000 ms and the
        // wrapper is used.
        if (!(timeoutMillis >= 0L)) {
            throw new IllegalArgumentException("Debounce timeout should not be negative".toString());
        }
        if (timeoutMillis != 0L) {
            DebounceTimeout timeout = new DebounceTimeout(timeoutMillis, 14);
            DebounceFlow debounceFlow = new DebounceFlow(timeout, debounced, null, 1);
            debounced = new FlowOperator(debounceFlow, 3);
        }
        FlowKt.launchIn(FlowKt.onEach(debounced, new SearchResultAction(this, null)), FlowKt.viewModelScope(this));

        // The first load passes null as the page.
        loadNews(null);
    }

    public final void loadNews(Integer page) {
        CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0, new LoadNewsAction(this, page, null), 3);
    }

    public final void setLoading() {
        MutableStateFlow state;
        Object value;
        // Updates the page state's flags through copy before the refresh coroutine launches, so
        // the refresh starts with the updated flags already in place.
        do {
            state = this.pageState;
            value = state.getValue();
        } while (!state.compareAndSet(value, PageState.copy((PageState) value, null, null, true, false, false, null, 59)));
        CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0, new NewsRefreshAction(this, null), 3);
    }

    public final void selectCategory(Integer category) {
        MutableStateFlow state;
        Object value;
        do {
            state = this.newsState;
            value = state.getValue();
        } while (!state.compareAndSet(value, NewsState.copy((NewsState) value, null, category, 7)));
        clearState();
        loadNews(category);
    }
}
