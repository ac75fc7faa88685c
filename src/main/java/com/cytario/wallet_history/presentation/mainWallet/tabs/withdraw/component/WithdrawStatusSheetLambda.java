/*
 * Supplies Compose content for the withdraw status filter as a function of a Composer and an
 * integer of changed flags. The two-argument constructor gives index 0, which lays out a flow
 * layout whose content lambda is a ScreenSectionContent holding the status and selection callback.
 * The three-argument constructor gives index 1, which calls WithdrawStatusFilterSheet directly
 * with the same pair.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.ui.lambda.ScreenSectionContent;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus;
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawHistoryFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * index is set only by the constructors, to 0 or 1, and never changes, so each instance always
 * takes the same branch of invoke.
 */
public final class WithdrawStatusSheetLambda implements Function2 {
    public final int index;
    public final Function1 onSelected;
    public final WithdrawStatus status;

    public WithdrawStatusSheetLambda(WithdrawStatus withdrawStatus, Function1 function1) {
        this.index = 0;
        this.status = withdrawStatus;
        this.onSelected = function1;
    }

    // The extra int parameter only selects the recompose-restart branch.
    public WithdrawStatusSheetLambda(WithdrawStatus withdrawStatus, Function1 function1, int i) {
        this.index = 1;
        this.status = withdrawStatus;
        this.onSelected = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // changed & 1 and whether the low two bits differ from 2 are both passed to
                // composer.q; only when it returns true is the layout emitted, otherwise
                // composer.F runs instead. For example changed = 2 gives the arguments 0 and
                // false.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion, 1.0F);
                    Arrangement.Horizontal horizontalArrangement = Arrangement.a;
                    // Both Arrangement.h arguments are built from the same theme spacing value,
                    // read from the composer each time.
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.getDimensions(composer).spacing),
                            Arrangement.h(Bit24ThemeKt.getDimensions(composer).spacing), null, 2, 0,
                            ComposableLambdaKt.c(917152287, composer, new ScreenSectionContent(7, this.status, this.onSelected)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                result = Unit.INSTANCE;
                break;
            default:
                // The incoming flags are unboxed but ignored; a non-Integer argument still fails
                // the cast. The sheet receives flags derived from the fixed value 49 instead.
                Composer sheetComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WithdrawHistoryFilterSheetKt.WithdrawStatusFilterSheet(this.status, this.onSelected, sheetComposer, RecomposeScopeImplKt.updateChangedFlags(49));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
