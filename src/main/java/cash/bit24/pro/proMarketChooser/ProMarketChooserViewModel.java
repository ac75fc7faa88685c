/*
 * Keeps the market-chooser screen's state in a mutable state flow, and re-sorts and reloads
 * markets when the user picks a sort column. applyFilter stores a new state in which the chosen
 * filter has its next sort order and the other two filters are reset. It then calls
 * notifyStateChanged and refresh. refresh may start an initial market load when the state holds no
 * markets and the user is logged in, and it always restarts the refresh coroutine, replacing any
 * running one. Both coroutines are launched in the view model scope and receive this view model.
 */
package cash.bit24.pro.proMarketChooser;

import a7.UserUtil;

import androidx.fragment.app.x_2;

import d1.CoroutineLaunchKt;

import eu.ViewModelScopes;

import j2.StateFlowKt;

import ja.SortOrder;

import lp.Intrinsics;

import nu.Job;

import o6.BaseViewModel;
import o6.UserState;

import qu.MutableStateFlow;
import qu.StateFlowAdapter;

import rh.MarketRepository;
import rh.MarketUseCase;

import u1.EventChannel;

import vh.AscendingSort;
import vh.ChangeFilter;
import vh.DescendingSort;
import vh.InitialLoadCoroutine;
import vh.MarketFilter;
import vh.NameFilter;
import vh.NoSort;
import vh.PriceFilter;
import vh.ProMarketChooserState;
import vh.RefreshCoroutine;

import xv.JobFactory;

import z6.UserInfoRepo;

public final class ProMarketChooserViewModel extends BaseViewModel {
    public final MarketUseCase useCase;
    public final MarketRepository repo;
    /**
     * All state changes in this class go through _state; readonlyState wraps this same flow, so
     * its value reflects every update made here.
     */
    public final MutableStateFlow _state;
    public final StateFlowAdapter readonlyState;
    public final EventChannel events;
    /**
     * This is the same channel instance as events, so anything sent on events is what collectors
     * of exposedEvents receive.
     */
    public final EventChannel exposedEvents;
    public Job loadJob;
    public Job refreshJob;

    public ProMarketChooserViewModel(MarketUseCase useCase, MarketRepository repo, UserUtil userUtil, UserInfoRepo userInfoRepo) {
        super(userInfoRepo, userUtil);
        this.useCase = useCase;
        this.repo = repo;
        this._state = StateFlowKt.MutableStateFlow(new ProMarketChooserState());
        this.readonlyState = new StateFlowAdapter(this._state);
        this.events = new EventChannel();
        this.exposedEvents = this.events;
        // Both jobs start as created jobs rather than null, so refresh can call isActive and
        // cancel on refreshJob the first time without a null check.
        this.loadJob = JobFactory.create();
        this.refreshJob = JobFactory.create();
    }

    // Selecting a filter cycles its sort order (none -> ascending -> descending -> none)
    // and resets the other filters to none.
    public final void applyFilter(MarketFilter filterType) {
        boolean isNameFilter = filterType instanceof NameFilter;
        AscendingSort ascending = AscendingSort.INSTANCE;
        DescendingSort descending = DescendingSort.INSTANCE;
        NoSort none = NoSort.INSTANCE;
        MutableStateFlow state = this._state;
        // The next order comes from the sort order carried by the passed filter, not from the one
        // stored in state, so the caller must pass the filter as it is currently shown.
        SortOrder current = filterType.sortOrder;
        if (isNameFilter) {
            Object expected;
            ProMarketChooserState oldState;
            SortOrder next;
            // Reads the state, builds the updated copy and tries compareAndSet; if another writer
            // changed the state in between, the compare fails and the copy is rebuilt from the
            // newer value, so no concurrent update is lost.
            do {
                Object value;
                expected = value = state.getValue();
                oldState = (ProMarketChooserState) value;
                if (Intrinsics.areEqual(current, descending)) {
                    next = none;
                } else if (Intrinsics.areEqual(current, ascending)) {
                    next = descending;
                } else {
                    // Any sort order other than the three known singletons makes this throw
                    // instead of being mapped to a default.
                    if (!Intrinsics.areEqual(current, none)) {
                        throw new x_2(null);
                    }
                    next = ascending;
                }
            } while (!state.compareAndSet(expected, ProMarketChooserState.copy(oldState, null, null, null, null, new NameFilter(next), new PriceFilter(none), new ChangeFilter(none), 31)));
        } else if (filterType instanceof PriceFilter) {
            Object expected;
            ProMarketChooserState oldState;
            PriceFilter priceFilter;
            ChangeFilter changeFilter;
            do {
                Object value;
                expected = value = state.getValue();
                oldState = (ProMarketChooserState) value;
                SortOrder next;
                if (Intrinsics.areEqual(current, descending)) {
                    next = none;
                } else if (Intrinsics.areEqual(current, ascending)) {
                    next = descending;
                } else {
                    if (!Intrinsics.areEqual(current, none)) {
                        throw new x_2(null);
                    }
                    next = ascending;
                }
                // For example, a PriceFilter carrying ascending gives PriceFilter(descending) with
                // NameFilter(none) and ChangeFilter(none), so only one column is sorted at a time.
                priceFilter = new PriceFilter(next);
                changeFilter = new ChangeFilter(none);
            } while (!state.compareAndSet(expected, ProMarketChooserState.copy(oldState, null, null, null, null, new NameFilter(none), priceFilter, changeFilter, 31)));
        } else if (filterType instanceof ChangeFilter) {
            Object expected;
            ProMarketChooserState oldState;
            ChangeFilter changeFilter;
            do {
                Object value;
                expected = value = state.getValue();
                oldState = (ProMarketChooserState) value;
                SortOrder next;
                if (Intrinsics.areEqual(current, descending)) {
                    next = none;
                } else if (Intrinsics.areEqual(current, ascending)) {
                    next = descending;
                } else {
                    if (!Intrinsics.areEqual(current, none)) {
                        throw new x_2(null);
                    }
                    next = ascending;
                }
                changeFilter = new ChangeFilter(next);
            } while (!state.compareAndSet(expected, ProMarketChooserState.copy(oldState, null, null, null, null, new NameFilter(none), new PriceFilter(none), changeFilter, 31)));
        }
        // Runs even when filterType matches none of the three branches; the state is then
        // unchanged, but a refresh still happens.
        notifyStateChanged();
        refresh();
    }

    public final void refresh() {
        // Load the markets first if none are present yet
        if (((ProMarketChooserState) this.readonlyState.getValue()).markets.isEmpty() && ((UserState) this.userState.getValue()).isLoggedIn) {
            // The initial load runs in addition to the refresh launched below, not instead of it,
            // and only for a logged-in user whose market list is empty.
            CoroutineLaunchKt.launch(ViewModelScopes.viewModelScope(this), null, 0, new InitialLoadCoroutine(this, null), 3);
        }
        // Cancelling the previous refresh before replacing the reference means a quick second
        // filter tap supersedes the first refresh instead of running alongside it.
        if (this.refreshJob.isActive()) {
            this.refreshJob.cancel(null);
        }
        this.refreshJob = CoroutineLaunchKt.launch(ViewModelScopes.viewModelScope(this), null, 0, new RefreshCoroutine(this, null), 3);
    }
}
