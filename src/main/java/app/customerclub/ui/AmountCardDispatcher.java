/*
 * Captures two strings and a kind. On invoke with a Composer and an Integer, it draws one of three
 * two-string rows and returns Unit. Every branch passes the strings in the same order.
 */
package app.customerclub.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cash.bit24.main.bonus.promotion_countdown.BonusWelcomSheetKt;

import com.cytario.dual_investment.core.components.HistoryItemCardKt;
import com.cytario.margin.presentation.component.MarginCollateralAmountKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountCardDispatcher implements Function2 {
    public final int kind;
    public final String title;
    public final String $subtitle;

    /**
     * kind comes from the last int. title and $subtitle become the first and second string
     * arguments of the chosen row.
     */
    public AmountCardDispatcher(String str, int i, String str2, int i2) {
        this.kind = i2;
        this.title = str;
        this.$subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                MarginCollateralAmountKt.showCollateralAmount(this.title, this.$subtitle, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 1:
                ((Integer) obj2).intValue();
                // Unlike the other two branches, this one passes the RecomposeScopeImplKt.a(7)
                // result rather than a(1).
                BonusWelcomSheetKt.GuideStep(this.title, this.$subtitle, (Composer) obj, RecomposeScopeImplKt.a(7));
                break;
            // Any kind but 0 and 1, such as 2 or -1, lands here.
            default:
                ((Integer) obj2).intValue();
                HistoryItemCardKt.InfoRow(this.title, this.$subtitle, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
