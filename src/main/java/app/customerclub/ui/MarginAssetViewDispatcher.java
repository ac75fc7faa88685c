/*
 * Captures a margin trade model, a click callback and a one-argument select callback. On invoke
 * with a Composer and an Integer, it draws the asset either horizontally or vertically, depending
 * on a fixed kind, and returns Unit.
 */
package app.customerclub.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.margin.presentation.MarginTradeUiModel;
import com.cytario.margin.presentation.component.MarginAssetHorizontalViewKt;
import com.cytario.margin.presentation.component.MarginAssetVerticalViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarginAssetViewDispatcher implements Function2 {
    public final int kind;
    public final MarginTradeUiModel $model;
    public final Function0 $onClick;
    public final Function1 $onSelect;

    /**
     * kind comes from the last int; only 0 selects the horizontal view.
     */
    public MarginAssetViewDispatcher(MarginTradeUiModel marginTradeUiModel, Function0 function0, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.$model = marginTradeUiModel;
        this.$onClick = function0;
        this.$onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The horizontal view gets the RecomposeScopeImplKt.a(7) result, the vertical one
                // a(1).
                MarginAssetHorizontalViewKt.MarginAssetHorizontalView(this.$model, this.$onClick, this.$onSelect, (Composer) obj, RecomposeScopeImplKt.a(7));
                break;
            // Every nonzero kind, such as 1 or -1, draws the vertical view.
            default:
                ((Integer) obj2).intValue();
                MarginAssetVerticalViewKt.MarginAssetVerticalView(this.$model, this.$onClick, this.$onSelect, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
