/*
 * Lists trading pairs for a coin picker, with paging and an optional name search. The constructor
 * starts with an empty query, creates a socket job and binds the inherited socket handling.
 * `loadPairs` reads the inherited paging state and the search state to build the request
 * parameters. It then sets the inherited load state to loading and runs the shared `request`
 * helper. That helper takes `FetchPairs` to fetch and `LoadPairsBlock` to handle the result.
 */
package cash.bit24.presentation.orderHistory.filterOrder.component;

import util.UserUtil;

import paircoins.FetchPairs;
import paircoins.LoadPairsBlock;
import paircoins.PairSearchState;

import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutinecore.SocketJob;

import base.BaseUserViewModel;
import base.PagingState;
import base.PairsLoading;

import kotlinx.coroutines.flow.MutableStateFlow;

import pairs.PairRepo;

import socket.SocketManager;

import jobfactory.SocketJobFactory;

import userinfo.UserInfoRepo;

public final class PairCoinsViewModel extends BaseUserViewModel {

    public final PairRepo pairRepo;
    public final MutableStateFlow searchState;
    public SocketJob socketJob;

    public PairCoinsViewModel(PairRepo repo, SocketManager socketManager, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        this.pairRepo = repo;
        this.searchState = StateFlowKt.MutableStateFlow(new PairSearchState("", false));
        this.socketJob = SocketJobFactory.create();
        // Called after every field is assigned, including `socketJob`.
        bindSocket(socketManager);
    }

    // Marks the list as loading, then requests the current page, filtered by the search query when one is set.
    public static final Object loadPairs(PairCoinsViewModel model, Continuation continuation) {
        // Insertion order is kept, so "page" always comes before "name". For example, page 2 with
        // query "abc" gives {page=2, name=abc}; an empty query sends only the page.
        Map map = new LinkedHashMap<>();
        map.put("page", String.valueOf(((PagingState) model.pagingState.getValue()).page));
        MutableStateFlow searchState = model.searchState;
        if (((PairSearchState) searchState.getValue()).query.length() > 0) {
            map.put("name", ((PairSearchState) searchState.getValue()).query);
        }
        MutableStateFlow loadState;
        Object current;
        do {
            loadState = model.loadState;
            current = loadState.getValue();
        } while (!loadState.compareAndSet(current, PairsLoading.INSTANCE));
        // The loading flag is set before this call, so the UI shows loading even while the request
        // suspends.
        Object result = BaseUserViewModel.request$default(model, new FetchPairs(model, map, null), false, false, null, new LoadPairsBlock(model, null), continuation, 126);
        // Passes the suspension marker up so the caller suspends as well; otherwise the request's
        // own return value is dropped and Unit is returned.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
