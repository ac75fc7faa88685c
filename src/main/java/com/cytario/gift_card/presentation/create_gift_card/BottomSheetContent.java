/*
 * Renders one of three chooser bottom sheets as a Function2 that takes a Composer and an integer
 * of changed flags. The kind fixed at construction picks the sheet: 0 gives the deposit-method
 * sheet, 1 the send-date sheet and any other value the send-time sheet. Each branch builds its
 * callbacks from the same scope, sheet state and view model. It keeps them in slots read with
 * composer.y() and written with composer.r(), then hands them to the sheet function with a final
 * argument of 0. The numbered kinds given to SheetActionLauncher and SheetStateLauncher decide
 * which coroutine block each callback later passes to BuildersKt.c.
 */
package com.cytario.gift_card.presentation.create_gift_card;

import androidx.compose.runtime.Composer;

import com.cytario.gift_card.presentation.create_gift_card.component.DepositMethodChooserSheetKt;
import com.cytario.gift_card.presentation.create_gift_card.component.SendDateChooserSheetKt;
import com.cytario.gift_card.presentation.create_gift_card.component.SendTimeChooserSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the three inputs that every branch reads. The fields are final, so a different scope,
 * sheet state or view model needs a new instance.
 */
public final class BottomSheetContent implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 and 1 are matched explicitly, so every other value,
     * negative ones included, falls to the send-time sheet.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final CreateGiftCardViewModel viewModel;

    /**
     * The kind comes last here, unlike the field order, so callers pass scope, sheet state, view
     * model, then kind.
     */
    public BottomSheetContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, CreateGiftCardViewModel createGiftCardViewModel, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = createGiftCardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // The body runs only when composer.q returns true. It receives bit 0 of
                // changedFlags and whether the low two bits differ from 2, so changedFlags 2 gives
                // (0, false), 3 gives (1, true) and 0 gives (0, true). Otherwise composer.F() is
                // called and nothing is built.
                if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean scopeChanged = composer.A(this.scope);
                    CoroutineScope coroutineScope = this.scope;
                    // The checks are joined with a non-short-circuit |, so composer.A and
                    // composer.M are each called on every pass whatever the earlier results were.
                    boolean stateChanged = scopeChanged | composer.M(this.sheetState);
                    BottomSheetState bottomSheetState = this.sheetState;
                    boolean inputsChanged = stateChanged | composer.A(this.viewModel);
                    CreateGiftCardViewModel createGiftCardViewModel = this.viewModel;
                    // Each remembered callback is rebuilt only when one of its inputs changed
                    Object firstRemembered = composer.y();
                    // A new launcher is stored when any input flag is true or the slot holds
                    // Composer.Companion.b. Otherwise the stored object is reused, so the callback
                    // keeps its identity across passes whose inputs did not change.
                    if (inputsChanged || firstRemembered == Composer.Companion.b) {
                        firstRemembered = new SheetActionLauncher(coroutineScope, bottomSheetState, createGiftCardViewModel, 0);
                        composer.r(firstRemembered);
                    }
                    Function0 firstAction = (Function0) firstRemembered;
                    // Each later slot repeats its own checks on the same three inputs rather than
                    // reusing inputsChanged.
                    boolean secondChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(createGiftCardViewModel);
                    Object secondRemembered = composer.y();
                    if (secondChanged || secondRemembered == Composer.Companion.b) {
                        secondRemembered = new SheetActionLauncher(coroutineScope, bottomSheetState, createGiftCardViewModel, 1);
                        composer.r(secondRemembered);
                    }
                    Function0 secondAction = (Function0) secondRemembered;
                    boolean thirdChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(createGiftCardViewModel);
                    Object thirdRemembered = composer.y();
                    if (thirdChanged || thirdRemembered == Composer.Companion.b) {
                        thirdRemembered = new SheetActionLauncher(coroutineScope, bottomSheetState, createGiftCardViewModel, 2);
                        composer.r(thirdRemembered);
                    }
                    Function0 thirdAction = (Function0) thirdRemembered;
                    // The fourth callback checks only scope and sheet state, matching the two
                    // values that SheetStateLauncher receives.
                    boolean sheetChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object sheetRemembered = composer.y();
                    if (sheetChanged || sheetRemembered == Composer.Companion.b) {
                        sheetRemembered = new SheetStateLauncher(coroutineScope, bottomSheetState, 0);
                        composer.r(sheetRemembered);
                    }
                    // The callbacks go in the order SheetActionLauncher kinds 0, 1 and 2, then
                    // SheetStateLauncher kind 0. Reordering them changes which coroutine block
                    // each sheet action starts.
                    DepositMethodChooserSheetKt.DepositMethodChooserSheet(firstAction, secondAction, thirdAction, (Function0) sheetRemembered, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean scopeChanged = composer.A(this.scope);
                    CoroutineScope coroutineScope = this.scope;
                    boolean stateChanged = scopeChanged | composer.M(this.sheetState);
                    BottomSheetState bottomSheetState = this.sheetState;
                    boolean inputsChanged = stateChanged | composer.A(this.viewModel);
                    CreateGiftCardViewModel createGiftCardViewModel = this.viewModel;
                    Object handlerRemembered = composer.y();
                    if (inputsChanged || handlerRemembered == Composer.Companion.b) {
                        // Kind 2 of CreateGiftCardActionHandler is used as a Function1, so the
                        // date sheet calls it with one argument.
                        handlerRemembered = new CreateGiftCardActionHandler(coroutineScope, bottomSheetState, createGiftCardViewModel, 2);
                        composer.r(handlerRemembered);
                    }
                    Function1 createGiftCardActionHandler = (Function1) handlerRemembered;
                    boolean actionChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(createGiftCardViewModel);
                    Object actionRemembered = composer.y();
                    if (actionChanged || actionRemembered == Composer.Companion.b) {
                        // SheetActionLauncher kind 4 and SheetStateLauncher kind 3 form the date
                        // sheet's pair. The time branch uses kinds 6 and 5, and the deposit branch
                        // uses 0, 1, 2 and 0.
                        actionRemembered = new SheetActionLauncher(coroutineScope, bottomSheetState, createGiftCardViewModel, 4);
                        composer.r(actionRemembered);
                    }
                    Function0 sheetAction = (Function0) actionRemembered;
                    boolean sheetChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object sheetRemembered = composer.y();
                    if (sheetChanged || sheetRemembered == Composer.Companion.b) {
                        sheetRemembered = new SheetStateLauncher(coroutineScope, bottomSheetState, 3);
                        composer.r(sheetRemembered);
                    }
                    SendDateChooserSheetKt.SendDateChooserSheet(createGiftCardActionHandler, sheetAction, (Function0) sheetRemembered, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            // Any kind other than 0 or 1 lands here, so the time sheet is the fallback. It mirrors
            // the date branch with handler kind 3, action kind 6 and sheet kind 5.
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean scopeChanged = composer.A(this.scope);
                    CoroutineScope coroutineScope = this.scope;
                    boolean stateChanged = scopeChanged | composer.M(this.sheetState);
                    BottomSheetState bottomSheetState = this.sheetState;
                    boolean inputsChanged = stateChanged | composer.A(this.viewModel);
                    CreateGiftCardViewModel createGiftCardViewModel = this.viewModel;
                    Object handlerRemembered = composer.y();
                    if (inputsChanged || handlerRemembered == Composer.Companion.b) {
                        handlerRemembered = new CreateGiftCardActionHandler(coroutineScope, bottomSheetState, createGiftCardViewModel, 3);
                        composer.r(handlerRemembered);
                    }
                    Function1 createGiftCardActionHandler = (Function1) handlerRemembered;
                    boolean actionChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(createGiftCardViewModel);
                    Object actionRemembered = composer.y();
                    if (actionChanged || actionRemembered == Composer.Companion.b) {
                        actionRemembered = new SheetActionLauncher(coroutineScope, bottomSheetState, createGiftCardViewModel, 6);
                        composer.r(actionRemembered);
                    }
                    Function0 sheetAction = (Function0) actionRemembered;
                    boolean sheetChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object sheetRemembered = composer.y();
                    if (sheetChanged || sheetRemembered == Composer.Companion.b) {
                        sheetRemembered = new SheetStateLauncher(coroutineScope, bottomSheetState, 5);
                        composer.r(sheetRemembered);
                    }
                    SendTimeChooserSheetKt.SendTimeChooserSheet(createGiftCardActionHandler, sheetAction, (Function0) sheetRemembered, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
        }
    }
}
