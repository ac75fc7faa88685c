/*
 * Zero-argument callback that, on each invoke, builds a fresh coroutine body capturing the stored
 * sheet state and passes it with the stored scope to BuildersKt.c, then returns Unit.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPasswordSheetLauncher implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * The sheet state comes first and the scope second, which is the reverse of the field order.
     */
    public ShowPasswordSheetLauncher(BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        // A new body object is built on each call, holding the sheet state given at construction.
        VerifyGoogleTwoFaScreenKt$VerifyGoogleScreenContent$3$1$2$1$1$1 showSheet = new VerifyGoogleTwoFaScreenKt$VerifyGoogleScreenContent$3$1$2$1$1$1(this.sheetState, null);
        BuildersKt.c(this.scope, null, null, showSheet, 3);
        return Unit.INSTANCE;
    }
}
