/*
 * Sets up the orders screen: the constructor reads the saved "showProOrders" flag to choose a
 * switcher side, seeds state with a LoadOrdersState for that side, starts status at
 * OrdersStatusIdle and adds one OrdersEvent to the shared history.
 */
package cash.bit24.presentation.orders;

import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import eu.r_2;

import j2.c_2;

import ordersmodel.LoadOrdersState;

import ordersstatus.OrdersEvent;
import ordersstatus.OrdersStatus;
import ordersstatus.OrdersStatusIdle;

import qu.i1_2;
import qu.w0_2;

import switcher.SwitcherSide;
import switcher.TextSwitcherSide;
import switcher.TradeSide;

import util.HistoryUtil;

public final class OrdersViewModel extends BaseViewModel {
    public final HistoryUtil historyUtil;
    public final i1_2 state;
    public final w0_2 events;
    public OrdersStatus status;

    public OrdersViewModel(HistoryUtil historyUtil, SavedStateHandle savedStateHandle) {
        this.historyUtil = historyUtil;
        // Pro orders are shown first only when the caller passed showProOrders = true
        TextSwitcherSide side = Boolean.TRUE.equals(savedStateHandle.b("showProOrders")) ? SwitcherSide.INSTANCE : TradeSide.INSTANCE;
        this.state = c_2.G(new LoadOrdersState(side, null));
        this.events = r_2.p(0, 0, null, 7);
        this.status = OrdersStatusIdle.INSTANCE;
        // Runs on every construction, so each new instance adds one more OrdersEvent to
        // historyUtil.
        historyUtil.add(OrdersEvent.INSTANCE);
    }
}
