/*
 * Supplies composable content for two sheets, chosen by variant: 0 draws a History-type
 * LiteCoinsBottomSheet for the selected coin symbol, and any other value draws
 * DateSelectionSection for the selected date range. Both branches read the same uiModel, scope,
 * sheetState and viewModel and build three callbacks from them. These are an OTCHistorySheetLambda
 * that needs only scope and sheet state, plus an OTCHistoryTabLaunchLambda and an
 * OTCHistoryTabSelectionHandler that also take the view model. Each callback comes from composer.y
 * and is rebuilt and passed to composer.r only when its input checks return true or the value is
 * the Composer.Companion.b marker.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OTCHistoryTabContentLambda implements Function2 {

    /**
     * 0 picks the coin sheet and gives variant 0 to the launch lambda and selection handler; every
     * other value picks the date section and gives them 1.
     */
    public final int variant;
    public final OTCHistoryTabUiModel uiModel;
    public final OTCHistoryTabViewModel viewModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public OTCHistoryTabContentLambda(OTCHistoryTabUiModel uiModel, CoroutineScope scope, BottomSheetState sheetState,
            OTCHistoryTabViewModel viewModel, int variant) {
        this.variant = variant;
        this.uiModel = uiModel;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // Both arguments come from the changed bits: for changed = 2 they are 0 and
                    // false, and for changed = 3 they are 1 and true. When composer.q returns
                    // false nothing is drawn and only composer.F is called.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        String coinSymbol = this.uiModel.selectedCoinSymbol;
                        // True only when selectedCoinSymbol is null; it goes to
                        // LiteCoinsBottomSheet as the eighth argument, after the symbol itself.
                        boolean noCoinSelected = coinSymbol == null;
                        CoroutineScope scope = this.scope;
                        boolean scopeChanged = composer.A(scope);
                        BottomSheetState sheetState = this.sheetState;
                        // Plain | rather than || makes sure composer.M is still called when
                        // composer.A has already returned true; short-circuiting would drop that
                        // call and change the sequence of calls the composer receives.
                        boolean sheetInvalid = scopeChanged | composer.M(sheetState);
                        Object sheetAction = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.b;
                        // Each lambda is remembered and only recreated when its captured inputs change
                        cachedSheet: {
                            // The value from composer.y is kept only if sheetInvalid is false and
                            // the value is not the Empty marker; otherwise control falls through
                            // and a new lambda is built.
                            if (!sheetInvalid) {
                                Composer.Companion.getClass();
                                if (sheetAction != empty) {
                                    break cachedSheet;
                                }
                            }
                            // Argument order matters: for variant 1, OTCHistorySheetLambda casts
                            // primary to CoroutineScope and secondary to BottomSheetState.
                            sheetAction = new OTCHistorySheetLambda(1, scope, sheetState);
                            composer.r(sheetAction);
                        }
                        Function0 onSheetAction = (Function0) sheetAction;
                        // Checks scope and sheet state again and adds the view model, because the
                        // launch lambda captures all three.
                        boolean launchScopeInvalid = composer.A(scope) | composer.M(sheetState);
                        OTCHistoryTabViewModel viewModel = this.viewModel;
                        boolean launchInvalid = launchScopeInvalid | composer.A(viewModel);
                        Object launchAction = composer.y();
                        cachedLaunch: {
                            if (!launchInvalid) {
                                Composer.Companion.getClass();
                                if (launchAction != empty) {
                                    break cachedLaunch;
                                }
                            }
                            // Variant 0 makes the launch lambda build its first
                            // OTCHistoryTabScreenKt block.
                            launchAction = new OTCHistoryTabLaunchLambda(scope, sheetState, viewModel, 0);
                            composer.r(launchAction);
                        }
                        Function0 onLaunchAction = (Function0) launchAction;
                        boolean selectInvalid = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                        Object selectAction = composer.y();
                        cachedSelect: {
                            if (!selectInvalid) {
                                Composer.Companion.getClass();
                                if (selectAction != empty) {
                                    break cachedSelect;
                                }
                            }
                            // Uses the same three inputs and checks as the launch lambda; the
                            // handler is cast to Function1, so it is called with one argument.
                            selectAction = new OTCHistoryTabSelectionHandler(scope, sheetState, viewModel, 0);
                            composer.r(selectAction);
                        }
                        Function1 onSelect = (Function1) selectAction;
                        // The sheet callback comes first, followed by the history type and the
                        // coin symbol; the launch and select callbacks sit just before the
                        // composer.
                        LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(onSheetAction, LiteCoinSheetType.History.INSTANCE, true,
                                coinSymbol, false, 0, false, noCoinSelected, onLaunchAction, onSelect, null, composer,
                                200064, 2240);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            // Every variant other than 0 lands here. The callbacks are built in the opposite order
            // to the coin branch: selection handler, launch lambda, then sheet lambda. The first
            // two get variant 1 and the sheet lambda gets 2.
            default:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        SelectedRange selectedDate = this.uiModel.selectedDate;
                        CoroutineScope scope = this.scope;
                        boolean scopeChanged = composer.A(scope);
                        BottomSheetState sheetState = this.sheetState;
                        boolean sheetChanged = scopeChanged | composer.M(sheetState);
                        OTCHistoryTabViewModel viewModel = this.viewModel;
                        boolean selectInvalid = sheetChanged | composer.A(viewModel);
                        Object selectAction = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.b;
                        cachedSelect: {
                            if (!selectInvalid) {
                                Composer.Companion.getClass();
                                if (selectAction != empty) {
                                    break cachedSelect;
                                }
                            }
                            selectAction = new OTCHistoryTabSelectionHandler(scope, sheetState, viewModel, 1);
                            composer.r(selectAction);
                        }
                        Function1 onSelect = (Function1) selectAction;
                        boolean launchInvalid = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                        Object launchAction = composer.y();
                        cachedLaunch: {
                            if (!launchInvalid) {
                                Composer.Companion.getClass();
                                if (launchAction != empty) {
                                    break cachedLaunch;
                                }
                            }
                            launchAction = new OTCHistoryTabLaunchLambda(scope, sheetState, viewModel, 1);
                            composer.r(launchAction);
                        }
                        Function0 onLaunchAction = (Function0) launchAction;
                        // Needs only scope and sheet state, because OTCHistorySheetLambda captures
                        // nothing else.
                        boolean sheetInvalid = composer.A(scope) | composer.M(sheetState);
                        Object sheetAction = composer.y();
                        cachedSheet: {
                            if (!sheetInvalid) {
                                Composer.Companion.getClass();
                                if (sheetAction != empty) {
                                    break cachedSheet;
                                }
                            }
                            sheetAction = new OTCHistorySheetLambda(2, scope, sheetState);
                            composer.r(sheetAction);
                        }
                        // The selection handler comes first, then the range, a fixed 0, the launch
                        // callback and the sheet callback.
                        DateSelectionSectionKt.DateSelectionSection(onSelect, selectedDate, 0, onLaunchAction,
                                (Function0) sheetAction, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
