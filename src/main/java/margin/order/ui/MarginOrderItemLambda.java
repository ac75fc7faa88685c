/*
 * Re-runs a margin order history item by calling MarginOrderHistoryItem with the modifier, order,
 * expanded and cancelable flags, three callbacks and change flags captured at construction. Each
 * call passes the same stored values, with bit 0 of the change flags set.
 */
package margin.order.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.orders.core.margin.MarginOrderHistoryItemKt;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MarginOrderItemLambda implements Function2 {
    /**
     * Change flags supplied by the caller; invoke ORs in 1 before updateChangedFlags, so 4 becomes
     * 5, while 5 stays 5.
     */
    public final int $changed;
    public final boolean $isCancelable;
    public final boolean $isExpanded;
    public final MarginOrder $item;
    public final Function0 $onCancel;
    public final Function0 $onClick;
    public final Function0 $onDetails;
    public final Modifier $this_MarginOrderHistoryItem;

    /**
     * The three callbacks are told apart only by position: function0 is the click, function02 the
     * cancel and function03 the details action. Reordering them at a call site binds each action
     * to the wrong control without any type error.
     */
    public MarginOrderItemLambda(Modifier modifier, MarginOrder marginOrder, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$this_MarginOrderHistoryItem = modifier;
        this.$item = marginOrder;
        this.$isExpanded = z;
        this.$isCancelable = z2;
        this.$onClick = function0;
        this.$onCancel = function02;
        this.$onDetails = function03;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Both flags and all three callbacks are passed in their stored order; obj must be a
        // Composer or the cast throws.
        MarginOrderHistoryItemKt.MarginOrderHistoryItem(this.$this_MarginOrderHistoryItem, this.$item, this.$isExpanded, this.$isCancelable, this.$onClick, this.$onCancel, this.$onDetails, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
