/*
 * Composable lambda for three trades-history filter sheets, chosen by kind. Kind 0 draws
 * SpotFilterSheet for side and type, 1 draws CoinsPairChooserBottomSheet for the market, and any
 * other value draws DateSelectionSection for the date range. Every branch reads its current
 * selection from the held TradesHistoryTabUiModel and builds its callbacks from the same view
 * model, coroutine scope and sheet state. Each callback is reused unless its change checks are
 * true or the Empty value comes back from composer.y(). Each branch ends with a
 * TradesHistorySheetLauncher whose kind, 3, 4 or 2, belongs to that branch.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.domain.spot.SpotSide;
import com.cytario.core.domain.spot.SpotType;
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.spotTab.component.SpotFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class TradesHistoryFilterContent implements Function2 {
    /**
     * Fixed at construction; values other than 0 and 1 all take the date-range branch.
     */
    public final int kind;
    public final TradesHistoryTabUiModel uiModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final TradesHistoryTabViewModel viewModel;

    /**
     * Fixes kind 1, the market pair chooser. Its argument order (ui model, view model, scope,
     * sheet) differs from the five-argument constructor below, so check which one a call site
     * uses.
     */
    public TradesHistoryFilterContent(TradesHistoryTabUiModel tradesHistoryTabUiModel, TradesHistoryTabViewModel tradesHistoryTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.kind = 1;
        this.uiModel = tradesHistoryTabUiModel;
        this.viewModel = tradesHistoryTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer$Companion$Empty$1 composer$Companion$Empty$1 = Composer.Companion.b;
        TradesHistoryTabViewModel tradesHistoryTabViewModel = this.viewModel;
        BottomSheetState bottomSheetState = this.sheetState;
        CoroutineScope coroutineScope = this.scope;
        TradesHistoryTabUiModel tradesHistoryTabUiModel = this.uiModel;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Every branch opens with this check: when the changed int's low two bits equal 2,
                // the second argument is false. If the check returns false, the branch calls F and
                // draws nothing.
                if (composer.q(iIntValue & 1, (iIntValue & 3) != 2)) {
                    SpotSide spotSide = tradesHistoryTabUiModel.selectedSide;
                    SpotType spotType = tradesHistoryTabUiModel.selectedType;
                    // The list content depends on the view model as well as scope and sheet, so
                    // the view model is part of its change check too.
                    boolean zA = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(tradesHistoryTabViewModel);
                    Object objY = composer.y();
                    if (zA || objY == composer$Companion$Empty$1) {
                        objY = new TradesHistoryListContent(coroutineScope, bottomSheetState, tradesHistoryTabViewModel);
                        composer.r(objY);
                    }
                    Function3 function3 = (Function3) objY;
                    boolean zA2 = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(tradesHistoryTabViewModel);
                    Object objY2 = composer.y();
                    if (zA2 || objY2 == composer$Companion$Empty$1) {
                        objY2 = new TradesHistoryFilterAction(coroutineScope, bottomSheetState, tradesHistoryTabViewModel, 1);
                        composer.r(objY2);
                    }
                    Function0 function0 = (Function0) objY2;
                    // The closing launcher captures only scope and sheet, so its change check
                    // leaves out the view model, unlike the two callbacks above.
                    boolean zA3 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object objY3 = composer.y();
                    if (zA3 || objY3 == composer$Companion$Empty$1) {
                        objY3 = new TradesHistorySheetLauncher(coroutineScope, bottomSheetState, 3);
                        composer.r(objY3);
                    }
                    SpotFilterSheetKt.SpotFilterSheet(spotSide, spotType, null, function3, function0, (Function0) objY3, composer, 0);
                } else {
                    composer.F();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.q(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    MarketListItem marketListItem = tradesHistoryTabUiModel.selectedMarket;
                    // With no selected market, null is passed as the current id.
                    String str = marketListItem != null ? marketListItem.id : null;
                    boolean zA4 = composer2.A(tradesHistoryTabViewModel) | composer2.A(coroutineScope) | composer2.M(bottomSheetState);
                    Object objY4 = composer2.y();
                    if (zA4 || objY4 == composer$Companion$Empty$1) {
                        // Case 1 uses the forms of TradesHistoryFilterAction and
                        // MarketAndRangeSelectHandler that take the view model first, while the
                        // default branch uses the forms taking scope first. The argument order
                        // picks the constructor, so keep it when editing.
                        objY4 = new TradesHistoryFilterAction(tradesHistoryTabViewModel, coroutineScope, bottomSheetState);
                        composer2.r(objY4);
                    }
                    Function0 function02 = (Function0) objY4;
                    boolean zA5 = composer2.A(tradesHistoryTabViewModel) | composer2.A(coroutineScope) | composer2.M(bottomSheetState);
                    Object objY5 = composer2.y();
                    if (zA5 || objY5 == composer$Companion$Empty$1) {
                        objY5 = new MarketAndRangeSelectHandler(tradesHistoryTabViewModel, coroutineScope, bottomSheetState);
                        composer2.r(objY5);
                    }
                    Function1 function1 = (Function1) objY5;
                    boolean zA6 = composer2.A(coroutineScope) | composer2.M(bottomSheetState);
                    Object objY6 = composer2.y();
                    if (zA6 || objY6 == composer$Companion$Empty$1) {
                        objY6 = new TradesHistorySheetLauncher(coroutineScope, bottomSheetState, 4);
                        composer2.r(objY6);
                    }
                    // Besides the id and the three callbacks, the chooser gets true as its third
                    // argument and false as its fourth and fifth.
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, str, function02, function1, (Function0) objY6, composer2, 3456, 19);
                } else {
                    composer2.F();
                }
                return unit;
            // Kind 2, and every value other than 0 and 1, reaches this date-range branch.
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer3.q(1 & iIntValue3, (iIntValue3 & 3) != 2)) {
                    SelectedRange selectedRange = tradesHistoryTabUiModel.selectedDate;
                    boolean zA7 = composer3.A(coroutineScope) | composer3.M(bottomSheetState) | composer3.A(tradesHistoryTabViewModel);
                    Object objY7 = composer3.y();
                    if (zA7 || objY7 == composer$Companion$Empty$1) {
                        objY7 = new MarketAndRangeSelectHandler(coroutineScope, bottomSheetState, tradesHistoryTabViewModel);
                        composer3.r(objY7);
                    }
                    Function1 function12 = (Function1) objY7;
                    boolean zA8 = composer3.A(coroutineScope) | composer3.M(bottomSheetState) | composer3.A(tradesHistoryTabViewModel);
                    Object objY8 = composer3.y();
                    if (zA8 || objY8 == composer$Companion$Empty$1) {
                        // The four-argument TradesHistoryFilterAction is built with kind 0 here,
                        // for the date section, and with kind 1 in the side and type branch.
                        objY8 = new TradesHistoryFilterAction(coroutineScope, bottomSheetState, tradesHistoryTabViewModel, 0);
                        composer3.r(objY8);
                    }
                    Function0 function03 = (Function0) objY8;
                    boolean zA9 = composer3.A(coroutineScope) | composer3.M(bottomSheetState);
                    Object objY9 = composer3.y();
                    if (zA9 || objY9 == composer$Companion$Empty$1) {
                        objY9 = new TradesHistorySheetLauncher(coroutineScope, bottomSheetState, 2);
                        composer3.r(objY9);
                    }
                    DateSelectionSectionKt.DateSelectionSection(function12, selectedRange, 0, function03, (Function0) objY9, composer3, 0);
                } else {
                    composer3.F();
                }
                return unit;
        }
    }

    /**
     * Takes kind explicitly, which decides the branch in invoke: for example 0 for side and type,
     * 2 for dates.
     */
    public TradesHistoryFilterContent(TradesHistoryTabUiModel tradesHistoryTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, TradesHistoryTabViewModel tradesHistoryTabViewModel, int i) {
        this.kind = i;
        this.uiModel = tradesHistoryTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = tradesHistoryTabViewModel;
    }
}
