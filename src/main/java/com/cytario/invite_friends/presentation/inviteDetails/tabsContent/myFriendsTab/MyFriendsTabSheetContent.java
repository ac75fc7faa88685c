/*
 * Draws the invite-friends bottom sheet for the selected referral, as a composable lambda that
 * takes a Composer and an int flag word. It reads the selected referral from the captured UI
 * model. It also passes a collapse callback, a MyFriendsTabDispatchAction with selector 3, which
 * is cached in the composition and rebuilt only when the view model changes or nothing is stored
 * yet.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab;

import androidx.compose.runtime.Composer;

import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsBottomSheetKt;
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyFriendsTabSheetContent implements Function2 {
    public final MyFriendsTabUiModel uiModel;
    public final MyFriendsViewModel viewModel;

    public MyFriendsTabSheetContent(MyFriendsTabUiModel myFriendsTabUiModel, MyFriendsViewModel myFriendsViewModel) {
        this.uiModel = myFriendsTabUiModel;
        this.viewModel = myFriendsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        // The low two flag bits decide between drawing the sheet and taking the else branch, which
        // calls F instead.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            ReferralItem referralItem = this.uiModel.getSelectedReferral();
            MyFriendsViewModel myFriendsViewModel = this.viewModel;
            boolean changed = composer.A(myFriendsViewModel);
            Object remembered = composer.y();
            Composer.Companion.getClass();
            Object empty = Composer.Companion.b;
            // Remember the collapse callback unless the view model changed.
            if (changed || remembered == empty) {
                // Selector 3 makes the callback dispatch CollapseInviteFriendsSheet whenever the
                // sheet invokes it.
                remembered = new MyFriendsTabDispatchAction(myFriendsViewModel, 3);
                composer.r(remembered);
            }
            InviteFriendsBottomSheetKt.InviteFriendsBottomSheet(referralItem, (Function0) remembered, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
