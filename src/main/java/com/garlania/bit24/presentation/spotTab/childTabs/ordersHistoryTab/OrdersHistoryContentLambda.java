/*
 * Renders one of four orders-history sheet bodies as a composable Function2 that receives a
 * Composer and an int, with caseIndex choosing the body. Each branch reads values from the
 * captured ui model, builds up to three callback objects from the scope, sheet state and view
 * model, and passes them on. Case 0 uses SpotOrderDetailSheet, case 1 SpotFilterSheet, case 2
 * CoinsPairChooserBottomSheet, and any other index DateSelectionSection. The callbacks are
 * OrdersHistoryActionLambda, OrdersHistorySheetLambda, OrdersHistorySelectionLambda and
 * OrdersHistoryFilterLambda instances, and the case numbers given here decide which of their
 * bodies runs. Every branch returns Unit.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.domain.spot.SpotSide;
import com.cytario.core.domain.spot.SpotType;
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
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

public final class OrdersHistoryContentLambda implements Function2 {
    // Selects which of the merged composable lambda bodies runs.
    public final int caseIndex;
    /**
     * Source of the selections each sheet is given: the order id, side and type, market, and date
     * range.
     */
    public final OrdersHistoryTabUiModel uiModel;
    public final OrdersHistoryViewModel viewModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * Fixes caseIndex at 2, the CoinsPairChooserBottomSheet branch.
     */
    public OrdersHistoryContentLambda(OrdersHistoryTabUiModel uiModel, OrdersHistoryViewModel viewModel, CoroutineScope scope, BottomSheetState sheetState) {
        caseIndex = 2;
        this.uiModel = uiModel;
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each cached value read from composer.y is compared against the Empty companion value. A
        // match forces a new callback to be built and passed to composer.r.
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Composer$Companion$Empty$1 emptySlot = Composer.Companion.b;
        OrdersHistoryViewModel viewModel = this.viewModel;
        BottomSheetState sheetState = this.sheetState;
        CoroutineScope scope = this.scope;
        OrdersHistoryTabUiModel uiModel = this.uiModel;
        // Always false, so the conditional in case 2 and the default reduces to the plain
        // (intValue & 3) != 2 test.
        boolean noFlag = false;
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The first argument is bit 0 of intValue, and the second is false only when the
                // low two bits equal 2. For example, intValue 2 gives (0, false), 3 gives (1,
                // true) and 6 gives (0, false). When composer.q returns false, the body is skipped
                // and composer.F runs instead.
                if (composer.q(1 & intValue, (intValue & 3) != 2)) {
                    String s = CustomExtKt.orPlaceholder(uiModel.selectedOrderId, "-");
                    // Uses the non-short-circuit | operator, so composer.A and composer.M run for
                    // every captured value even after an earlier call has returned true.
                    boolean changed1 = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object cached1 = composer.y();
                    // A new callback is built only when the change flag is set or the cached value
                    // equals the Empty value; otherwise the break keeps cached1.
                    l1: {
                        if (!changed1) {
                            Composer.Companion.getClass();
                            if (cached1 != emptySlot) {
                                break l1;
                            }
                        }
                        // Case 0 of OrdersHistoryActionLambda passes the sheet state and the view
                        // model into a screen block.
                        cached1 = new OrdersHistoryActionLambda(scope, sheetState, viewModel, 0);
                        composer.r(cached1);
                    }
                    Function0 function = (Function0) cached1;
                    // The key leaves out the view model because OrdersHistorySheetLambda captures
                    // only the scope and the sheet state.
                    boolean changed2 = composer.A(scope) | composer.M(sheetState);
                    Object cached2 = composer.y();
                    l2: {
                        if (!changed2) {
                            Composer.Companion.getClass();
                            if (cached2 != emptySlot) {
                                break l2;
                            }
                        }
                        cached2 = new OrdersHistorySheetLambda(0, scope, sheetState);
                        composer.r(cached2);
                    }
                    // s is selectedOrderId passed through orPlaceholder with "-" as the fallback
                    // argument. The action lambda and the sheet lambda fill the two Function0
                    // parameters, and 48 and 4 are passed as given.
                    SpotOrderDetailSheetKt.SpotOrderDetailSheet(s, true, null, function, (Function0) cached2, composer, 48, 4);
                } else {
                    composer.F();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                if (composer.q(1 & intValue, (intValue & 3) != 2)) {
                    // The filter sheet is given the ui model's current side and type.
                    SpotSide side = uiModel.selectedSide;
                    SpotType type = uiModel.selectedType;
                    boolean changed1 = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object cached1 = composer.y();
                    l3: {
                        if (!changed1) {
                            Composer.Companion.getClass();
                            if (cached1 != emptySlot) {
                                break l3;
                            }
                        }
                        // OrdersHistoryFilterLambda is the only Function3 built here, and its key
                        // set matches the action lambda's: scope, sheet state and view model.
                        cached1 = new OrdersHistoryFilterLambda(scope, sheetState, viewModel);
                        composer.r(cached1);
                    }
                    Function3 function = (Function3) cached1;
                    boolean changed2 = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object cached2 = composer.y();
                    l4: {
                        if (!changed2) {
                            Composer.Companion.getClass();
                            if (cached2 != emptySlot) {
                                break l4;
                            }
                        }
                        // Index 3 selects the OrdersHistoryActionLambda body whose block takes the
                        // sheet state and the view model.
                        cached2 = new OrdersHistoryActionLambda(scope, sheetState, viewModel, 3);
                        composer.r(cached2);
                    }
                    Function0 function1 = (Function0) cached2;
                    boolean changed3 = composer.A(scope) | composer.M(sheetState);
                    Object cached3 = composer.y();
                    l5: {
                        if (!changed3) {
                            Composer.Companion.getClass();
                            if (cached3 != emptySlot) {
                                break l5;
                            }
                        }
                        // This index 3 is an OrdersHistorySheetLambda case, separate from the
                        // action lambda's index 3 above.
                        cached3 = new OrdersHistorySheetLambda(3, scope, sheetState);
                        composer.r(cached3);
                    }
                    Function0 function2 = (Function0) cached3;
                    SpotSide.Companion companion = SpotSide.Companion;
                    SpotType.Companion companion1 = SpotType.Companion;
                    SpotFilterSheetKt.SpotFilterSheet(side, type, null, function, function1, function2, composer, 0);
                } else {
                    composer.F();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Same gate as in case 0; the ternary with noFlag yields the identical boolean.
                if (composer.q(intValue & 1, (intValue & 3) != 2 ? true : noFlag)) {
                    MarketListItem market = uiModel.selectedMarket;
                    // When no market is selected, the chooser receives a null id.
                    String s = market != null ? market.id : null;
                    boolean changed1 = composer.A(viewModel) | composer.A(scope) | composer.M(sheetState);
                    Object cached1 = composer.y();
                    l6: {
                        if (!changed1) {
                            Composer.Companion.getClass();
                            if (cached1 != emptySlot) {
                                break l6;
                            }
                        }
                        // This constructor fixes OrdersHistoryActionLambda at case 1, which clears
                        // the market with OnSelectedMarket(null) before handing over the sheet
                        // block.
                        cached1 = new OrdersHistoryActionLambda(viewModel, scope, sheetState);
                        composer.r(cached1);
                    }
                    Function0 function = (Function0) cached1;
                    boolean changed2 = composer.A(viewModel) | composer.A(scope) | composer.M(sheetState);
                    Object cached2 = composer.y();
                    l7: {
                        if (!changed2) {
                            Composer.Companion.getClass();
                            if (cached2 != emptySlot) {
                                break l7;
                            }
                        }
                        // Passed to the chooser as its Function1 parameter. This constructor takes
                        // the view model first, unlike the one the date branch uses.
                        cached2 = new OrdersHistorySelectionLambda(viewModel, scope, sheetState);
                        composer.r(cached2);
                    }
                    Function1 function1 = (Function1) cached2;
                    boolean changed3 = composer.A(scope) | composer.M(sheetState);
                    Object cached3 = composer.y();
                    l8: {
                        if (!changed3) {
                            Composer.Companion.getClass();
                            if (cached3 != emptySlot) {
                                break l8;
                            }
                        }
                        cached3 = new OrdersHistorySheetLambda(1, scope, sheetState);
                        composer.r(cached3);
                    }
                    // Only s and the three callbacks come from this object; the null, boolean and
                    // int arguments are fixed.
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, s, function, function1, (Function0) cached3, composer, 3456, 19);
                } else {
                    composer.F();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                if (composer.q(1 & intValue, (intValue & 3) != 2 ? true : noFlag)) {
                    // selectedDate is passed as the section's SelectedRange argument, second after
                    // the selection callback.
                    SelectedRange range = uiModel.selectedDate;
                    boolean changed1 = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object cached1 = composer.y();
                    l9: {
                        if (!changed1) {
                            Composer.Companion.getClass();
                            if (cached1 != emptySlot) {
                                break l9;
                            }
                        }
                        // This OrdersHistorySelectionLambda constructor takes the scope first,
                        // unlike the one in the market branch.
                        cached1 = new OrdersHistorySelectionLambda(scope, sheetState, viewModel);
                        composer.r(cached1);
                    }
                    Function1 function = (Function1) cached1;
                    boolean changed2 = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object cached2 = composer.y();
                    l10: {
                        if (!changed2) {
                            Composer.Companion.getClass();
                            if (cached2 != emptySlot) {
                                break l10;
                            }
                        }
                        // Index 2 picks the OrdersHistoryActionLambda body that builds a block
                        // from the sheet state and the view model.
                        cached2 = new OrdersHistoryActionLambda(scope, sheetState, viewModel, 2);
                        composer.r(cached2);
                    }
                    Function0 function1 = (Function0) cached2;
                    boolean changed3 = composer.A(scope) | composer.M(sheetState);
                    Object cached3 = composer.y();
                    l11: {
                        if (!changed3) {
                            Composer.Companion.getClass();
                            if (cached3 != emptySlot) {
                                break l11;
                            }
                        }
                        cached3 = new OrdersHistorySheetLambda(2, scope, sheetState);
                        composer.r(cached3);
                    }
                    DateSelectionSectionKt.DateSelectionSection(function, range, 0, function1, (Function0) cached3, composer, 0);
                } else {
                    composer.F();
                }
                return unit;
            }
        }
    }

    /**
     * Lets the caller choose the branch: 0 gives the detail sheet, 1 the filter sheet, 2 the
     * market chooser, and any other value the date section.
     */
    public OrdersHistoryContentLambda(OrdersHistoryTabUiModel uiModel, CoroutineScope scope, BottomSheetState sheetState,
            OrdersHistoryViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.uiModel = uiModel;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }
}
