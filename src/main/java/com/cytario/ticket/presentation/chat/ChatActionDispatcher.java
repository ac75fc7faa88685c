/*
 * Turns an index and an action callback into a no-argument function. When invoked, it passes one
 * singleton ChatUiAction to the callback and returns Unit. The index is fixed at construction, so
 * one instance always sends the same action; the eight branches cover seven distinct actions.
 */
package com.cytario.ticket.presentation.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Sends a fixed chat action, chosen by index, to the action callback.
public final class ChatActionDispatcher implements Function0<Unit> {
    public final int index;
    public final Function1 onAction;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                this.onAction.invoke(ChatUiAction.NavigateToAddNewTicket.INSTANCE);
                break;
            case 1:
                this.onAction.invoke(ChatUiAction.NavigateToProfile.INSTANCE);
                break;
            case 2:
                this.onAction.invoke(ChatUiAction.CloseTicket.INSTANCE);
                break;
            case 3:
                this.onAction.invoke(ChatUiAction.OnSendRate.INSTANCE);
                break;
            case 4:
                this.onAction.invoke(ChatUiAction.OnDismissTicketRatingDialog.INSTANCE);
                break;
            case 5:
                this.onAction.invoke(ChatUiAction.DismissImageView.INSTANCE);
                break;
            // Index 6 sends the same DismissImageView action as index 5.
            case 6:
                this.onAction.invoke(ChatUiAction.DismissImageView.INSTANCE);
                break;
            // Any index outside 0 to 6, negative ones included, sends OnSendReply.
            default:
                this.onAction.invoke(ChatUiAction.OnSendReply.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other index-based callbacks in this package, the index comes first and the target
     * second.
     */
    public ChatActionDispatcher(int i, Function1 function1) {
        this.index = i;
        this.onAction = function1;
    }
}
