/*
 * Supplies the bodies of three bottom sheets on the spot history tab as composable lambdas that
 * take a Composer and an int of flags. The kind chosen at construction picks the body: 0 shows
 * SpotHistoryFilterSheet for the current status, 1 shows LiteCoinsBottomSheet for the selected
 * coin, and any other value shows DateSelectionSection for the selected range. Each body wires
 * callbacks from SpotHistoryTabActionHandler, BotWalletClickHandler and SpotHistorySheetOpener,
 * all of which share the same scope, sheet state and view model. A callback object is rebuilt only
 * when A or M flags one of its inputs or y returns Composer.Companion.b; otherwise the object from
 * y is used.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot;

import androidx.compose.runtime.Composer;

import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component.SpotHistoryFilterSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SpotHistorySheetContent implements Function2 {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Read on each invoke, not at construction. A body therefore always uses the model's current
     * selectedRange, selectedCoin or status.
     */
    public final SpotHistoryTabUiModel uiModel;
    public final SpotHistoryTabViewModel viewModel;

    public SpotHistorySheetContent(SpotHistoryTabUiModel spotHistoryTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, SpotHistoryTabViewModel spotHistoryTabViewModel, int i) {
        this.kind = i;
        this.uiModel = spotHistoryTabUiModel;
        this.scope = coroutineScope;
        this.s = bottomSheetState;
        this.viewModel = spotHistoryTabViewModel;
    }

    /**
     * The sheet state that is passed to every handler and opener built below. The constructor
     * assigns it like the other fields.
     */
    public final BottomSheetState s;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Case order does not affect matching. Kind 0 and kind 1 go to their own cases, and
        // default runs only for other values, such as 2.
        switch (i) {
            default:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // If q returns false, the body calls F and returns Unit without building callbacks
                // or drawing the section.
                if (!composer.q(flags & 1, (flags & 3) != 2)) {
                    composer.F();
                    return unit;
                }
                SelectedRange selectedRange = this.uiModel.selectedRange;
                // The bitwise | evaluates every A and M call even after one of them returns true.
                // A short-circuiting || would skip the later calls.
                boolean invalid = composer.A(this.scope) | composer.M(this.s);
                SpotHistoryTabViewModel spotHistoryTabViewModel = this.viewModel;
                boolean invalid2 = invalid | composer.A(spotHistoryTabViewModel);
                Object remembered = composer.y();
                // A new handler is built and passed to r when an input is flagged or y returned
                // Composer.Companion.b. Otherwise the earlier object read from y is reused
                // unchanged.
                if (invalid2 || remembered == Composer.Companion.b) {
                    CoroutineScope coroutineScope = this.scope;
                    // Kind 0 of SpotHistoryTabActionHandler becomes the Function1 that
                    // DateSelectionSection receives first.
                    remembered = new SpotHistoryTabActionHandler(coroutineScope, this.s, spotHistoryTabViewModel, 0);
                    composer.r(remembered);
                }
                Function1 function1 = (Function1) remembered;
                // Repeats all three checks for the second callback rather than reusing the
                // combined result above.
                boolean invalid3 = composer.A(this.scope) | composer.M(this.s) | composer.A(this.viewModel);
                Object remembered2 = composer.y();
                if (invalid3 || remembered2 == Composer.Companion.b) {
                    remembered2 = new BotWalletClickHandler(this.scope, this.s, this.viewModel, 0);
                    composer.r(remembered2);
                }
                Function0<Unit> function0 = (Function0) remembered2;
                // Only scope and sheet state are checked, because SpotHistorySheetOpener kind 2
                // captures just those two.
                boolean invalid4 = composer.A(this.scope) | composer.M(this.s);
                Object remembered3 = composer.y();
                if (invalid4 || remembered3 == Composer.Companion.b) {
                    remembered3 = new SpotHistorySheetOpener(2, this.scope, this.s);
                    composer.r(remembered3);
                }
                // The callbacks go in as the range handler, then BotWalletClickHandler kind 0,
                // then the opener as the second Function0.
                DateSelectionSectionKt.DateSelectionSection(function1, selectedRange, 0, function0, (Function0) remembered3, composer, 0);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if (!composer2.q(flags2 & 1, (flags2 & 3) != 2)) {
                    composer2.F();
                    return unit;
                }
                String str = this.uiModel.selectedCoin;
                // z is true exactly when no coin is selected. For example, a null selectedCoin
                // gives true.
                boolean z = str == null;
                boolean invalid5 = composer2.A(this.scope) | composer2.M(this.s);
                Object remembered4 = composer2.y();
                if (invalid5 || remembered4 == Composer.Companion.b) {
                    // Opener kind 4 starts its own sheet block and gets only scope and sheet
                    // state.
                    remembered4 = new SpotHistorySheetOpener(4, this.scope, this.s);
                    composer2.r(remembered4);
                }
                Function0 function02 = (Function0) remembered4;
                boolean invalid6 = composer2.A(this.scope) | composer2.M(this.s) | composer2.A(this.viewModel);
                SpotHistoryTabViewModel spotHistoryTabViewModel2 = this.viewModel;
                Object remembered5 = composer2.y();
                if (invalid6 || remembered5 == Composer.Companion.b) {
                    // Kind 2 falls to the default block of BotWalletClickHandler.
                    remembered5 = new BotWalletClickHandler(this.scope, this.s, spotHistoryTabViewModel2, 2);
                    composer2.r(remembered5);
                }
                Function0 function03 = (Function0) remembered5;
                boolean invalid7 = composer2.A(this.scope) | composer2.M(this.s) | composer2.A(spotHistoryTabViewModel2);
                Object remembered6 = composer2.y();
                if (invalid7 || remembered6 == Composer.Companion.b) {
                    // SpotHistoryTabActionHandler kind 2 becomes the Function1 that
                    // LiteCoinsBottomSheet takes after the bot handler.
                    remembered6 = new SpotHistoryTabActionHandler(this.scope, this.s, spotHistoryTabViewModel2, 2);
                    composer2.r(remembered6);
                }
                // Passes the opener first, the History sheet type, the selected coin and z, then
                // the bot handler and the coin handler. The trailing integers are handed through
                // as written.
                LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(function02, LiteCoinSheetType.History.INSTANCE, true, str, false, 0, false, z, function03, (Function1) remembered6, null, composer2, 200064, 2240);
                return unit;
            case 0:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Number) obj2).intValue();
                if (!composer3.q(flags3 & 1, (flags3 & 3) != 2)) {
                    composer3.F();
                    return unit;
                }
                SpotStatus status = this.uiModel.status;
                boolean invalid8 = composer3.A(this.scope) | composer3.M(this.s);
                SpotHistoryTabViewModel spotHistoryTabViewModel3 = this.viewModel;
                boolean invalid9 = invalid8 | composer3.A(spotHistoryTabViewModel3);
                Object remembered7 = composer3.y();
                if (invalid9 || remembered7 == Composer.Companion.b) {
                    CoroutineScope coroutineScope2 = this.scope;
                    // Kind 1 of SpotHistoryTabActionHandler becomes the Function1 given to
                    // SpotHistoryFilterSheet with the current status.
                    remembered7 = new SpotHistoryTabActionHandler(coroutineScope2, this.s, spotHistoryTabViewModel3, 1);
                    composer3.r(remembered7);
                }
                Function1 function12 = (Function1) remembered7;
                boolean invalid10 = composer3.A(this.scope) | composer3.M(this.s) | composer3.A(this.viewModel);
                Object remembered8 = composer3.y();
                if (invalid10 || remembered8 == Composer.Companion.b) {
                    // BotWalletClickHandler kind 1 runs its second block with this sheet state and
                    // view model.
                    remembered8 = new BotWalletClickHandler(this.scope, this.s, this.viewModel, 1);
                    composer3.r(remembered8);
                }
                Function0<Unit> function04 = (Function0) remembered8;
                boolean invalid11 = composer3.A(this.scope) | composer3.M(this.s);
                Object remembered9 = composer3.y();
                if (invalid11 || remembered9 == Composer.Companion.b) {
                    remembered9 = new SpotHistorySheetOpener(3, this.scope, this.s);
                    composer3.r(remembered9);
                }
                // The leading null fills the first parameter of SpotHistoryFilterSheet. The opener
                // built with kind 3 is the last callback.
                SpotHistoryFilterSheetKt.SpotHistoryFilterSheet(null, status, function12, function04, (Function0) remembered9, composer3, 0);
                return unit;
        }
    }
}
