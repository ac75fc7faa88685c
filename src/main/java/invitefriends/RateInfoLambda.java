/*
 * Re-runs a rate info column by calling RateInfoColumn with the modifier, index, two long values
 * and label captured at construction.
 */
package invitefriends;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.invite_friends.presentation.component.RateInfoColumnKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RateInfoLambda implements Function2 {
    public final int $index;
    public final String $label;
    public final long $primaryValue;
    public final long $secondaryValue;
    public final Modifier $this_RateInfoColumn;

    /**
     * j is stored as the primary value and j2 as the secondary value, with the label string
     * between them both here and in the call. Swapping the longs would exchange the two displayed
     * values without any type error.
     */
    public RateInfoLambda(Modifier modifier, int i, long j, String str, long j2, int i2) {
        this.$this_RateInfoColumn = modifier;
        this.$index = i;
        this.$primaryValue = j;
        this.$label = str;
        this.$secondaryValue = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The change flags are always the constant 1, and obj must be a Composer or the cast
        // throws.
        RateInfoColumnKt.RateInfoColumn(this.$this_RateInfoColumn, this.$index, this.$primaryValue, this.$label, this.$secondaryValue, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
