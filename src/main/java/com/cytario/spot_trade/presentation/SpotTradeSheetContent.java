/*
 * Renders one of four bottom-sheet bodies, chosen by id: 0 is the spot trade type selector, 1 the
 * trade types info sheet, 2 the insufficient balance sheet, and any other id the market chooser.
 * The two Object fields change meaning with the id. For ids 0 to 2 they hold a SpotTradeUiModel
 * and a SpotTradeViewModel; otherwise they hold a NavHostController and a Function2. Each branch
 * builds its callbacks from the shared coroutine scope and sheet state. It reuses a callback
 * object read from the composer unless the checks on that callback's captured values return true
 * or the composer yields the Empty marker.
 */
package com.cytario.spot_trade.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.component.ViewState;
import com.cytario.price.presentation.market_chooser.MarketChooserSheetKt;
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType;
import com.cytario.spot_trade.core.TradeTypeData;
import com.cytario.spot_trade.presentation.component.InsufficientBalanceSheetKt;
import com.cytario.spot_trade.presentation.component.SpotTradeTypeSelectorSheetKt;
import com.cytario.spot_trade.trades_type_info_sheet.TradeTypesInfoSheetKt;
import com.dokar.sheets.BottomSheetState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.CoroutineScope;

public final class SpotTradeSheetContent implements Function2 {
    /**
     * Selects the branch in invoke; only 0, 1 and 2 are matched, and every other value takes the
     * market chooser branch.
     */
    public final int id;
    /**
     * Cast on each invoke to SpotTradeUiModel for ids 0 to 2, or to NavHostController otherwise; a
     * mismatched type fails with ClassCastException only when the lambda runs, not at
     * construction.
     */
    public final Object primary;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    /**
     * Cast to SpotTradeViewModel for ids 0 to 2, and to Function2 for any other id.
     */
    public final Object secondary;

