/*
 * Holds the alerts screen's state for an AlertRepository and a shared TargetsUtil. Construction
 * creates two state holders with initial values, copies the helper's active flag, and hands
 * LoadSettings, LoadAlerts and ObserveTargets jobs to the same m1_2.W0 launching call.
 * selectFilter and toggleSort each replace the alerts state with an edited copy, using a read,
 * rebuild and retry loop. onCleared clears the helper's active flag.
 */
package cash.bit24.presentation.alerts;

import utils.TargetsUtil;

import d1.m1_2;

import eu.r_2;

import lp.a_2;

import nu.k0_2;

import base.BaseViewModel;
import base.DefaultTradeKind;

import alertslist.AlertsState;
import alertslist.LoadAlerts;
import alertslist.LoadSettings;
import alertslist.ObserveTargets;
import alertslist.ToggleState;

import qu.i1_2;

import targets.AlertFilter;

import events.EventChannel;

import alertsdata.AlertRepository;

public final class AlertsViewModel extends BaseViewModel {
    public final AlertRepository repo;
    public final TargetsUtil targetsUtil;
    public final i1_2 alertsState;
    public final i1_2 toggleState;
    public final boolean isActive;

    /**
     * isActive is a snapshot of targetsUtil.active taken here, so later changes to the helper,
     * including the reset in onCleared, do not change it.
     */
    public AlertsViewModel(AlertRepository repo, TargetsUtil targetsUtil) {
        a_2.c0(repo, "repo");
        a_2.c0(targetsUtil, "targetsUtil");
        super();
        this.repo = repo;
        this.targetsUtil = targetsUtil;
        this.alertsState = j2.c_2.G(new AlertsState(new EventChannel(), 0, false, null, null, "", null, false, false));
        this.toggleState = j2.c_2.G(new ToggleState(true, DefaultTradeKind.DEFAULT));
        this.isActive = targetsUtil.active;
        // Settings are requested before alerts, and both are requested before target observation
        // starts; each job object receives this view model.
        loadSettings();
        loadAlerts();
        m1_2.W0(r_2.O0(this), k0_2.c, 0, new ObserveTargets(this, null), 2);
    }

    @Override
    public final void onCleared() {
        this.targetsUtil.active = false;
    }

    /**
     * Public so the screen can request a reload; the method keeps no handle to earlier jobs.
     */
    public final void loadAlerts() {
        m1_2.W0(r_2.O0(this), k0_2.c, 0, new LoadAlerts(this, null), 2);
    }

    public final void loadSettings() {
        m1_2.W0(r_2.O0(this), k0_2.c, 0, new LoadSettings(this, null), 2);
    }

    /**
     * Each pass reads the state and builds a copy with the given filter and the filter-open flag
     * inverted from that read; if k rejects the copy, the loop reads again, so the flip is
     * relative to whichever value was accepted.
     */
    public final void selectFilter(AlertFilter filter) {
        i1_2 state;
        Object previous;
        AlertsState current;
        do {
            state = this.alertsState;
            Object value;
            previous = value = state.getValue();
            current = (AlertsState) value;
        } while (!state.k(previous, AlertsState.copy(current, null, 0, null, filter, null, !current.isFilterOpen, false, 367)));
    }

    /**
     * Same loop as selectFilter, but here the sort-open flag is inverted and false goes where
     * selectFilter passes its inverted filter flag.
     */
    public final void toggleSort() {
        i1_2 state;
        Object previous;
        AlertsState current;
        do {
            state = this.alertsState;
            Object value;
            previous = value = state.getValue();
            current = (AlertsState) value;
        } while (!state.k(previous, AlertsState.copy(current, null, 0, null, null, null, false, !current.isSortOpen, 255)));
    }
}
