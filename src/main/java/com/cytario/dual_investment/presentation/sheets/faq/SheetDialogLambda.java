/*
 * Wraps a text, an action and a flags value so one of four composables can be called with a
 * Composer. caseIndex picks the target: 0 is the FAQ title row, 1 the deposit warning dialog, 2
 * the asset retry button, and any other value the VPN dialog.
 */
package com.cytario.dual_investment.presentation.sheets.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.presentation.vpn_is_on.VpnInOnDialogKt;
import com.cytario.trade.presentation.lite.component.AvailableSelectedCoinAssetKt;
import com.cytario.wallet.presentation.component.DepositTrc20WaningDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetDialogLambda implements Function2 {

    public final Function0 action;


    /**
     * Set by the constructor; cases 0 and 1 can be reached only through the five-argument
     * constructor.
     */
    public final int caseIndex;
    public final String text;

    /**
     * Cases 0 and 1 and the default branch pass flags unchanged as a leading argument beside
     * updateChangedFlags(1); case 2 ORs 1 into it, so 4 becomes 5.
     */
    public final int flags;

    /**
     * Selects case 3, the VPN dialog.
     */
    public SheetDialogLambda(int ignored, int flags, String text, Function0 action) {
        caseIndex = 3;
        this.text = text;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0:
                ((Integer) p1).intValue();
                DualInvestmentFAQSheetKt.FAQSheetTitleRow(this.flags, RecomposeScopeImplKt.updateChangedFlags(1), (Composer) p0, this.text, this.action);
                break;
            case 1:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                DepositTrc20WaningDialogKt.DepositTrc20WaningDialog(this.flags, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.text, this.action);

                break;
            case 2:
                ((Integer) p1).intValue();
                int a1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AvailableSelectedCoinAssetKt.AssetRetryButton(this.text, this.action, (Composer) p0, a1);
                break;
            // Covers case 3 and any caseIndex outside 0 to 2.
            default:
                ((Integer) p1).intValue();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                VpnInOnDialogKt.VpnInOnDialog(a2, this.flags, (Composer) p0, this.text, this.action);
        }
        return Unit.INSTANCE;
    }


    /**
     * Selects case 2, the asset retry button.
     */
    public SheetDialogLambda(String text, Function0 action, int flags) {
        caseIndex = 2;
        this.text = text;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Takes caseIndex directly, so it can select any branch.
     */
    public SheetDialogLambda(int flags, String text, Function0 action, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flags = flags;
        this.text = text;
        this.action = action;
    }


}
