/*
 * Loads the user's invite commissions. The constructor forces the inherited viewModelState to
 * DefaultTradeType, then launches two separate coroutines in the view-model scope: one for the
 * commission list and one for its summary. The screen state starts as a MyCommissionsState with a
 * null field.
 */
package cash.bit24.presentation.profile.inviteFriends.inviteDetails.contentVMs;

import a7.UserUtil;

import d1.CoroutineLaunchKt;

import dd.InviteRepo;

import eu.FlowKt;

import j2.StateFlowKt;

import o6.DefaultTradeType;
import o6.UserScopedViewModel;

import qu.MutableStateFlow;

import yc.LoadCommissionSummary;
import yc.LoadMyCommissions;
import yc.MyCommissionsState;

import z6.UserInfoRepo;

public final class MyCommissionsVM extends UserScopedViewModel {
    public final InviteRepo repo;
    public final MutableStateFlow myCommissionScreenState;

    public MyCommissionsVM(InviteRepo repo, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        this.repo = repo;
        myCommissionScreenState = StateFlowKt.MutableStateFlow(new MyCommissionsState(null));
        // The shared state is set before either load is launched. The loop retries until
        // compareAndSet accepts the write.
        MutableStateFlow state = this.viewModelState;
        Object current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, DefaultTradeType.INSTANCE));
        // The two loads are launched independently, so this code does not fix which finishes
        // first. Either method can be called again later to start another load.
        loadCommissions();
        loadCommissionSummary();
    }

    public final void loadCommissions() {
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadMyCommissions(this, null), 3);
    }

    public final void loadCommissionSummary() {
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadCommissionSummary(this, null), 3);
    }
}
