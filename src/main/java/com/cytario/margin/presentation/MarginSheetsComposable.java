/*
 * Builds one of two bottom-sheet contents in Compose, picked by kind, from a coroutine scope, a
 * BottomSheetState and two more captured objects. Kind 0 works out whether the user's margin exam
 * is marked Passed and shows the margin info sheet with two cached actions. Any other kind shows
 * the market chooser over a NavHostController with a cached select callback and a cached dismiss
 * action. In both, the callbacks close over the scope and the sheet state, and each one is rebuilt
 * only when one of its own captured inputs is reported changed.
 */
package com.cytario.margin.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.navigation.NavHostController;

import com.cytario.margin.core.marginInfo.MarginInfoBottomSheetKt;
import com.cytario.price.presentation.market_chooser.MarketChooserSheetKt;
import com.cytario.services.pro.user.domain.entity.MarginExamStatus;
import com.cytario.services.pro.user.domain.entity.ProUserInfo;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarginSheetsComposable implements Function2 {
    /**
     * Picks the body in invoke: 0 for the margin info sheet, and every other value for the market
     * chooser.
     */
    public final int kind;
    /**
     * A MarginTradeUiModel for kind 0 and a NavHostController otherwise. extra is a second
     * BottomSheetState or a Function2, to match.
     */
    public final Object model;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final Object extra;

    /**
     * The constructor takes its arguments in a different order from the fields: sheet state
     * second, model and extra next, and scope last. Callers must follow this order.
     */
    public MarginSheetsComposable(int i, BottomSheetState bottomSheetState, Object obj, Object obj2, CoroutineScope coroutineScope) {
        kind = i;
        model = obj;
        scope = coroutineScope;
        sheetState = bottomSheetState;
        extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                MarginTradeUiModel uiModel = (MarginTradeUiModel) model;
                BottomSheetState bottomSheetState2 = (BottomSheetState) extra;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    ProUserInfo proUserInfo = uiModel.userConfig;
                    // examPassed is true only when userConfig is present and its status equals
                    // Passed. A null userConfig or a null status gives false.
                    boolean examPassed = (proUserInfo != null ? proUserInfo.marginExamStatus : null) == MarginExamStatus.Passed;
                    CoroutineScope coroutineScope = scope;
                    BottomSheetState bottomSheetState = sheetState;
                    // All three captured values go into the check, because TwoSheetAction holds
                    // both sheet states.
                    boolean inputsChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.M(bottomSheetState2);
                    Object rememberedAction = composer.rememberedValue();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    // Cached callbacks are rebuilt when a captured input changed or nothing is cached yet
                    if (inputsChanged || rememberedAction == empty) {
                        rememberedAction = new TwoSheetAction(coroutineScope, bottomSheetState, bottomSheetState2, 1);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function0 function0 = (Function0) rememberedAction;
                    // The dismiss action captures only the scope and the first sheet, so a change
                    // to the second sheet does not rebuild it.
                    boolean scopeChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (scopeChanged || rememberedDismiss == empty) {
                        rememberedDismiss = new ScopedSheetAction(coroutineScope, bottomSheetState, 8);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    MarginInfoBottomSheetKt.MarginInfoBottomSheet(examPassed, function0, (Function0) rememberedDismiss, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The chooser body. model becomes the NavHostController, and extra becomes the
                // Function2 handed to the select callback.
                NavHostController navController = (NavHostController) model;
                Function2 function2 = (Function2) extra;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    CoroutineScope coroutineScope = scope;
                    BottomSheetState bottomSheetState = sheetState;
                    // Function2 is part of the check, because SheetSelectAction captures it along
                    // with the scope and the sheet.
                    boolean inputsChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.M(function2);
                    Object rememberedSelect = composer.rememberedValue();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (inputsChanged || rememberedSelect == empty) {
                        rememberedSelect = new SheetSelectAction(coroutineScope, bottomSheetState, function2, 2);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 function1 = (Function1) rememberedSelect;
                    // Reading the dismiss slot right after the select slot keeps a fixed order,
                    // which lets each rememberedValue call find its own cached action.
                    boolean scopeChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (scopeChanged || rememberedDismiss == empty) {
                        rememberedDismiss = new ScopedSheetAction(coroutineScope, bottomSheetState, 14);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    MarketChooserSheetKt.MarketChooserSheet(navController, null, function1, false, true, (Function0) rememberedDismiss, composer, 27648);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
