/*
 * Packs two Compose content functions into one Function2, with the function chosen by caseIndex.
 * Case 0 draws CancelOrderTypeSelector with a selection handler and an action lambda built from a
 * coroutine scope, a sheet state and the view model. The other case calls OpenOrdersTabScreen with
 * a navigation controller, a callback and the view model. The two Object fields hold different
 * types in each case. The casts in invoke therefore hold only while caseIndex matches the
 * constructor used.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.spotTab.childTabs.component.SpotCancelOrderTypeSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OpenOrdersTabSelectorContent implements Function2 {
    /**
     * Set by the constructor alone: the scope constructor gives 0 and the NavHostController
     * constructor gives 1.
     */
    public final int caseIndex;
    /**
     * Holds a CoroutineScope when caseIndex is 0, and a NavHostController otherwise.
     */
    public final Object scopeOrNavigator;
    /**
     * Holds a BottomSheetState when caseIndex is 0, and a Function1 otherwise.
     */
    public final Object sheetStateOrCallback;
    public final OpenOrdersTabViewModel viewModel;

    public OpenOrdersTabSelectorContent(NavHostController navHostController, Function1 function1, OpenOrdersTabViewModel openOrdersTabViewModel, int i) {
        this.caseIndex = 1;
        this.scopeOrNavigator = navHostController;
        this.sheetStateOrCallback = function1;
        this.viewModel = openOrdersTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.scopeOrNavigator;
                BottomSheetState sheetState = (BottomSheetState) this.sheetStateOrCallback;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The second argument is tested with two masks. For intValue 2, (2 & 3) equals 2,
                // so false is passed; for 3, true is passed together with intValue & 1 equal to 1.
                // When the call returns false, the selector is not called.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Object empty = Composer.Companion.b;
                    boolean changed = composer.A(scope) | composer.M(sheetState) | composer.A(this.viewModel);
                    Object selectionHandler = composer.y();
                    // The selection handler is rebuilt when changed is true for the scope, the
                    // sheet state or the view model, or when the value read back is empty. The
                    // action lambda below leaves the view model out of its check.
                    if (changed || selectionHandler == empty) {
                        selectionHandler = new OpenOrdersSelectionHandler(scope, sheetState, this.viewModel);
                        composer.r(selectionHandler);
                    }
                    boolean changed2 = composer.A(scope) | composer.M(sheetState);
                    Object actionLambda = composer.y();
                    if (changed2 || actionLambda == empty) {
                        actionLambda = new OpenOrdersTabActionLambda(0, scope, sheetState);
                        composer.r(actionLambda);
                    }
                    SpotCancelOrderTypeSelectorKt.CancelOrderTypeSelector(0, composer, null, (Function0) actionLambda, (Function1) selectionHandler);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Number) obj2).intValue();
                OpenOrdersTabScreenKt.OpenOrdersTabScreen((NavHostController) this.scopeOrNavigator, (Function1) this.sheetStateOrCallback, this.viewModel, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    public OpenOrdersTabSelectorContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, OpenOrdersTabViewModel openOrdersTabViewModel) {
        this.caseIndex = 0;
        this.scopeOrNavigator = coroutineScope;
        this.sheetStateOrCallback = bottomSheetState;
        this.viewModel = openOrdersTabViewModel;
    }
}
