/*
 * Backs the bank cards screen: the session is read once in the constructor and stored, and a
 * GuestUser session makes the constructor call showGuestState right away. loadCards sets uiState
 * to BankCardsGuest for guests and otherwise hands RefreshBankCards to m1_2.W0 on the dispatcher.
 * toggleEditing and showGuestState rewrite state in reread-and-retry loops.
 */
package cash.bit24.presentation.profile.bankCards;

import bankcardsdata.BankCardsRepo;

import bankcardsmodel.BankCardsState;
import bankcardsmodel.CardsFormState;
import bankcardsmodel.RefreshBankCards;

import base.BankCardsGuest;
import base.BaseViewModel;

import d1.m1_2;

import eu.r_2;

import j2.c_2;

import qu.i1_2;

import session.GuestUser;
import session.UserSession;

import util.UserUtil;

public final class BankCardsViewModel extends BaseViewModel {
    public final BankCardsRepo repo;
    public final UserSession session;
    public final i1_2 state;

    public BankCardsViewModel(BankCardsRepo bankCardsRepo, UserUtil userUtil) {
        this.repo = bankCardsRepo;
        // Read only here, so a session change after construction is not seen by loadCards or the
        // guest check.
        this.session = userUtil.getSession();
        this.state = c_2.G(new BankCardsState(lt.r_2.d, "", false, false, false, false, null));
        c_2.G(new CardsFormState());
        if (this.session instanceof GuestUser) {
            showGuestState();
        }
    }

    public final void loadCards() {
        if (this.session instanceof GuestUser) {
            i1_2 stateFlow;
            Object value;
            do {
                stateFlow = this.uiState;
                value = stateFlow.getValue();
            } while (!stateFlow.k(value, BankCardsGuest.INSTANCE));
            return;
        }
        m1_2.W0(r_2.O0(this), this.dispatcher, 0, new RefreshBankCards(this, null), 2);
    }

    public final void showGuestState() {
        i1_2 stateFlow;
        Object value;
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
        } while (!stateFlow.k(value, BankCardsState.copy((BankCardsState) value, null, false, true, 95)));
    }

    public final void toggleEditing() {
        i1_2 stateFlow;
        Object value;
        BankCardsState bankCardsState;
        // The new isEditing is the negation of the value read in the same pass, so false becomes
        // true, and a retry flips the freshly read value rather than an older one.
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
            bankCardsState = (BankCardsState) value;
        } while (!stateFlow.k(value, BankCardsState.copy(bankCardsState, null, !bankCardsState.isEditing, false, 111)));
    }
}
