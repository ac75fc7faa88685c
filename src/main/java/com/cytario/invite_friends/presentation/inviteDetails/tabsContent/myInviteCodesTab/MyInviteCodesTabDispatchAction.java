/*
 * Packs a MyInviteCodesViewModel and an integer selector into a no-argument Kotlin function, so
 * one class supplies the invite-codes tab's callbacks and state builders. Cases 0 to 6 dispatch a
 * fixed MyInviteCodesTabUiActions singleton and return Unit. Cases 7 and 8 and the default build a
 * StickyState from the view model's current model.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyInviteCodesTabDispatchAction implements Function0 {
    public final MyInviteCodesViewModel viewModel;
    // Selects which action is dispatched or which state is produced.
    public final int action;

    public MyInviteCodesTabDispatchAction(MyInviteCodesViewModel myInviteCodesViewModel, int action) {
        this.action = action;
        this.viewModel = myInviteCodesViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.dispatch(MyInviteCodesTabUiActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.dispatch(MyInviteCodesTabUiActions.ExpandCreateInviteCodeSheetState.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.dispatch(MyInviteCodesTabUiActions.CollapseInviteFriendsSheetState.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.dispatch(MyInviteCodesTabUiActions.CollapseCreateInviteCodeSheetState.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.dispatch(MyInviteCodesTabUiActions.GetMyCodes.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                // Cases 5 and 3 dispatch the same collapse action, as do cases 6 and 2; the
                // create-code sheet handler uses selector 3 for its collapse callback.
                this.viewModel.dispatch(MyInviteCodesTabUiActions.CollapseCreateInviteCodeSheetState.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.dispatch(MyInviteCodesTabUiActions.CollapseInviteFriendsSheetState.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                // Mask 1021 (binary 1111111101) keeps every UI model field except the second,
                // which becomes null, and this case always returns Success.
                return new StickyState.Success<>(MyInviteCodesTabUiModel.copy$default(this.viewModel.currentModel(), null, null, null, null, null, null, null, null, null, 1021));
            case 8:
                MyInviteCodesViewModel myInviteCodesViewModel = this.viewModel;
                // Off the first page, mask 54 (binary 110110) sets the first PagingState field to
                // true and the fourth to false, and mask 895 (binary 1101111111) replaces only the
                // eighth UI model field, the paging state; on the first page the result is Loading
                // with the model unchanged.
                return myInviteCodesViewModel.currentModel().pagingState.isFirstPage() ? new StickyState.Loading<>(myInviteCodesViewModel.currentModel()) : new StickyState.Success<>(MyInviteCodesTabUiModel.copy$default(myInviteCodesViewModel.currentModel(), null, null, null, null, null, null, null, PagingState.copy$default(myInviteCodesViewModel.currentModel().pagingState, true, null, false, false, false, 0, 54), null, 895));
            default:
                return new StickyState.Loading<>(this.viewModel.currentModel());
        }
    }
}
