/*
 * Kotlin no-argument function object that runs one of several operations on an
 * InviteFriendsViewModel when invoked, chosen by an integer id fixed at construction. Ids 0 to 5
 * send a screen action to onAction and return Unit. Ids 6 and 7 return whatever the view model's
 * referral-info or commission-statistics use case yields. Any other id returns a
 * StickyState.Loading built from the view model's current model. Composables in this package
 * create it with ids 3 and 5 as remembered callbacks.
 */
package com.cytario.invite_friends.presentation;

import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.services.pro.assets.domain.entity.InviteType;
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetCommissionStatisticsUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteFriendsActionFunction implements Function0 {
    // Selects which view model action this callback performs.
    public final int actionId;
    public final InviteFriendsViewModel viewModel;

    /**
     * The view model comes first and the id second. The id is not range-checked, so an unknown
     * value falls through to the default branch.
     */
    public InviteFriendsActionFunction(InviteFriendsViewModel viewModel, int i) {
        this.actionId = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InviteFriendsScreenUiAction.CollapseCreateNewInviteCodeSheet collapseCreateNewInviteCodeSheet;
        InviteFriendsScreenUiAction.CollapseInviteFriendsSheet collapseInviteFriendsSheet;
        Unit unit = Unit.INSTANCE;
        int i = this.actionId;
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        // Two ids map to each collapse action: ids 1 and 4 both collapse the invite-friends sheet,
        // and ids 2 and 3 both collapse the create-code sheet.
        switch (i) {
            case 0:
                inviteFriendsViewModel.onAction(InviteFriendsScreenUiAction.GetReferralInfo.INSTANCE);
                return unit;
            case 1:
                collapseInviteFriendsSheet = InviteFriendsScreenUiAction.CollapseInviteFriendsSheet.INSTANCE;
                inviteFriendsViewModel.onAction(collapseInviteFriendsSheet);
                return unit;
            case 2:
                collapseCreateNewInviteCodeSheet = InviteFriendsScreenUiAction.CollapseCreateNewInviteCodeSheet.INSTANCE;
                inviteFriendsViewModel.onAction(collapseCreateNewInviteCodeSheet);
                return unit;
            case 3:
                collapseCreateNewInviteCodeSheet = InviteFriendsScreenUiAction.CollapseCreateNewInviteCodeSheet.INSTANCE;
                inviteFriendsViewModel.onAction(collapseCreateNewInviteCodeSheet);
                return unit;
            case 4:
                collapseInviteFriendsSheet = InviteFriendsScreenUiAction.CollapseInviteFriendsSheet.INSTANCE;
                inviteFriendsViewModel.onAction(collapseInviteFriendsSheet);
                return unit;
            case 5:
                inviteFriendsViewModel.onAction(InviteFriendsScreenUiAction.GoBack.INSTANCE);
                return unit;
            case 6:
                // Unlike ids 0 to 5, ids 6 and 7 hand the use case result back to the caller
                // instead of Unit.
                return inviteFriendsViewModel.getReferralInfoUseCase.getReferralInfo(1, 1);
            case 7:
                GetCommissionStatisticsUseCase getCommissionStatisticsUseCase = inviteFriendsViewModel.getCommissionStatisticsUseCase;
                InviteType.Companion companion = InviteType.Companion;
                return getCommissionStatisticsUseCase.getCommissionStatistics();
            default:
                // Example: id 8 lands here and yields a Loading state wrapping currentModel().
                return new StickyState.Loading<>(inviteFriendsViewModel.currentModel());
        }
    }
}
