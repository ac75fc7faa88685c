/*
 * One Function2 class serves two composables, selected by kind, which each constructor fixes. The
 * first constructor sets kind 0 and later calls MarketChooserSheet with a nav controller, the
 * market chooser view model, a callback, two flags and an action. The second sets kind 1 and calls
 * TradeTypeRow with a modifier, a label, two flags and two actions. Fields shared by both shapes
 * are typed Object or Function, and invoke casts them back according to kind.
 */
package com.cytario.price.presentation.market_chooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.spot_trade.trades_type_info_sheet.TradeTypesInfoSheetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarketChooserSheetEntry implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 action;
    public final Function callback;

    public MarketChooserSheetEntry(NavHostController navHostController, MarketChooserViewModel marketChooserViewModel, Function1 function1, boolean firstFlag, boolean secondFlag, Function0 function0, int i) {
        this.kind = 0;
        this.primary = navHostController;
        this.secondary = marketChooserViewModel;
        this.callback = function1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Only the two constructors set kind, and each stores field types that match the casts in
        // its own branch; a mismatch would throw ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The flags handed to the composable come from updateChangedFlags applied to a
                // fixed value, not from the changed argument.
                MarketChooserSheetKt.MarketChooserSheet((NavHostController) this.primary, (MarketChooserViewModel) this.secondary, (Function1) this.callback, this.firstFlag, this.secondFlag, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(27649));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.primary;
                String str = (String) this.secondary;
                // For kind 1, callback holds the constructor's second Function0, so it is passed
                // after action and the constructor order is kept.
                Function0 function0 = (Function0) this.callback;
                Composer composer2 = (Composer) composerArg;
                TradeTypesInfoSheetKt.TradeTypeRow(modifier, str, this.firstFlag, this.secondFlag, this.action, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public MarketChooserSheetEntry(Modifier modifier, String str, boolean firstFlag, boolean secondFlag, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.primary = modifier;
        this.secondary = str;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = function0;
        this.callback = function02;
    }
}
