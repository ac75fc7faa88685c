/*
 * Holds the account info screen: the constructor seeds an AccountInfoState with mostly empty
 * values and a DefaultTradeKind, then hands LoadAccountInfo and ObserveProUser to m1_2.W0 one
 * after the other, each given this view model. setDialogVisible is the only method here that
 * writes state.
 */
package cash.bit24.presentation.profile.accountInfo;

import accountinfodata.AccountInfoRepo;

import accountinfomodel.AccountInfoState;
import accountinfomodel.LoadAccountInfo;
import accountinfomodel.ObserveProUser;

import auth.AuthInfoRepo;

import base.BaseViewModel;
import base.DefaultTradeKind;

import d1.m1_2;

import eu.r_2;

import j2.c_2;

import prouser.UserRepository;

import qu.i1_2;
import qu.w0_2;

public final class AccountInfoViewModel extends BaseViewModel {
    public final AccountInfoRepo repo;
    public final AuthInfoRepo authInfoRepo;
    public final UserRepository proUserRepo;
    public final i1_2 state;
    public final w0_2 events;

    public AccountInfoViewModel(AccountInfoRepo accountInfoRepo, AuthInfoRepo authInfoRepo, UserRepository userRepository) {
        this.repo = accountInfoRepo;
        this.authInfoRepo = authInfoRepo;
        this.proUserRepo = userRepository;
        this.state = c_2.G(new AccountInfoState(null, null, null, null, null, false, DefaultTradeKind.INSTANCE, null, null, false));
        this.events = r_2.p(0, 0, null, 7);
        m1_2.W0(r_2.O0(this), null, 0, new LoadAccountInfo(this, null), 3);
        m1_2.W0(r_2.O0(this), null, 0, new ObserveProUser(this, null), 3);
    }

    public final void setDialogVisible(boolean visible) {
        i1_2 stateFlow;
        Object value;
        // Each pass builds the copy from the value just read, with visible as the only argument
        // taken from the caller, and repeats until k returns true.
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
        } while (!stateFlow.k(value, AccountInfoState.copy((AccountInfoState) value, null, null, null, null, null, false, null, null, null, visible, 511)));
    }
}
