/*
 * Wraps a MyFriendsViewModel and an integer selector in a no-argument Kotlin function, so one
 * class can act as several UI callbacks and state builders. The invoke method switches on the
 * selector. Cases 0 to 3 dispatch a fixed MyFriendsTabUiActions singleton and return Unit. Case 4
 * and the default build a StickyState from the view model's current model.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyFriendsTabDispatchAction implements Function0 {
    public final MyFriendsViewModel viewModel;
    // Selects which action is dispatched or which state is produced.
    public final int action;

    public MyFriendsTabDispatchAction(MyFriendsViewModel myFriendsViewModel, int action) {
        this.action = action;
        this.viewModel = myFriendsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.dispatch(MyFriendsTabUiActions.ExpandInviteFriendsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.dispatch(MyFriendsTabUiActions.CollapseInviteFriendsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.dispatch(MyFriendsTabUiActions.GetMyFriends.INSTANCE);
                return Unit.INSTANCE;
            // Case 3 dispatches the same collapse action as case 1, and the sheet content uses
            // selector 3 for its collapse callback.
            case 3:
                this.viewModel.dispatch(MyFriendsTabUiActions.CollapseInviteFriendsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                return new StickyState.Loading<>(this.viewModel.currentModel());
            default:
                MyFriendsViewModel myFriendsViewModel = this.viewModel;
                // Off the first page, mask 62 (binary 111110) keeps every PagingState field except
                // the first, which becomes true, and mask 6 (binary 110) on the UI model replaces
                // only its paging state, giving Success with that one flag set; on the first page
                // the result is Loading with the model unchanged.
                return myFriendsViewModel.currentModel().pagingState.isFirstPage() ? new StickyState.Loading<>(myFriendsViewModel.currentModel()) : new StickyState.Success<>(MyFriendsTabUiModel.copy$default(myFriendsViewModel.currentModel(), PagingState.copy$default(myFriendsViewModel.currentModel().pagingState, true, null, false, false, false, 0, 62), null, null, 6));
        }
    }
}
