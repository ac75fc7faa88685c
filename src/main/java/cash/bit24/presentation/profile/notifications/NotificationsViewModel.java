/*
 * Holds the notification list's shared UI state: an unread badge flag and a selection flag, both
 * starting false, a filter starting at NotificationFilter.All, no selected item, and two event
 * flows for refresh and scroll signals.
 */
package cash.bit24.presentation.profile.notifications;

import flow.FlowKt;

import stateflow.StateFlowKt;

import intrinsics.Intrinsics;

import common.ListViewModel;

import notificationfilter.NotificationFilter;

import flows.MutableStateFlow;
import flows.SharedFlowAdapter;
import flows.SharedFlow;
import flows.StateFlowAdapter;

import notificationrepo.NotificationsRepo;

public final class NotificationsViewModel extends ListViewModel {

    public final NotificationsRepo repo;
    public final MutableStateFlow unreadBadgeState;
    public final StateFlowAdapter unreadBadge;
    public final SharedFlow refreshEvents;
    public final SharedFlowAdapter refreshEventFlow;
    public final SharedFlow scrollEvents;
    public final SharedFlowAdapter scrollEventFlow;
    public final MutableStateFlow selectionActiveState;
    public final StateFlowAdapter selectionActive;
    public final MutableStateFlow filterState;
    public final MutableStateFlow selectedItemState;

    public NotificationsViewModel(NotificationsRepo repo) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");

        this.repo = repo;
        // Each of the badge, selection, refresh and scroll flows is paired with an adapter field
        // built over that same flow instance; writes go through the flow field.
        this.unreadBadgeState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.unreadBadge = new StateFlowAdapter(this.unreadBadgeState);
        // Refresh and scroll are shared flows rather than state flows, so they carry one-off
        // signals instead of holding a current value.
        this.refreshEvents = FlowKt.MutableSharedFlow(0, 0, null, 7);
        this.refreshEventFlow = new SharedFlowAdapter(this.refreshEvents);
        this.scrollEvents = FlowKt.MutableSharedFlow(0, 0, null, 7);
        this.scrollEventFlow = new SharedFlowAdapter(this.scrollEvents);
        this.selectionActiveState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.selectionActive = new StateFlowAdapter(this.selectionActiveState);
        this.filterState = StateFlowKt.MutableStateFlow(NotificationFilter.All);
        this.selectedItemState = StateFlowKt.MutableStateFlow(null);
    }
}
