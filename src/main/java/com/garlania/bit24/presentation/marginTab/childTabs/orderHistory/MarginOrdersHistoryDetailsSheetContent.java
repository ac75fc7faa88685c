/*
 * Sheet content for the margin order history tab, run as a Function2 over a Composer and change
 * flags. Case 0 draws MarginOrderFilterSheet with the side and status stored in uiModel. The
 * chooser case draws CoinsPairChooserBottomSheet with the id of the selected market. Each callback
 * handed to a sheet is read back through y. It is rebuilt and passed to r only when a check on one
 * of its inputs reports true or the value read equals Composer.Companion.b.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus;
import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.component.MarginOrderFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarginOrdersHistoryDetailsSheetContent implements Function2<Composer, Integer, Unit> {
    private final MarginOrdersHistoryTabUiModel uiModel;
    private final CoroutineScope scope;
    private final BottomSheetState sheetState;
    private final MarginOrdersHistoryViewModel viewModel;
    /**
     * 0 picks the filter sheet and any other value the chooser. The two constructors differ only
     * in whether viewModel comes last or second, and that alone decides the case.
     */
    private final int caseIndex;

    // Shows the order filter sheet
    public MarginOrdersHistoryDetailsSheetContent(MarginOrdersHistoryTabUiModel uiModel, CoroutineScope scope, BottomSheetState sheetState, MarginOrdersHistoryViewModel viewModel) {
        this.caseIndex = 0;
        this.uiModel = uiModel;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    // Shows the coins pair chooser sheet
    public MarginOrdersHistoryDetailsSheetContent(MarginOrdersHistoryTabUiModel uiModel, MarginOrdersHistoryViewModel viewModel, CoroutineScope scope, BottomSheetState sheetState) {
        this.caseIndex = 1;
        this.uiModel = uiModel;
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        switch (this.caseIndex) {
            case 0: {
                int changedFlags = $changed;
                // The first argument to q is bit 0 of the flags; the second is whether bits 0 and
                // 1 differ from 2. For $changed = 2 it gets 0 and false, for $changed = 3 it gets
                // 1 and true. When q returns false the sheet is not called and F runs instead.
                if ($composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    MarginOrdersHistoryTabUiModel uiModel = this.uiModel;
                    MarginOrderSide selectedSide = uiModel.selectedSide;
                    MarginOrderStatus selectedStatus = uiModel.selectedStatus;
                    CoroutineScope scope = this.scope;
                    boolean scopeChanged = $composer.A(scope);
                    BottomSheetState sheetState = this.sheetState;
                    boolean sheetChanged = scopeChanged | $composer.M(sheetState);
                    MarginOrdersHistoryViewModel viewModel = this.viewModel;
                    // The apply callback depends on scope, sheetState and viewModel, so any of the
                    // three checks reporting true forces a new MarginOrdersHistoryLambda.
                    boolean applyChanged = sheetChanged | $composer.A(viewModel);
                    Object applyValue = $composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (applyChanged || applyValue == empty) {
                        applyValue = new MarginOrdersHistoryLambda(scope, sheetState, viewModel);
                        $composer.r(applyValue);
                    }

                    Function2 onApply = (Function2) applyValue;
                    // Each callback recomputes its own checks instead of reusing applyChanged. It
                    // uses | rather than ||, so every check call runs on every pass.
                    boolean launchChanged = $composer.A(scope) | $composer.M(sheetState) | $composer.A(viewModel);
                    Object launchValue = $composer.y();
                    if (launchChanged || launchValue == empty) {
                        // This argument order selects case 1 of MarginOrdersHistoryLaunchHandler,
                        // whose coroutine body receives sheetState and viewModel.
                        launchValue = new MarginOrdersHistoryLaunchHandler(scope, sheetState, viewModel);
                        $composer.r(launchValue);
                    }

                    Function0 onLaunch = (Function0) launchValue;
                    // The dismiss handler takes no view model, so only scope and sheetState are
                    // checked for it, and it is built as case 3 of
                    // MarginOrderDetailsDismissHandler.
                    boolean dismissChanged = $composer.A(scope) | $composer.M(sheetState);
                    Object dismissValue = $composer.y();
                    if (dismissChanged || dismissValue == empty) {
                        dismissValue = new MarginOrderDetailsDismissHandler(scope, sheetState, 3);
                        $composer.r(dismissValue);
                    }

                    // The filter sheet gets the current side and status from uiModel, false as its
                    // third argument, and the three callbacks in apply, launch, dismiss order.
                    MarginOrderFilterSheetKt.MarginOrderFilterSheet(selectedSide, selectedStatus, false, onApply, onLaunch, (Function0) dismissValue, $composer, 0, 4);
                } else {
                    $composer.F();
                }

                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = $changed;
                if ($composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    MarketListItem selectedMarket = this.uiModel.selectedMarket;
                    // marketId stays null when no market is selected, and that null is handed to
                    // the chooser as is.
                    String marketId = selectedMarket != null ? selectedMarket.id : null;
                    MarginOrdersHistoryViewModel viewModel = this.viewModel;
                    boolean viewModelChanged = $composer.A(viewModel);
                    CoroutineScope scope = this.scope;
                    boolean scopeChanged = viewModelChanged | $composer.A(scope);
                    BottomSheetState sheetState = this.sheetState;
                    boolean dismissChanged = scopeChanged | $composer.M(sheetState);
                    Object dismissValue = $composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (dismissChanged || dismissValue == empty) {
                        // This argument order selects case 0 of MarginOrdersHistoryLaunchHandler,
                        // so the onDismiss callback sends OnSelectedMarket(null) before its
                        // coroutine body is passed on.
                        dismissValue = new MarginOrdersHistoryLaunchHandler(viewModel, scope, sheetState);
                        $composer.r(dismissValue);
                    }

                    Function0 onDismiss = (Function0) dismissValue;
                    boolean selectChanged = $composer.A(viewModel) | $composer.A(scope) | $composer.M(sheetState);
                    Object selectValue = $composer.y();
                    if (selectChanged || selectValue == empty) {
                        selectValue = new MarketSelectedHandler(viewModel, scope, sheetState);
                        $composer.r(selectValue);
                    }

                    Function1 onMarketSelected = (Function1) selectValue;
                    boolean errorChanged = $composer.A(scope) | $composer.M(sheetState);
                    Object errorValue = $composer.y();
                    if (errorChanged || errorValue == empty) {
                        // Case 1 of MarginOrderDetailsDismissHandler, which depends only on scope
                        // and sheetState.
                        errorValue = new MarginOrderDetailsDismissHandler(scope, sheetState, 1);
                        $composer.r(errorValue);
                    }

                    Function0 onResolvedMarketError = (Function0) errorValue;
                    // The chooser receives true as its third argument and false as its fourth and
                    // fifth, followed by marketId and the three callbacks.
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, marketId, onDismiss, onMarketSelected, onResolvedMarketError, $composer, 3456, 19);
                } else {
                    $composer.F();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
