/*
 * Supplies the composable body of the margin settlements bottom sheet as a two-argument function.
 * invoke takes a Composer and an int flag word and, by the variant fixed at construction, draws
 * the coin picker (0) or the date range section (any other value) from the current ui model. Each
 * branch builds three callbacks over the shared scope, sheet state and view model and hands them
 * to one core component. Each callback class receives the branch's own number, 0 or 1.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.model.Coin;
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

/**
 * Bottom sheet content for the settlements history screen.
 *
 * Displays either the coin selection sheet or the date selection section, depending on the variant.
 */
public final class MarginSettlementsSheetsContent implements Function2 {
    /**
     * Fixed at construction and read on every invoke; any value other than 0, negative ones
     * included, selects the date branch.
     */
    public final int variant;
    public final MarginSettlementsHistoryUiModel uiModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MarginSettlementsHistoryViewModel viewModel;

    public MarginSettlementsSheetsContent(MarginSettlementsHistoryUiModel marginSettlementsHistoryUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginSettlementsHistoryViewModel marginSettlementsHistoryViewModel, int variant) {
        this.variant = variant;
        this.uiModel = marginSettlementsHistoryUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginSettlementsHistoryViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The flag word is masked twice: its low bit goes in alone, and the second
                // argument is false only when the two low bits equal 2. For example, changed = 6
                // gives 6 & 3 = 2 and false, while changed = 7 gives 3 and true. When q returns
                // false, the else branch calls F and builds nothing.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Coin coin = this.uiModel.selectedCoin;
                    // A null selected coin yields a null symbol instead of a NullPointerException,
                    // and the same null test sets noCoinSelected, so the two always agree.
                    String str = coin != null ? coin.symbol : null;
                    boolean noCoinSelected = coin == null;
                    // The non-short-circuit | runs both checks even when the first is true; this
                    // launcher captures only scope and sheet state, so the view model stays out of
                    // its check.
                    boolean sheetLauncherChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object sheetLauncher = composer.y();
                    // A new launcher is built and passed to r only when the check is true or y
                    // returned Composer.Companion.b; otherwise the object y returned is cast and
                    // used unchanged.
                    if (sheetLauncherChanged || sheetLauncher == Composer.Companion.b) {
                        sheetLauncher = new MarginSettlementsSheetLauncher(this.scope, this.sheetState, 0);
                        composer.r(sheetLauncher);
                    }
                    Function0 sheetLauncherFunction = (Function0) sheetLauncher;
                    boolean detailLauncherChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object detailLauncher = composer.y();
                    if (detailLauncherChanged || detailLauncher == Composer.Companion.b) {
                        detailLauncher = new MarginSettlementsDetailLauncher(this.scope, this.sheetState, this.viewModel, 0);
                        composer.r(detailLauncher);
                    }
                    Function0 detailLauncherFunction = (Function0) detailLauncher;
                    boolean selectionHandlerChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object selectionHandler = composer.y();
                    if (selectionHandlerChanged || selectionHandler == Composer.Companion.b) {
                        selectionHandler = new CoinAndDateSelectedHandler(this.scope, this.sheetState, this.viewModel, 0);
                        composer.r(selectionHandler);
                    }
                    // The constants and trailing integers are passed as is; only the symbol, the
                    // no-coin flag and the three callbacks come from this call.
                    LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(sheetLauncherFunction, LiteCoinSheetType.History.instance, true, str, false, 0, false, noCoinSelected, detailLauncherFunction, (Function1) selectionHandler, null, composer, 200064, 2240);
                } else {
                    composer.F();
                }
                break;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    SelectedRange selectedRange = this.uiModel.selectedDate;
                    boolean selectionHandlerChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object selectionHandler = composer.y();
                    if (selectionHandlerChanged || selectionHandler == Composer.Companion.b) {
                        // This is the same handler class as in the coin branch, but built with
                        // variant 1 instead of 0, as are the two other callbacks in this branch.
                        selectionHandler = new CoinAndDateSelectedHandler(this.scope, this.sheetState, this.viewModel, 1);
                        composer.r(selectionHandler);
                    }
                    Function1 selectionHandlerFunction = (Function1) selectionHandler;
                    boolean detailLauncherChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object detailLauncher = composer.y();
                    if (detailLauncherChanged || detailLauncher == Composer.Companion.b) {
                        detailLauncher = new MarginSettlementsDetailLauncher(this.scope, this.sheetState, this.viewModel, 1);
                        composer.r(detailLauncher);
                    }
                    Function0 detailLauncherFunction = (Function0) detailLauncher;
                    boolean sheetLauncherChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object sheetLauncher = composer.y();
                    if (sheetLauncherChanged || sheetLauncher == Composer.Companion.b) {
                        sheetLauncher = new MarginSettlementsSheetLauncher(this.scope, this.sheetState, 1);
                        composer.r(sheetLauncher);
                    }
                    // Argument order differs from the coin sheet: the selection handler comes
                    // first, and the sheet launcher, built last above, goes last.
                    DateSelectionSectionKt.DateSelectionSection(selectionHandlerFunction, selectedRange, 0, detailLauncherFunction, (Function0) sheetLauncher, composer, 0);
                } else {
                    composer.F();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
