/*
 * Drives one support-ticket chat screen. It takes the ticket id and closed flag from saved state,
 * builds a ChatSocketClient over the given client, and keeps chat, UI, loading and effect state in
 * holders. Construction starts separate message and ticket loads, then binds collectors to the
 * socket's chat and ticket event streams. Any change to the input should be followed by
 * updateSendState so the send state keeps up with the chat state.
 */
package cash.bit24.presentation.profile.ticket.chat;

import androidx.lifecycle.SavedStateHandle;

import chatdata.ChatRepo;

import chatscreen.ChatCollector;
import chatscreen.ChatState;
import chatscreen.ChatUiState;
import chatscreen.MessagesLoader;
import chatscreen.TicketCollector;
import chatscreen.TicketLoader;

import common.DefaultTradeKind;
import common.DefaultTradeType;
import common.RefreshState;
import common.SendDisabled;
import common.StateViewModel;

import d1.m1_2;

import eu.r_2;

import fv.b0_2;

import gu.m_2;

import j2.c_2;

import nu.k0_2;

import qu.i1_2;
import qu.r0_2;
import qu.s0_2;
import qu.w0_2;

import socket.ChatSocketClient;

import ticketdata.TicketRepo;

import ticketutil.TicketUtil;

import u1.u_2;

import ws.s_2;

public final class ChatScreenVM extends StateViewModel {
    public final ChatRepo chatRepo;
    public final TicketRepo ticketRepo;
    public final TicketUtil ticketUtil;
    public final String ticketId;
    /**
     * False when saved state has no value for the flag, so a missing entry treats the ticket as
     * open.
     */
    public final boolean isTicketClosed;
    public final ChatSocketClient chatSocket;
    /**
     * Both event fields point to one instance, so whatever is posted through _events is what
     * observers of events see.
     */
    public final u_2 _events;
    public final u_2 events;
    public final i1_2 _isLoading;
    public final s0_2 isLoading;
    public final i1_2 _chatState;
    public final i1_2 _uiState;
    public final w0_2 _effects;
    public final r0_2 effects;

    public ChatScreenVM(ChatRepo chatRepo, TicketRepo ticketRepo, TicketUtil ticketUtil, SavedStateHandle savedStateHandle, b0_2 client) {
        super();
        this.chatRepo = chatRepo;
        this.ticketRepo = ticketRepo;
        this.ticketUtil = ticketUtil;
        this.ticketId = (String) savedStateHandle.b("ticketId");
        Boolean closed = (Boolean) savedStateHandle.b("isTicketClosed");
        this.isTicketClosed = closed != null ? closed.booleanValue() : false;
        this.chatSocket = new ChatSocketClient(client);
        u_2 event = new u_2();
        this._events = event;
        this.events = event;
        i1_2 loading = c_2.G(Boolean.FALSE);
        this._isLoading = loading;
        this.isLoading = new s0_2(loading);
        this._chatState = c_2.G(new ChatState(null, null, null, false, false, null, false, "", ""));
        this._uiState = c_2.G(new ChatUiState(SendDisabled.INSTANCE, DefaultTradeKind.INSTANCE));
        this._effects = r_2.p(0, 0, null, 7);
        this.effects = new r0_2(this._effects);
        // Messages and ticket details load in two separate tasks, so neither waits on the other.
        m1_2.W0(r_2.O0(this), k0_2.c, 0, new MessagesLoader(this, null), 2);
        m1_2.W0(r_2.O0(this), k0_2.c, 0, new TicketLoader(this, null), 2);
        ChatCollector chatCollector = new ChatCollector(this, null);
        r_2.X0(r_2.G0(r_2.e1(this.chatSocket.chatEvents, chatCollector), k0_2.c), r_2.O0(this));
        TicketCollector ticketCollector = new TicketCollector(this, null);
        r_2.X0(r_2.G0(r_2.e1(this.chatSocket.ticketEvents, ticketCollector), flowContext), r_2.O0(this));
    }

    @Override
    public final void onCleared() {
        // If the socket never created a connection, there is nothing to pass on and clearing does
        // nothing.
        s_2 connection = this.chatSocket.connection;
        if (connection != null) {
            dt.b_2.a(new ws.q_2(connection, 1));
        }
    }

    public final void resetInput() {
        i1_2 _chatState;
        Object value;
        // Loops until k returns true for the value just read, reading the state again on each
        // pass.
        do {
            _chatState = this._chatState;
            value = _chatState.getValue();
        } while (!_chatState.k(value, ChatState.copy$default((ChatState) value, null, null, null, false, false, null, null, null, 465)));
        // The send state is derived from the chat state, so it is recomputed once the input is
        // cleared.
        updateSendState();
    }

    /**
     * reload(true) shows RefreshState and reload(false) shows DefaultTradeType. Either way a new
     * MessagesLoader starts; ticket details are not reloaded.
     */
    public final void reload(boolean refreshing) {
        i1_2 _state;
        Object value;
        do {
            _state = this.screenState;
            value = _state.getValue();
        } while (!_state.k(value, refreshing ? RefreshState.INSTANCE : DefaultTradeType.INSTANCE));
        m1_2.W0(r_2.O0(this), k0_2.c, 0, new MessagesLoader(this, null), 2);
    }

    // Sending is disabled while the message text is blank and nothing is attached
    public final void updateSendState() {
        i1_2 _uiState;
        Object value;
        i1_2 _chatState;
        do {
            _uiState = this._uiState;
            value = _uiState.getValue();
            // The chat state is read inside the loop, so each retry checks the text and attachment
            // as they are at that pass.
            _chatState = this._chatState;
        } while (!_uiState.k(value,
                ChatUiState.copy((ChatUiState) value, m_2.p2(((ChatState) _chatState.getValue()).messageText) && ((ChatState) _chatState.getValue()).attachment == null ? SendDisabled.INSTANCE : DefaultTradeKind.INSTANCE)));
    }
}
