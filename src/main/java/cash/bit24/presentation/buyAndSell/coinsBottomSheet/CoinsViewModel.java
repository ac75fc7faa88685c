/*
 * Builds the query for one page of coins from the current paging and search state, marks the
 * shared load state as loading, and then hands a request coroutine and a result coroutine to
 * PagingViewModel.request. The constructor starts the search state with an empty query and a false
 * flag, and subscribes to the socket manager once, at construction. fetchCoins reads pagingState
 * and searchState when it is called, so both must already hold the wanted page and query.
 */
package cash.bit24.presentation.buyAndSell.coinsBottomSheet;

import base.LoadingState;
import base.PagingState;
import base.PagingViewModel;

import coins.CoinsRequestCoroutine;
import coins.CoinsResultCoroutine;
import coins.SearchState;

import coinsdata.CoinsRepo;

import j2.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;

import nu.m1_2;

import socket.SocketManager;

import userinfo.UserInfoRepo;

import util.UserUtil;

import xv.e_2;

public final class CoinsViewModel extends PagingViewModel {
    public final CoinsRepo repo;
    /**
     * Starts as SearchState("", false). fetchCoins reads only its query, adding a search parameter
     * when the query is non-empty.
     */
    public final MutableStateFlow searchState;
    public m1_2 searchJob;

    public CoinsViewModel(CoinsRepo repo, SocketManager socketManager, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);

        this.repo = repo;
        this.searchState = c_2.G(new SearchState("", false));
        this.searchJob = e_2.e();
        subscribeSocket(socketManager);
    }

    public static final Object fetchCoins(CoinsViewModel coinsViewModel, Continuation continuation) {

        // LinkedHashMap keeps insertion order, so "page" always comes before "search". For
        // example, page 2 with query "btc" gives page=2, search=btc, while an empty query sends
        // only page=2.
        Map<String, String> queryMap = new LinkedHashMap<>();
        queryMap.put("page", String.valueOf(((PagingState) coinsViewModel.pagingState.getValue()).page));
        if (((SearchState) coinsViewModel.searchState.getValue()).query.length() > 0) {
            queryMap.put("search", ((SearchState) coinsViewModel.searchState.getValue()).query);
        }

        MutableStateFlow mutableStateFlow;
        Object value;
        Object state;
        // Load state is set to LoadingState before the request; the compare-and-set loop retries
        // until no concurrent writer has replaced the value in between.
        do {
            mutableStateFlow = coinsViewModel.loadState;
            value = mutableStateFlow.getValue();
            state = LoadingState.INSTANCE;
        } while (!mutableStateFlow.compareAndSet(value, state));

        Object result = PagingViewModel.request(coinsViewModel, new CoinsRequestCoroutine(coinsViewModel, queryMap, null), false, null, new CoinsResultCoroutine(coinsViewModel, null), continuation, 126);
        // When the request suspends, COROUTINE_SUSPENDED is passed back unchanged so the caller
        // suspends too. Any other result is replaced by Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
