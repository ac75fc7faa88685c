/*
 * Composable content for two profile bottom sheets, chosen by caseIndex: case 0 draws the
 * orders-history type chooser and any other index draws the gift chooser. Each callback it passes
 * wraps the shared onAction function, either as an ActionLambda or as a
 * ProfileScreenNavigationLambda with a fixed index. Each callback is rebuilt only under the same
 * check on composer.M and Composer.Companion.b.
 */
package com.cytario.user.presentation.profile;

import androidx.compose.runtime.Composer;

import com.cytario.orders.core.OrdersHistoryTypeChooserSheetKt;
import com.cytario.user.presentation.profile.component.GiftChooserSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSheetsContent implements Function2 {
    public final int caseIndex;
    public final Function1 onAction;

    public ProfileSheetsContent(int i, Function1 function1) {
        this.caseIndex = i;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        int intValue = (Integer) obj2;
        switch (this.caseIndex) {
            case 0:
                // Drawing runs only when composer.q returns true; otherwise composer.F is called.
                // Its arguments are bit 0 of the flags and whether the low two bits differ from 2.
                // For flags 2 those arguments are 0 and false, and for flags 3 they are 1 and
                // true.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Function1 onAction = this.onAction;
                    boolean changed = composer.M(onAction);
                    Object remembered = composer.y();
                    Object empty = Composer.Companion.b;
                    if (changed || remembered == empty) {
                        remembered = new ActionLambda(1, onAction);
                        composer.r(remembered);
                    }
                    Function1 onTypeSelected = (Function1) remembered;
                    boolean changed2 = composer.M(onAction);
                    Object remembered2 = composer.y();
                    if (changed2 || remembered2 == empty) {
                        // Index 23 sends HideOrderTypeSheet and goes in as the Function0 argument,
                        // while the ActionLambda goes in as onTypeSelected.
                        remembered2 = new ProfileScreenNavigationLambda(23, onAction);
                        composer.r(remembered2);
                    }
                    OrdersHistoryTypeChooserSheetKt.OrdersHistoryTypeChooserSheet(0, composer, null, (Function0) remembered2, onTypeSelected);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Function1 onAction = this.onAction;
                    boolean changed = composer.M(onAction);
                    Object remembered = composer.y();
                    Object empty = Composer.Companion.b;
                    if (changed || remembered == empty) {
                        // Indices 24 and 25 hide the gift chooser and then request the gift or
                        // gift-card screen. Index 26, built below, only hides it.
                        remembered = new ProfileScreenNavigationLambda(24, onAction);
                        composer.r(remembered);
                    }
                    Function0 onGiftClick = (Function0) remembered;
                    boolean changed2 = composer.M(onAction);
                    Object remembered2 = composer.y();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ProfileScreenNavigationLambda(25, onAction);
                        composer.r(remembered2);
                    }
                    Function0 onGiftCardClick = (Function0) remembered2;
                    boolean changed3 = composer.M(onAction);
                    Object remembered3 = composer.y();
                    // Uses the same rebuild check as the two blocks above, keyed on the same
                    // onAction.
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new ProfileScreenNavigationLambda(26, onAction);
                        composer.r(remembered3);
                    }
                    GiftChooserSheetKt.GiftChooserSheet(onGiftClick, onGiftCardClick, (Function0) remembered3, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
