/*
 * Builds Compose content for the withdraw transaction-type filter as a function of a Composer and
 * an integer of changed flags. The two-argument constructor yields index 0, which emits a flow
 * layout spaced by the theme whose content lambda is a ScreenSectionContent carrying the
 * transaction type and selection callback. The three-argument constructor yields index 1, which
 * delegates to WithdrawTypeFilterSheet with the same two values.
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
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType;
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawHistoryFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields beside index are final and used by both branches, so one instance always renders for
 * the same transaction type and reports selections to the same callback.
 */
public final class WithdrawTypeSheetLambda implements Function2 {
    public final int index;
    public final Function1 onSelected;
    public final WithdrawTransactionType transactionType;

    public WithdrawTypeSheetLambda(WithdrawTransactionType transactionType, Function1 function1) {
        this.index = 0;
        this.transactionType = transactionType;
        this.onSelected = function1;
    }

    // The extra int parameter only selects the recompose-restart branch.
    public WithdrawTypeSheetLambda(WithdrawTransactionType transactionType, Function1 function1, int i) {
        this.index = 1;
        this.transactionType = transactionType;
        this.onSelected = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The low bit of changed and whether its low two bits differ from 2 go to
                // composer.q; on false the layout is not emitted and composer.F is called instead.
                // With changed = 3, for example, the arguments are 1 and true.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion, 1.0F);
                    Arrangement.Horizontal horizontalArrangement = Arrangement.a;
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.getDimensions(composer).spacing),
                            Arrangement.h(Bit24ThemeKt.getDimensions(composer).spacing), null, 2, 0,
                            ComposableLambdaKt.c(1239366445, composer, new ScreenSectionContent(6, this.transactionType, this.onSelected)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                result = Unit.INSTANCE;
                break;
            default:
                // Here the caller's flags are unboxed and dropped, and the filter sheet receives
                // flags computed from the constant 49.
                Composer sheetComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WithdrawHistoryFilterSheetKt.WithdrawTypeFilterSheet(this.transactionType, this.onSelected, sheetComposer, RecomposeScopeImplKt.updateChangedFlags(49));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
