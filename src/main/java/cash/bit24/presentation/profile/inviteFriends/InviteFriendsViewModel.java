/*
 * Backs the invite-friends screen. Its state starts with a null first field, the text "10%", empty
 * share data and the default kind, and LoadInviteFriends is launched as soon as the object is
 * built. One-off effects go through a shared flow that observers read through an adapter.
 * setInviteEnabled switches the inherited viewModelState between enabled and default, then loads
 * again.
 */
package cash.bit24.presentation.profile.inviteFriends;

import bd.InviteShareData;

import d1.CoroutineLaunchKt;

import dd.InviteRepo;

import eu.FlowKt;

import j2.StateFlowKt;

import o6.DefaultTradeKind;
import o6.DefaultTradeType;
import o6.EnabledTradeType;
import o6.ScreenViewModel;

import qu.MutableSharedFlow;
import qu.MutableStateFlow;
import qu.SharedFlowAdapter;

import vc.InviteFriendsState;
import vc.LoadInviteFriends;

public final class InviteFriendsViewModel extends ScreenViewModel {
    public final InviteRepo repo;
    public final MutableStateFlow inviteState;
    public final MutableSharedFlow _inviteFriendEffect;
    public final SharedFlowAdapter inviteFriendEffect;

    public InviteFriendsViewModel(InviteRepo repo) {
        super();
        this.repo = repo;
        inviteState = StateFlowKt.MutableStateFlow(
                new InviteFriendsState(null, "10%", new InviteShareData(), DefaultTradeKind.INSTANCE));
        // Effects are emitted into this flow, and observers subscribe through inviteFriendEffect,
        // which wraps the same instance.
        _inviteFriendEffect = FlowKt.MutableSharedFlow(0, 0, null, 7);
        inviteFriendEffect = new SharedFlowAdapter(_inviteFriendEffect);
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadInviteFriends(this, null), 3);
    }

    /**
     * Passing true stores EnabledTradeType and passing false stores DefaultTradeType, then a fresh
     * LoadInviteFriends is launched. Each call starts its own load, even when a previous one is
     * still running.
     */
    public final void setInviteEnabled(boolean value) {
        MutableStateFlow state;
        Object current;
        // Retries until compareAndSet accepts the new value, so a write from elsewhere between the
        // read and the set cannot cause this update to be dropped.
        do {
            state = this.viewModelState;
            current = state.getValue();
        } while (!state.compareAndSet(current, value ? EnabledTradeType.INSTANCE : DefaultTradeType.INSTANCE));
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadInviteFriends(this, null), 3);
    }
}
