/*
 * Acts as a two-argument Kotlin function in three roles for the invite-codes tab, chosen by the
 * action field. It can handle the result of the create-code sheet, re-enter the MyInviteCodesTab
 * composable, or draw the create-code sheet. For the sheet role, it builds the two callbacks the
 * sheet needs and caches each one in the composition. These are a MyInviteCodesTabDispatchAction
 * with selector 3 for collapse and a handler of this class with action 0 for the result.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeBottomSheetKt;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyInviteCodesTabHandlers implements Function2 {
    public final int action;
    public final MyInviteCodesViewModel viewModel;

    // Always builds the recomposition handler; the index argument is ignored.
    public MyInviteCodesTabHandlers(MyInviteCodesViewModel myInviteCodesViewModel, int index) {
        this.action = 1;
        this.viewModel = myInviteCodesViewModel;
    }

    /**
     * The byte parameter only tells this constructor apart from the two-argument one; action is
     * stored as given, with 0 selecting the result handler and any value other than 0 or 1
     * selecting the sheet.
     */
    public MyInviteCodesTabHandlers(MyInviteCodesViewModel myInviteCodesViewModel, int action, byte marker) {
        this.action = action;
        this.viewModel = myInviteCodesViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.action) {
            case 0:
                ((Boolean) p1).getClass();
                String str = (String) p2;
                MyInviteCodesViewModel myInviteCodesViewModel = this.viewModel;
                // The sheet is always collapsed first and the list always refreshed last, whatever
                // text arrives; ShowCreateCodeSuccess is dispatched between them only when
                // isNonBlankText accepts the string and it is non-null.
                myInviteCodesViewModel.dispatch(MyInviteCodesTabUiActions.CollapseCreateInviteCodeSheetState.INSTANCE);
                if (CustomExtKt.isNonBlankText(str)) {
                    if (str != null) {
                        myInviteCodesViewModel.dispatch(new MyInviteCodesTabUiActions.ShowCreateCodeSuccess(str));
                    }
                }
                myInviteCodesViewModel.dispatch(MyInviteCodesTabUiActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The flag word is read, but MyInviteCodesTab receives the fixed value from
                // RecomposeScopeImplKt.a(1).
                MyInviteCodesTabKt.MyInviteCodesTab(this.viewModel, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // As in the friends sheet, the low two flag bits choose between building the sheet
                // and calling F.
                if (composer2.q(intValue & 1, (intValue & 3) != 2)) {
                    MyInviteCodesViewModel myInviteCodesViewModel2 = this.viewModel;
                    boolean collapseChanged = composer2.A(myInviteCodesViewModel2);
                    Object onCollapse = composer2.y();
                    Composer.Companion.getClass();
                    Object empty = Composer.Companion.b;
                    if (collapseChanged || onCollapse == empty) {
                        onCollapse = new MyInviteCodesTabDispatchAction(myInviteCodesViewModel2, 3);
                        composer2.r(onCollapse);
                    }
                    Function0 function0 = (Function0) onCollapse;
                    boolean createdChanged = composer2.A(myInviteCodesViewModel2);
                    Object onCreated = composer2.y();
                    // Both cached callbacks are keyed on the same view model check, so a new view
                    // model rebuilds both of them.
                    if (createdChanged || onCreated == empty) {
                        onCreated = new MyInviteCodesTabHandlers(myInviteCodesViewModel2, 0, (byte) 0);
                        composer2.r(onCreated);
                    }
                    CreateNewInviteCodeBottomSheetKt.CreateNewInviteCodeBottomSheet(function0, (Function2) onCreated, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
