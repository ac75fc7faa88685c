/*
 * Backs the invite-codes list. It holds a screen state at the default kind, an effects shared flow
 * with its adapter, and a codes state that starts with an empty list, null fields, the text "10%"
 * and empty share data. The constructor ends with loadInviteCodes. setInviteCodeEnabled switches
 * the inherited viewModelState between enabled and default, then loads again.
 */
package cash.bit24.presentation.profile.inviteFriends.inviteDetails.contentVMs;

import android.graphics.Bitmap;

import bd.InviteShareData;

import d1.CoroutineLaunchKt;

import dd.InviteRepo;

import eu.FlowKt;

import fd.InviteDeepLink;

import j2.StateFlowKt;

import lt.EmptyList;

import o6.DefaultTradeKind;
import o6.DefaultTradeType;
import o6.EnabledTradeType;
import o6.ScreenViewModel;

import qu.MutableSharedFlow;
import qu.MutableStateFlow;
import qu.SharedFlowAdapter;

import yc.InviteCodesState;
import yc.LoadInviteCodes;
import yc.MyInviteCodesScreenState;

public final class MyInviteCodesVM extends ScreenViewModel {
    /**
     * Mutable and not final; this class never assigns it, so it starts null, as qrCode does.
     */
    public InviteDeepLink inviteDeepLink;
    public Bitmap qrCode;
    public final InviteRepo repo;
    public final MutableStateFlow inviteCodesScreenState;
    public final MutableSharedFlow _inviteCodesEffect;
    public final SharedFlowAdapter inviteCodesEffect;
    public final MutableStateFlow inviteCodesState;

    public MyInviteCodesVM(InviteRepo repo) {
        super();
        this.repo = repo;
        inviteCodesScreenState = StateFlowKt.MutableStateFlow(new MyInviteCodesScreenState(DefaultTradeKind.INSTANCE));
        _inviteCodesEffect = FlowKt.MutableSharedFlow(0, 0, null, 7);
        inviteCodesEffect = new SharedFlowAdapter(_inviteCodesEffect);
        inviteCodesState = StateFlowKt.MutableStateFlow(
                new InviteCodesState(EmptyList.INSTANCE, null, null, null, "10%", new InviteShareData()));
        // Called last, so every field assigned in the constructor is set before the loading
        // coroutine starts.
        loadInviteCodes();
    }

    public final void loadInviteCodes() {
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadInviteCodes(this, null), 3);
    }

    /**
     * Passing true stores EnabledTradeType and passing false stores DefaultTradeType. The retry
     * loop keeps that value even if another write interleaves, and the codes are then fetched
     * again.
     */
    public final void setInviteCodeEnabled(boolean value) {
        MutableStateFlow state;
        Object current;
        do {
            state = this.viewModelState;
            current = state.getValue();
        } while (!state.compareAndSet(current, value ? EnabledTradeType.INSTANCE : DefaultTradeType.INSTANCE));
        // Each call launches a new LoadInviteCodes coroutine, even while an earlier one is still
        // running.
        loadInviteCodes();
    }
}
