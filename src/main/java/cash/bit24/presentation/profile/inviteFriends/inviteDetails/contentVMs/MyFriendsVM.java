/*
 * Loads the user's invited friends. The constructor forces the inherited viewModelState to
 * DefaultTradeType, then launches the friends summary and the friends list as two separate
 * coroutines in the view-model scope. The screen state starts as a MyFriendsState with a null
 * field.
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

import yc.LoadFriendsSummary;
import yc.LoadMyFriends;
import yc.MyFriendsState;

import z6.UserInfoRepo;

public final class MyFriendsVM extends UserScopedViewModel {
    public final InviteRepo repo;
    public final MutableStateFlow myFriendScreenState;

    public MyFriendsVM(InviteRepo repo, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        this.repo = repo;
        myFriendScreenState = StateFlowKt.MutableStateFlow(new MyFriendsState(null));
        // The state is updated before any load starts, and the loop repeats until compareAndSet
        // succeeds, so the final value is always DefaultTradeType.
        MutableStateFlow state = this.viewModelState;
        Object current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, DefaultTradeType.INSTANCE));
        // The summary is launched before the list, but the two run independently, so their
        // completion order is not fixed here.
        loadFriendsSummary();
        loadFriends();
    }

    public final void loadFriends() {
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadMyFriends(this, null), 3);
    }

    public final void loadFriendsSummary() {
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadFriendsSummary(this, null), 3);
    }
}
