/*
 * Compose content lambda that renders MarginWalletTab with a stored result recipient and view
 * model; invoke receives the Composer and an Integer, then forwards the composer together with
 * freshly computed change flags.
 */
package com.cytario.multi_wallet.presentation.tabs.margin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.navigation.ResultRecipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultRecipientContent implements Function2 {
    public final ResultRecipient resultRecipient;
    public final MarginWalletTabViewModel viewModel;

    public ResultRecipientContent(ResultRecipient resultRecipient, MarginWalletTabViewModel marginWalletTabViewModel, int i) {
        this.resultRecipient = resultRecipient;
        this.viewModel = marginWalletTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's Integer is only null-checked above; the flags passed on are recomputed from
        // the constant 1, not taken from that argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MarginWalletTabKt.MarginWalletTab(this.resultRecipient, this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
