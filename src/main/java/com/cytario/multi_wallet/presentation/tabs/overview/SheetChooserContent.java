/*
 * Composable content lambda for the wallet overview that builds one of two method-chooser sheets
 * from a shared scope, sheet state and view model. Variant 0 wires WithdrawMethodChooserSheet to
 * ViewModelSheetAction variants 4 and 5, followed by SheetCoroutineAction variant 4. Any other
 * variant wires DepositMethodChooserSheet to ViewModelSheetAction variants 6, 7 and 8, followed by
 * SheetCoroutineAction variant 5. Each action is handed to its sheet as a Function0 callback. A
 * new action is created only when the composer's checks call for it.
 */
package com.cytario.multi_wallet.presentation.tabs.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.multi_wallet.presentation.tabs.component.DepositMethodChooserSheetKt;
import com.cytario.multi_wallet.presentation.tabs.component.WithdrawMethodChooserSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * All four fields are set once in the constructor and are only read inside invoke.
 */
public final class SheetChooserContent implements Function2 {
    // 0 composes the withdraw chooser sheet, anything else the deposit chooser sheet
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final WalletOverviewTabViewModel viewModel;

    /**
     * The constructor takes the variant last but stores it first, and it neither checks it nor
     * checks the other arguments for null.
     */
    public SheetChooserContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, WalletOverviewTabViewModel walletOverviewTabViewModel, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = walletOverviewTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The guard is the same in both branches: q receives bit 0 of the int and whether
                // its low two bits equal 2. For example, a value of 2 gives (0, false). When q
                // returns false, F is called and nothing is composed.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The bitwise | runs every A and M call even after an earlier one returns
                    // true. That result, or y returning the Composer.Companion.b sentinel, decides
                    // whether a new ViewModelSheetAction with variant 4 replaces the y result.
                    boolean changed = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object remembered = composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (changed || remembered == empty) {
                        remembered = new ViewModelSheetAction(this.scope, this.sheetState, this.viewModel, 4);
                        composer.r(remembered);
                    }
                    Function0 firstOption = (Function0) remembered;
                    // The same three inputs are checked again for the second option, variant 5,
                    // rather than reusing the earlier result.
                    changed = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    remembered = composer.y();
                    if (changed || remembered == empty) {
                        remembered = new ViewModelSheetAction(this.scope, this.sheetState, this.viewModel, 5);
                        composer.r(remembered);
                    }
                    Function0 secondOption = (Function0) remembered;
                    // The closing action is a SheetCoroutineAction, which takes no view model, so
                    // only scope and sheet state are checked. Variant 4 is the one paired with the
                    // withdraw sheet.
                    changed = composer.A(this.scope) | composer.M(this.sheetState);
                    remembered = composer.y();
                    if (changed || remembered == empty) {
                        remembered = new SheetCoroutineAction(this.scope, this.sheetState, 4);
                        composer.r(remembered);
                    }
                    // Arguments go in order: first option, second option, then the sheet-state
                    // action, with 0 as the trailing int.
                    WithdrawMethodChooserSheetKt.WithdrawMethodChooserSheet(firstOption, secondOption, (Function0) remembered, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            // This branch repeats the pattern with three view-model actions instead of two. For
            // example, a variant of 1 yields ViewModelSheetAction 6, 7 and 8, then
            // SheetCoroutineAction 5.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object remembered = composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (changed || remembered == empty) {
                        remembered = new ViewModelSheetAction(this.scope, this.sheetState, this.viewModel, 6);
                        composer.r(remembered);
                    }
                    Function0 firstOption = (Function0) remembered;
                    changed = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    remembered = composer.y();
                    if (changed || remembered == empty) {
                        remembered = new ViewModelSheetAction(this.scope, this.sheetState, this.viewModel, 7);
                        composer.r(remembered);
                    }
                    Function0 secondOption = (Function0) remembered;
                    changed = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    remembered = composer.y();
                    if (changed || remembered == empty) {
                        remembered = new ViewModelSheetAction(this.scope, this.sheetState, this.viewModel, 8);
                        composer.r(remembered);
                    }
                    Function0 thirdOption = (Function0) remembered;
                    // As in the other branch, the last action leaves the view model out of its
                    // check because SheetCoroutineAction does not hold one.
                    changed = composer.A(this.scope) | composer.M(this.sheetState);
                    remembered = composer.y();
                    if (changed || remembered == empty) {
                        remembered = new SheetCoroutineAction(this.scope, this.sheetState, 5);
                        composer.r(remembered);
                    }
                    DepositMethodChooserSheetKt.DepositMethodChooserSheet(firstOption, secondOption, thirdOption, (Function0) remembered, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
        }
    }
}
