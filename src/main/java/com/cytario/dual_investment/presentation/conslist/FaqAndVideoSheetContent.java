/*
 * Compose function object that shows either the dual-investment FAQ sheet or the video guide sheet
 * for a NavHostController, wiring every sheet callback to one Function1 action handler. The
 * variant fixed at construction picks both the sheet and the family of callback wrappers:
 * UiActionCallback for variants 0 and 1, and HistoryActionDispatcher for 2 and any other value.
 * Each callback is created on a pass where y() returns the Composer.Companion.b marker or
 * M(onAction) returns true; otherwise the object from y() is used again.
 */
package com.cytario.dual_investment.presentation.conslist;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.component.UiActionCallback;
import com.cytario.dual_investment.presentation.history.HistoryActionDispatcher;
import com.cytario.dual_investment.presentation.sheets.faq.DualInvestmentFAQSheetKt;
import com.cytario.dual_investment.presentation.sheets.videoGuide.DualInvestmentVideoGuideSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FaqAndVideoSheetContent implements Function2 {
    // 0 and 2: FAQ sheet, 1 and others: video guide sheet
    public final int variant;
    /**
     * Passed straight to the sheet composable in every branch, with nothing else done to it.
     */
    public final NavHostController navController;
    /**
     * Every callback wrapper in every branch captures this one handler, and each rebuild check
     * passes it to M().
     */
    public final Function1 onAction;

    /**
     * Any int is accepted; values other than 0, 1 and 2 go to the default branch, so 5 shows the
     * video guide with HistoryActionDispatcher(21).
     */
    public FaqAndVideoSheetContent(NavHostController navController, Function1 function1, int i) {
        this.variant = i;
        this.navController = navController;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags 2 give q(0, false) and flags 3 give q(1, true); when q() returns false, no
                // callback is built and only F() is called.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Function1 function1 = this.onAction;
                    boolean firstChanged = composer.M(function1);
                    Object first = composer.y();
                    // On the first pass (the marker is returned) or when M(function1) is true,
                    // UiActionCallback(10) is created and passed to r().
                    if (firstChanged || first == Composer.Companion.b) {
                        first = new UiActionCallback(10, function1);
                        composer.r(first);
                    }
                    Function0 function0 = (Function0) first;
                    boolean secondChanged = composer.M(function1);
                    Object second = composer.y();
                    if (secondChanged || second == Composer.Companion.b) {
                        second = new UiActionCallback(11, function1);
                        composer.r(second);
                    }
                    Function0 function02 = (Function0) second;
                    boolean thirdChanged = composer.M(function1);
                    Object third = composer.y();
                    if (thirdChanged || third == Composer.Companion.b) {
                        third = new UiActionCallback(12, function1);
                        composer.r(third);
                    }
                    Function0 function03 = (Function0) third;
                    // The callbacks with codes 10, 11 and 12 fill the three Function0 parameters
                    // in that order, after the null second argument.
                    DualInvestmentFAQSheetKt.DualInvestmentFAQSheet(this.navController, null, function0, function02, function03, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            // Video guide sheet with a single dismiss callback, UiActionCallback(8).
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Function1 function1 = this.onAction;
                    boolean dismissChanged = composer.M(function1);
                    Object onDismiss = composer.y();
                    if (dismissChanged || onDismiss == Composer.Companion.b) {
                        onDismiss = new UiActionCallback(8, function1);
                        composer.r(onDismiss);
                    }
                    Function0 function0 = (Function0) onDismiss;
                    DualInvestmentVideoGuideSheetKt.DualInvestmentVideoGuideSheet(this.navController, null, function0, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            // Same FAQ sheet as variant 0, but all three callbacks are HistoryActionDispatcher
            // wrappers with codes 22, 24 and 25.
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Function1 function1 = this.onAction;
                    boolean firstChanged = composer.M(function1);
                    Object first = composer.y();
                    if (firstChanged || first == Composer.Companion.b) {
                        first = new HistoryActionDispatcher(22, function1);
                        composer.r(first);
                    }
                    Function0 function0 = (Function0) first;
                    boolean secondChanged = composer.M(function1);
                    Object second = composer.y();
                    if (secondChanged || second == Composer.Companion.b) {
                        second = new HistoryActionDispatcher(24, function1);
                        composer.r(second);
                    }
                    Function0 function02 = (Function0) second;
                    boolean thirdChanged = composer.M(function1);
                    Object third = composer.y();
                    if (thirdChanged || third == Composer.Companion.b) {
                        third = new HistoryActionDispatcher(25, function1);
                        composer.r(third);
                    }
                    Function0 function03 = (Function0) third;
                    // The dispatcher codes 22, 24 and 25 fill the sheet's three Function0
                    // parameters in that order.
                    DualInvestmentFAQSheetKt.DualInvestmentFAQSheet(this.navController, null, function0, function02, function03, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            // Reached for variant 3 and for any value outside 0 to 2; works like variant 1, except
            // that dismiss is HistoryActionDispatcher(21).
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Function1 function1 = this.onAction;
                    boolean dismissChanged = composer.M(function1);
                    Object onDismiss = composer.y();
                    if (dismissChanged || onDismiss == Composer.Companion.b) {
                        onDismiss = new HistoryActionDispatcher(21, function1);
                        composer.r(onDismiss);
                    }
                    Function0 function0 = (Function0) onDismiss;
                    DualInvestmentVideoGuideSheetKt.DualInvestmentVideoGuideSheet(this.navController, null, function0, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
