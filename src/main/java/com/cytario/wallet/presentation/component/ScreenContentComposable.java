/*
 * Packs the arguments of one of two composables into a Compose content lambda taking a Composer
 * and an int. Kind 0 renders the wallet withdraw details dialog and kind 1 renders the
 * add-new-ticket form. The same ten slots carry either call's arguments, so each constructor and
 * the matching branch of invoke must agree on which value goes into which slot. invoke ignores its
 * second argument and always returns Unit.
 */
package com.cytario.wallet.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.domain.model.Coin;
import com.cytario.core.ui.component.ViewState;
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiModel;
import com.cytario.ticket.presentation.add_new_ticket.components.AddNewTicketScreenContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {

    // The Object slots hold the withdraw dialog's arguments (kind 0) or the ticket form's callbacks (kind 1).
    public final Object coin;
    public final Object state;
    public final Object amount;
    public final Object amountIRT;
    public final Object address;
    public final Object txid;
    public final Object updateAmount;
    public final Object confirmAmount;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Fixed by the constructor that ran: 0 for the withdraw overload and 1 for the ticket
     * overload. invoke uses it to choose how to cast the slots back.
     */
    public final int kind;
    /**
     * Sets kind to 0 whatever the final int is; each String slot receives a display value for the
     * dialog.
     */
    public ScreenContentComposable(Coin coin, ViewState viewState, Function0 onDismiss, String amount, String amountIRT, String address, String txid, String updateAmount, String confirmAmount, Function0 onConfirm, int i) {
        this.kind = 0;
        this.coin = coin;
        this.state = viewState;
        this.onDismiss = onDismiss;
        this.amount = amount;
        this.amountIRT = amountIRT;
        this.address = address;
        this.txid = txid;
        this.updateAmount = updateAmount;
        this.confirmAmount = confirmAmount;
        this.onConfirm = onConfirm;

    }

    /**
     * The ticket overload puts the UI model in coin, onEventSent in state, and the topic and order
     * callbacks in the amount through confirmAmount slots. Changing this mapping also means
     * changing the casts in the default branch.
     */
    public ScreenContentComposable(AddNewTicketUiModel state, Function0 onDismiss, Function1 onEventSent, Function0 onConfirm, Function0 onTopicListClick, Function1 onTopicChange, Function0 onOrderListClick, Function0 onOrderListDismiss, Function1 onOrderChange, Function0 onMessageClick, int i) {
        this.kind = 1;
        this.coin = state;
        this.onDismiss = onDismiss;
        this.state = onEventSent;
        this.onConfirm = onConfirm;
        this.amount = onTopicListClick;
        this.amountIRT = onTopicChange;
        this.address = onOrderListClick;
        this.txid = onOrderListDismiss;
        this.updateAmount = onOrderChange;
        this.confirmAmount = onMessageClick;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // The Composer is cast before the branch, so both paths require the first argument to be a
        // Composer.
        switch (this.kind) {
            case 0:
                // The changed-flags argument comes from passing the constant 1 to the Compose
                // runtime helper, not from the caller's int.
                int withdrawChanged = RecomposeScopeImplKt.updateChangedFlags(1);

                Coin coin = (Coin) this.coin;
                ViewState viewState = (ViewState) this.state;
                String amount = (String) this.amount;
                String amountIRT = (String) this.amountIRT;
                String address = (String) this.address;
                String txid = (String) this.txid;
                String updateAmount = (String) this.updateAmount;
                String confirmAmount = (String) this.confirmAmount;

                Function0 onDismiss = this.onDismiss;

                // onDismiss goes third and onConfirm after the two String labels, following the
                // parameter order of WalletWithdrawDetails.
                WalletWithdrawDialogKt.WalletWithdrawDetails(coin, viewState, onDismiss, amount, amountIRT, address, txid, updateAmount, confirmAmount, this.onConfirm, composer, withdrawChanged);
                break;
            default:
                // Any kind other than 0 takes this path; the casts assume the ticket constructor
                // filled the slots and throw ClassCastException otherwise.
                int ticketChanged = RecomposeScopeImplKt.updateChangedFlags(1);

                AddNewTicketUiModel addNewTicketUiModel = (AddNewTicketUiModel) this.coin;
                Function1 onEventSent = (Function1) this.state;
                Function0 onTopicListClick = (Function0) this.amount;
                Function1 onTopicChange = (Function1) this.amountIRT;
                Function0 onOrderListClick = (Function0) this.address;
                Function0 onOrderListDismiss = (Function0) this.txid;
                Function1 onOrderChange = (Function1) this.updateAmount;
                Function0 onMessageClick = (Function0) this.confirmAmount;

                AddNewTicketScreenContentKt.AddNewTicketForm(addNewTicketUiModel, this.onDismiss, onEventSent, this.onConfirm, onTopicListClick, onTopicChange, onOrderListClick, onOrderListDismiss, onOrderChange, onMessageClick, composer, ticketChanged);
                break;
        }
        return Unit.INSTANCE;
    }

}
