/*
 * Turns a click into one step of the create-invite-code sheet. The step is picked by a fixed
 * integer id. Ids 0 and 1 send a toggle or create action to the shared view model and return Unit.
 * Any other id builds a sticky state from the view model's current UI model.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateInviteCodeSheetCallback implements Function0 {
    public final CreateNewInviteCodeSheetViewModel $viewModel;

    // Selects which of the sheet's callbacks this instance runs
    public final int callbackId;

    /**
     * The id is stored once and never changes, so each instance always runs the same branch.
     */
    public CreateInviteCodeSheetCallback(CreateNewInviteCodeSheetViewModel createNewInviteCodeSheetViewModel, int i) {
        this.callbackId = i;
        this.$viewModel = createNewInviteCodeSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                this.$viewModel.onAction(CreateNewInviteCodeUiActions.ToggleSetAsDefault.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.$viewModel.onAction(CreateNewInviteCodeUiActions.CreateNewReferralCode.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Mask 191 is binary 10111111, and only bit 6 is clear. So only the seventh
                // argument, ViewState.Loading, replaces its field, and every other field keeps its
                // current value.
                return new StickyState.Success<>(CreateNewInviteCodeUiModel.copy$default(this.$viewModel.currentUiModel(), null, null, null, 0, 0.0f, null, ViewState.Loading.INSTANCE, false, 191));
            // Covers 3 and any other id, including negative ones.
            default:
                return new StickyState.Loading<>(this.$viewModel.currentUiModel());
        }
    }
}
