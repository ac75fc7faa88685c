/*
 * Stores a coin name and a CoinRiskWarningDialogViewModel so that CoinRiskWarningDialog can be
 * called again as a Function2. invoke forwards both, together with the composer it receives and a
 * changed mask recomputed on each call.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition callback for CoinRiskWarningDialog.
public final class CoinRiskWarningDialogContent2 implements Function2<Composer, Integer, Unit> {
    public final String coinName;
    public final CoinRiskWarningDialogViewModel viewModel;

    // The changed argument is not used.
    public CoinRiskWarningDialogContent2(String coinName, CoinRiskWarningDialogViewModel viewModel, int changed) {
        this.coinName = coinName;
        this.viewModel = viewModel;
    }

    /**
     * The Integer argument is ignored.
     */
    public Unit invoke(Composer composer, Integer i) {
        // Derived from the constant 1 through updateChangedFlags, independent of the constructor's
        // changed argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        CoinRiskWarningDialogKt.CoinRiskWarningDialog(
                coinName,
                viewModel,
                composer,
                changed
        );

        return Unit.INSTANCE;
    }
}
