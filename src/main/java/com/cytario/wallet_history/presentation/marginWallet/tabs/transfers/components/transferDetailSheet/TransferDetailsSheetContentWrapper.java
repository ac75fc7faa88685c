/*
 * Composable lambda that renders TransferDetailsSheetContent again with the title, transaction id
 * and dismiss callback captured at construction.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransferDetailsSheetContentWrapper implements Function2 {
    public final String title;
    public final String transactionId;
    public final Function0 onDismiss;

    /**
     * The trailing int is accepted but not stored.
     */
    public TransferDetailsSheetContentWrapper(String str, String str2, Function0 function0, int i) {
        this.title = str;
        this.transactionId = str2;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int a = RecomposeScopeImplKt.a(1);
        String str = this.transactionId;
        Function0 function0 = this.onDismiss;
        TransferDetailsSheetContentKt.TransferDetailsSheetContent(this.title, str, function0, composer, a);
        return Unit.INSTANCE;
    }
}
