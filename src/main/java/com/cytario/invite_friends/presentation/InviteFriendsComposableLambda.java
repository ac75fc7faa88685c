/*
 * Kotlin two-argument function object with three roles on the invite-friends screen, picked by
 * mode: drawing the create-new-invite-code bottom sheet, handling that sheet's result, or
 * rendering InviteFriendsScreen. The sheet branch remembers an InviteFriendsActionFunction with id
 * 3 and a mode-1 instance of this class. It passes both to CreateNewInviteCodeBottomSheet, so the
 * mode-1 branch receives the sheet's Boolean and String arguments.
 */
package com.cytario.invite_friends.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeBottomSheetKt;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InviteFriendsComposableLambda implements Function2 {
    // 0: create-code sheet content, 1: create-code result callback, otherwise: screen recomposition.
    public final int mode;
    public final InviteFriendsViewModel viewModel;

    /**
     * Instances built through this constructor get mode 2, the default branch that renders
     * InviteFriendsScreen.
     */
    public InviteFriendsComposableLambda(InviteFriendsViewModel inviteFriendsViewModel, int i) {
        this.mode = 2;
        this.viewModel = inviteFriendsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // For flags 2, (2 & 3) != 2 is false; for flags 3 it is true. The result of q
                // decides whether the sheet is drawn or F is called instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.A(inviteFriendsViewModel);
                    Object remembered = composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    // A new callback is built and handed to r only when A returns true for the
                    // view model or the value from y equals empty; otherwise the value from y is
                    // reused.
                    if (changed || remembered == empty) {
                        remembered = new InviteFriendsActionFunction(inviteFriendsViewModel, 3);
                        composer.r(remembered);
                    }
                    boolean changed2 = composer.A(inviteFriendsViewModel);
                    Object remembered2 = composer.y();
                    if (changed2 || remembered2 == empty) {
                        // The byte argument selects the constructor that keeps the given mode,
                        // here 1, the result handler.
                        remembered2 = new InviteFriendsComposableLambda(inviteFriendsViewModel, 1, (byte) 0);
                        composer.r(remembered2);
                    }
                    CreateNewInviteCodeBottomSheetKt.CreateNewInviteCodeBottomSheet((Function0) remembered, (Function2) remembered2, composer, 0);
                } else {
                    composer.F();
                }
                return unit;
            case 1:
                boolean booleanValue = (Boolean) obj;
                String str = (String) obj2;
                BaseViewModel baseViewModel = inviteFriendsViewModel;
                // The create-code sheet is collapsed first on every call, before any success
                // message or refresh.
                baseViewModel.onAction(InviteFriendsScreenUiAction.CollapseCreateNewInviteCodeSheet.INSTANCE);
                // Example: with true and a code that passes isNonBlankText, three actions go out
                // in order: collapse, ShowCreateCodeSuccess with that code, then GetReferralInfo.
                if (CustomExtKt.isNonBlankText(str) && str != null) {
                    baseViewModel.onAction(new InviteFriendsScreenUiAction.ShowCreateCodeSuccess(str));
                }
                if (booleanValue) {
                    baseViewModel.onAction(InviteFriendsScreenUiAction.GetReferralInfo.INSTANCE);
                }
                return unit;
            // The composer comes from the first argument and the second argument is ignored. The
            // value from RecomposeScopeImplKt.a(1) is passed as the screen's final argument.
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.a(1);
                InviteFriendsScreenKt.InviteFriendsScreen(inviteFriendsViewModel, composer2, updateChangedFlags);
                return unit;
        }
    }

    /**
     * Takes mode from i, unlike the two-argument constructor; the byte only distinguishes the
     * signature.
     */
    public InviteFriendsComposableLambda(InviteFriendsViewModel inviteFriendsViewModel, int i, byte b) {
        this.mode = i;
        this.viewModel = inviteFriendsViewModel;
    }
}
