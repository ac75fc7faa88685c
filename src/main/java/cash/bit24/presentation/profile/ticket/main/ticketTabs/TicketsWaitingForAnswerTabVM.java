/*
 * Backs the waiting-for-answer tab. A WaitingTicketsLoader is launched on construction, and a
 * WaitingTicketsCollector is then attached to TicketUtil's ticketUpdates stream in this view
 * model's scope. refresh returns the screen to DefaultTradeType, calls constructProfile and starts
 * a fresh load.
 */
package cash.bit24.presentation.profile.ticket.main.ticketTabs;

import common.DefaultTradeType;
import common.ProfileViewModel;

import d1.m1_2;

import eu.r_2;

import nu.k0_2;

import qu.i1_2;

import ticketdata.TicketRepo;

import tickettabs.WaitingTicketsCollector;
import tickettabs.WaitingTicketsLoader;

import ticketutil.TicketUtil;

import user.UserUtil;

import userinfo.UserInfoRepo;

public final class TicketsWaitingForAnswerTabVM extends ProfileViewModel {
    public final TicketRepo repo;

    public TicketsWaitingForAnswerTabVM(TicketRepo repo, TicketUtil ticketUtil, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        this.repo = repo;
        loadTickets();
        WaitingTicketsCollector ticketsCollector = new WaitingTicketsCollector(this, null);
        r_2.X0(r_2.G0(r_2.e1(ticketUtil.ticketUpdates, ticketsCollector), k0_2.c), r_2.O0(this));
    }

    /**
     * Each call launches its own WaitingTicketsLoader, and it is the only load path used by the
     * constructor and refresh.
     */
    public final void loadTickets() {
        m1_2.W0(r_2.O0(this), k0_2.c, 0, new WaitingTicketsLoader(this, null), 2);
    }

    public final void refresh() {
        i1_2 _state;
        Object value;
        do {
            _state = this.screenState;
            value = _state.getValue();
        } while (!_state.k(value, DefaultTradeType.INSTANCE));
        constructProfile();
        loadTickets();
    }
}
