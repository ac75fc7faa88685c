/*
 * Backs the new-ticket form. The constructor reads isFromTickets, builds a blank form and a
 * ScreenStateValue, sets the inherited screenState to ScreenIdle, and launches TicketLoadJob on
 * DispatchersIO.IO. submitTicket starts TicketSubmitJob on the same dispatcher only when the form
 * lists no errors. updateAttachment writes a new attachment into the form flow.
 */
package cash.bit24.presentation.profile.ticket.addNewTicket;

import androidx.lifecycle.SavedStateHandle;

import attachments.Attachment;

import coroutines.CoroutineLaunchKt;

import newticketstate.FormDefaults;
import newticketstate.FormState;
import newticketstate.ScreenStateValue;
import newticketstate.TicketLoadJob;
import newticketstate.TicketSubmitJob;

import scopes.FlowKt;

import stateflows.StateFlowKt;

import intrinsics.Intrinsics;

import sharing.SharingMode;

import ticketrepo.TicketRepo;

import dispatchers.DispatchersIO;

import base.BaseViewModel;
import base.DefaultTradeKind;
import base.ScreenIdle;
import base.SubmitState;

import ticketutil.TicketUtil;

import flows.MutableStateFlow;

public final class AddNewTicketVM extends BaseViewModel {

    public final boolean isFromTickets;

    public final TicketRepo repo;

    public final TicketUtil ticketUtil;

    public final MutableStateFlow formState;

    public final MutableStateFlow screenStateValue;

    public AddNewTicketVM(TicketRepo repo, TicketUtil ticketUtil, SavedStateHandle savedStateHandle) {
        Intrinsics.c0(repo, "repo");
        Intrinsics.c0(ticketUtil, "ticketUtil");
        Intrinsics.c0(savedStateHandle, "savedStateHandle");
        this.repo = repo;
        this.ticketUtil = ticketUtil;
        Boolean bool = (Boolean) savedStateHandle.b("isFromTickets");
        // A missing isFromTickets argument counts as false.
        this.isFromTickets = bool != null ? bool.booleanValue() : false;
        SharingMode empty = SharingMode.EMPTY;
        // The form starts with empty text, SharingMode.EMPTY in both sharing slots and
        // FormDefaults.ATTACHMENT as its attachment.
        this.formState = StateFlowKt.G(new FormState("", false, false, false, null, null, false, null, "", empty, empty, null, null, null, FormDefaults.ATTACHMENT));
        SubmitState submitState = SubmitState.INSTANCE;
        // Two SubmitState values and DefaultTradeKind make up the starting screen state value.
        this.screenStateValue = StateFlowKt.G(new ScreenStateValue(submitState, submitState, DefaultTradeKind.INSTANCE));
        MutableStateFlow screenFlow = this.screenState;
        Object value;
        do {
            value = screenFlow.getValue();
        } while (!screenFlow.k(value, ScreenIdle.INSTANCE));
        // The load job runs on the IO dispatcher and is launched last, after every flow it may
        // read exists.
        CoroutineLaunchKt.launch(FlowKt.O0(this), DispatchersIO.IO, 0, new TicketLoadJob(this, null), 2);
    }

    public final void submitTicket() {
        // With any entry in errors the call returns without launching and without changing state.
        if (((FormState) this.formState.getValue()).errors.isEmpty()) {
            CoroutineLaunchKt.launch(FlowKt.O0(this), DispatchersIO.IO, 0, new TicketSubmitJob(this, null), 2);
        }
    }

    public final void updateAttachment(Attachment attachments) {
        MutableStateFlow stateFlow = this.formState;
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.k(value, FormState.copy((FormState) value, null, false, false, false, null, null, false, null, null, null, null, null, null, null, attachments, 16383)));
    }
}
