/*
 * Supplies the body of one of two margin bottom sheets as a two-argument callable taking a
 * Composer and an int flag word, with kind choosing the sheet. Kind 0 shows the bonus-rules sheet
 * with one callback, and any other kind shows the consent sheet with two. Each callback is a
 * SheetStateAction built from the shared scope and sheet state plus its own number. Each is stored
 * through the composer and rebuilt only when the scope or sheet state changed or nothing was
 * stored yet. Both paths return Unit.
 */
package com.cytario.margin.presentation;

import androidx.compose.runtime.Composer;

import com.cytario.margin.core.consentSheet.MarginConsentSheetKt;
import com.cytario.margin.core.marginInfo.MarginBonusRulesBottomSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarginBottomSheetsContent implements Function2 {
    /**
     * Selects the sheet in invoke: 0 gives bonus rules, and every other value gives consent.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MarginBottomSheetsContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the flag word, and whether its low two bits differ from 2, are passed
                // to composer.q. When it returns false, only composer.F runs and no sheet
                // composable is called.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The callback is remembered and only recreated when its inputs change.
                    boolean actionChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object rememberedAction = composer.y();
                    if (actionChanged || rememberedAction == Composer.Companion.b) {
                        // The number 11 is passed to SheetStateAction as its third argument. The
                        // consent branch passes 12 and 13 instead, so each callback is built with
                        // a different number.
                        rememberedAction = new SheetStateAction(this.scope, this.sheetState, 11);
                        composer.r(rememberedAction);
                    }
                    MarginBonusRulesBottomSheetKt.MarginBonusRulesBottomSheet((Function0) rememberedAction, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean firstChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object rememberedFirst = composer.y();
                    if (firstChanged || rememberedFirst == Composer.Companion.b) {
                        rememberedFirst = new SheetStateAction(this.scope, this.sheetState, 12);
                        composer.r(rememberedFirst);
                    }
                    Function0 firstAction = (Function0) rememberedFirst;
                    // The second callback gets its own change check and stored value, taken right
                    // after the first, with the same inputs but the number 13.
                    boolean secondChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object rememberedSecond = composer.y();
                    if (secondChanged || rememberedSecond == Composer.Companion.b) {
                        rememberedSecond = new SheetStateAction(this.scope, this.sheetState, 13);
                        composer.r(rememberedSecond);
                    }
                    // The first argument is null. The callback built with 12 and the one built
                    // with 13 are passed in that order.
                    MarginConsentSheetKt.MarginConsentSheet(null, firstAction, (Function0) rememberedSecond, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
