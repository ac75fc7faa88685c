/*
 * Backs the account deactivation screen. It holds the deactivation repository, the user utility
 * and the socket manager, and passes the user info repo and user utility up to BaseViewModel. The
 * deMail flow starts at the default kind and deMailAdapter wraps that same flow. As the last step
 * of construction, the inherited viewModelState is forced to the no-alert value.
 */
package cash.bit24.presentation.profile.deactivateAccount;

import a7.UserUtil;

import j2.StateFlowKt;

import jc.DeactivateAccountRepo;

import o6.DefaultTradeKind;
import o6.NoAlertTradeType;

import qu.MutableStateFlow;
import qu.StateFlowAdapter;

import wh.ProSocketManager;

import y6.BaseViewModel;

import z6.UserInfoRepo;

public final class DeactivateAccountViewModel extends BaseViewModel {
    public final DeactivateAccountRepo repo;
    public final UserUtil userUtil;
    public final ProSocketManager proSocketManager;
    public final MutableStateFlow deMail;
    public final StateFlowAdapter deMailAdapter;

    public DeactivateAccountViewModel(DeactivateAccountRepo repo, UserUtil userUtil,
                                      ProSocketManager proSocketManager, UserInfoRepo userInfoRepo) {
        super(userInfoRepo, userUtil);
        this.repo = repo;
        this.userUtil = userUtil;
        this.proSocketManager = proSocketManager;
        deMail = StateFlowKt.MutableStateFlow(DefaultTradeKind.INSTANCE);
        deMailAdapter = new StateFlowAdapter(deMail);

        // Set the shared view-model state to its no-alert value
        MutableStateFlow state = this.viewModelState;
        Object current;
        // Re-reads and retries until compareAndSet succeeds, so the state ends at NoAlertTradeType
        // whatever it held before, even if another write lands between the read and the set.
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, NoAlertTradeType.INSTANCE));
    }
}
