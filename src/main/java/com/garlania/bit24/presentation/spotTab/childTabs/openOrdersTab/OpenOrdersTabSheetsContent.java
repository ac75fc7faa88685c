/*
 * Supplies the bodies of three bottom sheets on the open-orders tab as one Compose Function2,
 * chosen by caseIndex. Case 0 shows SpotOrderDetailSheet for the selected order id. Case 1 shows
 * SpotFilterSheet with the selected side and type. The default case shows
 * CoinsPairChooserBottomSheet with the selected market id. Each case builds its callbacks from the
 * same captured scope, sheet state and view model. The fields of the ui model captured at
 * construction are read each time invoke runs.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.spot.SpotSide;
import com.cytario.core.domain.spot.SpotType;
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.util.common.ext.CustomExtKt;
import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.spotTab.component.SpotFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class OpenOrdersTabSheetsContent implements Function2 {
    /**
     * Values 0 and 1 come from the first constructor's argument. The second constructor always
     * sets 2, which falls to the default case, as does any value other than 0 or 1.
     */
    public final int caseIndex;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    /**
     * Every case dereferences this without a null check, so it must be non-null whenever invoke
     * runs.
     */
    public final OpenOrdersTabUiModel uiModel;
    public final OpenOrdersTabViewModel viewModel;

    public OpenOrdersTabSheetsContent(OpenOrdersTabUiModel openOrdersTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, OpenOrdersTabViewModel openOrdersTabViewModel, int i) {
        this.caseIndex = i;
        this.uiModel = openOrdersTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = openOrdersTabViewModel;
    }

    /**
     * Fixes the pair-chooser case. The parameters take the view model before the scope, unlike the
     * first constructor.
     */
    public OpenOrdersTabSheetsContent(OpenOrdersTabUiModel openOrdersTabUiModel, OpenOrdersTabViewModel openOrdersTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.caseIndex = 2;
        this.uiModel = openOrdersTabUiModel;
        this.viewModel = openOrdersTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Read once so that every case returns the same Unit and compares against the same empty
        // value.
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.b;
        BottomSheetState sheetState = this.sheetState;
        CoroutineScope scope = this.scope;
        OpenOrdersTabViewModel viewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The sheet is drawn only when q returns true for intValue & 1 and for whether
                // intValue & 3 differs from 2. For example, intValue 2 makes the second test
                // false. Otherwise F is called and SpotOrderDetailSheet is not.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    OpenOrdersTabUiModel openOrdersTabUiModel = this.uiModel;
                    // The string "-" is given to orPlaceholder as the fallback for selectedOrderId
                    // before the id reaches the detail sheet.
                    String str = CustomExtKt.orPlaceholder(openOrdersTabUiModel.selectedOrderId, "-");
                    boolean changed = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object sheetLambda = composer.y();
                    // OpenOrdersTabSheetLambda with tag 1 is built from the scope, the sheet state
                    // and the view model. It is rebuilt when changed covers any of them or when
                    // the value read back is empty.
                    if (changed || sheetLambda == empty) {
                        sheetLambda = new OpenOrdersTabSheetLambda(scope, sheetState, viewModel, 1);
                        composer.r(sheetLambda);
                    }
                    boolean changed2 = composer.A(scope) | composer.M(sheetState);
                    Object actionLambda = composer.y();
                    // changed2 checks only the scope and the sheet state, because this action
                    // lambda is built from those two alone.
                    if (changed2 || actionLambda == empty) {
                        actionLambda = new OpenOrdersTabActionLambda(2, scope, sheetState);
                        composer.r(actionLambda);
                    }
                    SpotOrderDetailSheetKt.SpotOrderDetailSheet(str, true, null, (Function0) sheetLambda, (Function0) actionLambda, composer, 48, 4);
                } else {
                    composer.F();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    OpenOrdersTabUiModel openOrdersTabUiModel2 = this.uiModel;
                    // selectedSide and selectedType are passed to SpotFilterSheet as read, with no
                    // null check on either.
                    SpotSide spotSide = openOrdersTabUiModel2.selectedSide;
                    SpotType spotType = openOrdersTabUiModel2.selectedType;
                    boolean changed = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object pagingContent = composer.y();
                    // The paging content, sheet lambda 0 and action lambda 1 each have their own
                    // read-and-store block. They run in that order, which matches their argument
                    // order in SpotFilterSheet.
                    if (changed || pagingContent == empty) {
                        pagingContent = new OpenOrdersPagingContent(scope, sheetState, viewModel);
                        composer.r(pagingContent);
                    }
                    boolean changed2 = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object sheetLambda = composer.y();
                    if (changed2 || sheetLambda == empty) {
                        sheetLambda = new OpenOrdersTabSheetLambda(scope, sheetState, viewModel, 0);
                        composer.r(sheetLambda);
                    }
                    boolean changed3 = composer.A(scope) | composer.M(sheetState);
                    Object actionLambda = composer.y();
                    if (changed3 || actionLambda == empty) {
                        actionLambda = new OpenOrdersTabActionLambda(1, scope, sheetState);
                        composer.r(actionLambda);
                    }
                    SpotSide.Companion companion = SpotSide.Companion;
                    SpotType.Companion companion2 = SpotType.Companion;
                    SpotFilterSheetKt.SpotFilterSheet(spotSide, spotType, null, (Function3) pagingContent, (Function0) sheetLambda, (Function0) actionLambda, composer, 0);
                } else {
                    composer.F();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    OpenOrdersTabUiModel openOrdersTabUiModel3 = this.uiModel;
                    MarketListItem marketListItem = openOrdersTabUiModel3.selectedMarket;
                    // marketId is null when no market is selected, and CoinsPairChooserBottomSheet
                    // receives that null.
                    String marketId = marketListItem != null ? marketListItem.id : null;
                    boolean changed = composer.A(viewModel) | composer.A(scope) | composer.M(sheetState);
                    Object sheetLambda = composer.y();
                    if (changed || sheetLambda == empty) {
                        // This case uses the three-argument forms of OpenOrdersTabSheetLambda and
                        // OpenOrdersSelectionHandler, which take the view model first, unlike the
                        // scope-first forms elsewhere.
                        sheetLambda = new OpenOrdersTabSheetLambda(viewModel, scope, sheetState);
                        composer.r(sheetLambda);
                    }
                    boolean changed2 = composer.A(viewModel) | composer.A(scope) | composer.M(sheetState);
                    Object selectionHandler = composer.y();
                    if (changed2 || selectionHandler == empty) {
                        selectionHandler = new OpenOrdersSelectionHandler(viewModel, scope, sheetState);
                        composer.r(selectionHandler);
                    }
                    boolean changed3 = composer.A(scope) | composer.M(sheetState);
                    Object actionLambda = composer.y();
                    if (changed3 || actionLambda == empty) {
                        actionLambda = new OpenOrdersTabActionLambda(3, scope, sheetState);
                        composer.r(actionLambda);
                    }
                    // The chooser receives the market id and three callbacks: the sheet lambda,
                    // the selection handler as a Function1, and action lambda 3.
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, marketId, (Function0) sheetLambda, (Function1) selectionHandler, (Function0) actionLambda, composer, 3456, 19);
                } else {
                    composer.F();
                }
                return unit;
            }
        }
    }
}
