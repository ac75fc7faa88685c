/*
 * Draws one of two parts of a transfers-history filter sheet, chosen by which constructor built
 * the object. The two-argument constructor selects branch 0, and the three-argument one selects
 * branch 1. Branch 0 places a full-width flow layout whose two spacing arguments both come from
 * the theme's itemSpacing, and fills it with a ScreenSectionContent bound to the stored filter
 * type and change callback. Branch 1 calls TransfersHistoryFilterStatus with the same filter type
 * and callback. Both branches return Unit.
 */
package app.wallet.transfers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType;
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.MarginTransfersHistoryFilterSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.lambda.ScreenSectionContent;

public final class TransfersHistoryFilterSheetLambda implements Function2 {
    /**
     * Set only by the constructors: 0 means the flow layout and 1 the status content.
     */
    public final int branch;
    public final TransfersHistoryFilterType filterType;
    public final Function1 onFilterChange;

    public TransfersHistoryFilterSheetLambda(TransfersHistoryFilterType transfersHistoryFilterType, Function1 function1) {
        this.branch = 0;
        this.filterType = transfersHistoryFilterType;
        this.onFilterChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onFilterChange;
        TransfersHistoryFilterType transfersHistoryFilterType = this.filterType;
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Passes bit 0 of the flags, and whether the low two bits are anything other than
                // 2, to composer.q. When the low bits are exactly 2, the second argument is false.
                // When q returns false, the layout is skipped and composer.F is called instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifierF = SizeKt.f(Modifier.Companion, 1.0f);
                    Arrangement.Horizontal arrangement = Arrangement.a;
                    // The child content is a ScreenSectionContent built from the same filter type
                    // and callback that the status branch uses.
                    FlowLayoutKt.b(modifierF, Arrangement.h(Bit24ThemeKt.getDimensions(composer).itemSpacing), Arrangement.h(Bit24ThemeKt.getDimensions(composer).itemSpacing), null, 2, 0, ComposableLambdaKt.c(1220110238, composer, new ScreenSectionContent(10, transfersHistoryFilterType, function1)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the stored filter and callback straight through, with flags derived from
                // the fixed value 49.
                MarginTransfersHistoryFilterSheetContentKt.TransfersHistoryFilterStatus(transfersHistoryFilterType, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
        }
        return unit;
    }

    /**
     * The int argument's value is ignored. It only tells this constructor apart from the other,
     * and this one selects branch 1.
     */
    public TransfersHistoryFilterSheetLambda(TransfersHistoryFilterType transfersHistoryFilterType, Function1 function1, int unused) {
        this.branch = 1;
        this.filterType = transfersHistoryFilterType;
        this.onFilterChange = function1;
    }
}