    /**
     * Parameter order differs from field order: the sheet state comes second and the coroutine
     * scope last, so positional callers must follow this signature.
     */
    public SpotTradeSheetContent(int id, BottomSheetState sheetState, Object primary, Object secondary, CoroutineScope scope) {
        this.id = id;
        this.primary = primary;
        this.scope = scope;
        this.sheetState = sheetState;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        // Compared by identity with each value the composer hands back; a match forces a new
        // callback to be built, whatever the change checks say.
        Composer$Companion$Empty$1 empty = Composer.Companion.b;
        Object secondary = this.secondary;
        BottomSheetState state = sheetState;
        CoroutineScope coroutineScope = scope;
        Object primary = this.primary;
        // Stays false, so the ternaries in branch 0 and the default branch reduce to the plain
        // comparison: flags of 2 give false, and 0, 1 or 3 give true.
        boolean defaultFlag = false;
        // Each variant renders the content of a different bottom sheet.
        switch (i) {
            case 0:
                {
                    SpotTradeUiModel uiModel = (SpotTradeUiModel) primary;
                    SpotTradeViewModel viewModel = (SpotTradeViewModel) secondary;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.q(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                        SpotTradeCategoryType categoryType = uiModel.categoryType;
                        List categoryTypes = uiModel.categoryTypes;
                        // Plain | rather than || evaluates every check even after one is true. The
                        // values checked are exactly the ones the built handler captures, so keep
                        // the two lists in step when either changes.
                        boolean firstChanged = composer.A(coroutineScope) | composer.M(state) | composer.A(viewModel);
                        Object firstRemembered = composer.y();
                        // Builds a new handler when a check is true or the Empty marker came back,
                        // then passes it to composer.r; otherwise the earlier object is reused as
                        // it is.
                        if (firstChanged || firstRemembered == empty) {
                            // The trailing int picks the SpotTradeClickHandler2 variant: 1 here, 0
                            // in the info sheet branch, and 3 in the market chooser branch.
                            firstRemembered = new SpotTradeClickHandler2(coroutineScope, state, viewModel, 1);
                            composer.r(firstRemembered);
                        }
                        Function1 function1 = (Function1) firstRemembered;
                        // Only the scope and sheet state are checked, because SheetActionLauncher
                        // captures just those two.
                        boolean secondChanged = composer.A(coroutineScope) | composer.M(state);
                        Object secondRemembered = composer.y();
                        if (secondChanged || secondRemembered == empty) {
                            secondRemembered = new SheetActionLauncher(coroutineScope, state, 1);
                            composer.r(secondRemembered);
                        }
                        // Both the list of category types and the chosen one come from the ui
                        // model, followed by the two callbacks built above, in that order.
                        SpotTradeTypeSelectorSheetKt.SpotTradeTypeSelectorSheet(categoryTypes, categoryType, function1, (Function0) secondRemembered, composer, 0);
                    } else {
                        // Other side of the flag test: no callbacks are read or built, and no
                        // sheet is drawn.
                        composer.F();
                    }
                    return unit;
                }
            case 1:
                {
                    SpotTradeUiModel uiModel = (SpotTradeUiModel) primary;
                    SpotTradeViewModel viewModel = (SpotTradeViewModel) secondary;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        PersistentList tradeTypes = uiModel.tradeTypes;
                        boolean firstChanged = composer.A(coroutineScope) | composer.M(state) | composer.A(viewModel);
                        Object firstRemembered = composer.y();
                        if (firstChanged || firstRemembered == empty) {
                            firstRemembered = new SpotTradeClickHandler2(coroutineScope, state, viewModel, 0);
                            composer.r(firstRemembered);
                        }
                        Function1 function1 = (Function1) firstRemembered;
                        boolean secondChanged = composer.A(coroutineScope) | composer.M(state);
                        Object secondRemembered = composer.y();
                        if (secondChanged || secondRemembered == empty) {
                            secondRemembered = new SheetActionLauncher(coroutineScope, state, 0);
                            composer.r(secondRemembered);
                        }
                        Function0 function0 = (Function0) secondRemembered;
                        int stability = TradeTypeData.stability;
                        // The first argument is null; the trade types list comes straight from the
                        // ui model.
                        TradeTypesInfoSheetKt.TradeTypesInfoSheet(null, tradeTypes, function1, function0, composer, 0);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            case 2:
                {
                    SpotTradeUiModel uiModel = (SpotTradeUiModel) primary;
                    SpotTradeViewModel viewModel = (SpotTradeViewModel) secondary;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        ViewState viewState = uiModel.insufficientBalanceState;
                        // The ui model is checked here, unlike in the other blocks, because
                        // UiModelSheetAction is the only action that captures it.
                        boolean firstChanged = composer.A(coroutineScope) | composer.A(uiModel) | composer.M(state) | composer.A(viewModel);
                        Object firstRemembered = composer.y();
                        if (firstChanged || firstRemembered == empty) {
                            firstRemembered = new UiModelSheetAction(coroutineScope, uiModel, state, viewModel);
                            composer.r(firstRemembered);
                        }
                        Function0 firstAction = (Function0) firstRemembered;
                        boolean secondChanged = composer.A(coroutineScope) | composer.M(state) | composer.A(viewModel);
                        Object secondRemembered = composer.y();
                        if (secondChanged || secondRemembered == empty) {
                            // ViewModelSheetAction is built twice from the same inputs; the two
                            // are told apart only by variant 0 here and variant 1 below.
                            secondRemembered = new ViewModelSheetAction(coroutineScope, state, viewModel, 0);
                            composer.r(secondRemembered);
                        }
                        Function0 secondAction = (Function0) secondRemembered;
                        boolean thirdChanged = composer.A(coroutineScope) | composer.M(state) | composer.A(viewModel);
                        Object thirdRemembered = composer.y();
                        if (thirdChanged || thirdRemembered == empty) {
                            thirdRemembered = new ViewModelSheetAction(coroutineScope, state, viewModel, 1);
                            composer.r(thirdRemembered);
                        }
                        Function0 thirdAction = (Function0) thirdRemembered;
                        boolean fourthChanged = composer.A(coroutineScope) | composer.M(state);
                        Object fourthRemembered = composer.y();
                        if (fourthChanged || fourthRemembered == empty) {
                            // Variant 3 of SheetActionLauncher, distinct from the 0, 1 and 7 used
                            // in the other branches.
                            fourthRemembered = new SheetActionLauncher(coroutineScope, state, 3);
                            composer.r(fourthRemembered);
                        }
                        // The four callbacks go in this order: the ui-model action, view-model
                        // actions 0 and 1, then the launcher. InsufficientBalanceSheet receives
                        // them by position, so reordering them changes which parameter gets which
                        // action.
                        InsufficientBalanceSheetKt.InsufficientBalanceSheet(null, viewState, firstAction, secondAction, thirdAction, (Function0) fourthRemembered,
                                composer, 0);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            default:
                {
                    // In this branch, primary and secondary carry a navigation controller and a
                    // Function2 instead of the ui model and view model.
                    NavHostController navController = (NavHostController) primary;
                    Function2 function2 = (Function2) secondary;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.q(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                        // The Function2 takes the view model's place in the variant-3 click
                        // handler, so it joins the check list.
                        boolean firstChanged = composer.A(coroutineScope) | composer.M(state) | composer.M(function2);
                        Object firstRemembered = composer.y();
                        if (firstChanged || firstRemembered == empty) {
                            firstRemembered = new SpotTradeClickHandler2(coroutineScope, state, function2, 3);
                            composer.r(firstRemembered);
                        }
                        Function1 function1 = (Function1) firstRemembered;
                        boolean secondChanged = composer.A(coroutineScope) | composer.M(state);
                        Object secondRemembered = composer.y();
                        if (secondChanged || secondRemembered == empty) {
                            // Variant 7 of SheetActionLauncher, captured from the same scope and
                            // sheet state as in the other branches.
                            secondRemembered = new SheetActionLauncher(coroutineScope, state, 7);
                            composer.r(secondRemembered);
                        }
                        MarketChooserSheetKt.MarketChooserSheet(navController, null, function1, false, false, (Function0) secondRemembered, composer, 27648);
                    } else {
                        composer.F();
                    }
                    // Every branch returns Unit, the lambda's only result.
                    return unit;
                }
        }
    }
}
