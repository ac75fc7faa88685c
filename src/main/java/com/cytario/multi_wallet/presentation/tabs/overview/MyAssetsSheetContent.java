/*
 * Composable content lambda, held as a Function2 over a Composer and an int, that shows
 * MyAssetsSheet for WalletType.Overall and hands it an action built from the stored scope and
 * sheet state.
 */
package com.cytario.multi_wallet.presentation.tabs.overview;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.model.WalletType;
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MyAssetsSheetContent implements Function2 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MyAssetsSheetContent(BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Bit 0 of the int and whether its low two bits equal 2 go to q; for example 2 gives (0,
        // false) and 3 gives (1, true). When q returns false, F runs instead and no sheet is
        // emitted.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            WalletType walletType = WalletType.Overall;
            CoroutineScope coroutineScope = this.scope;
            boolean changed = composer.A(coroutineScope);
            BottomSheetState bottomSheetState = this.sheetState;
            changed = changed | composer.M(bottomSheetState);
            Object remembered = composer.y();
            // A new SheetCoroutineAction with variant 2 is built and given to r only when the A or
            // M check reports true or y returned Composer.Companion.b; otherwise the y result is
            // passed on.
            if (changed || remembered == Composer.Companion.b) {
                remembered = new SheetCoroutineAction(coroutineScope, bottomSheetState, 2);
                composer.r(remembered);
            }
            MyAssetsSheetKt.MyAssetsSheet(walletType, null, (Function0) remembered, composer, 6);
        } else {
            composer.F();
        }
        return Unit.a;
    }
}
