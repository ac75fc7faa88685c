/*
 * Holds the ticket screen's tab strip: a fixed list of four tabs with the all-tickets tab selected
 * first. It marks the screen ready at once, since nothing is loaded here.
 */
package cash.bit24.presentation.profile.ticket.main;

import common.ProfileViewModel;
import common.ReadyState;

import d1.m1_2;

import iu.d_2;

import qu.i1_2;

import tickets.AllTicketsTab;
import tickets.AnsweredTab;
import tickets.ClosedTab;
import tickets.TicketTab;
import tickets.TicketsState;
import tickets.WaitingForAnswerTab;

import user.UserUtil;

import userinfo.UserInfoRepo;

public final class TicketsViewModel extends ProfileViewModel {
    public final i1_2 tabsState;

    public TicketsViewModel(UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        AllTicketsTab allTab = AllTicketsTab.INSTANCE;
        // Tabs are kept in this order: all, waiting for answer, answered, closed.
        d_2 tabs = m1_2.l1(new TicketTab[]{allTab, WaitingForAnswerTab.INSTANCE, AnsweredTab.INSTANCE, ClosedTab.INSTANCE});
        this.tabsState = j2.c_2.G(new TicketsState(tabs, allTab));
        i1_2 _state = this.screenState;
        Object value;
        // Repeats until k accepts ReadyState against the value just read.
        do {
            value = _state.getValue();
        } while (!_state.k(value, ReadyState.INSTANCE));
    }
}
