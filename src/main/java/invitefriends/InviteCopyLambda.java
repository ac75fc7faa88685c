/*
 * Re-runs the invite copy view by calling InviteCopyView with the modifier, title resource id,
 * value text, text style, icon colour and copy callback captured at construction.
 */
package invitefriends;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.invite_friends.presentation.component.InviteCopyViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InviteCopyLambda implements Function2 {
    public final long $iconColor;
    public final Function1 $onCopy;
    public final TextStyle $textStyle;
    public final int $titleRes;
    public final Modifier $this_InviteCopyView;
    public final String $value;

    /**
     * The stored values are passed to InviteCopyView in the same order as these parameters, so
     * changing that signature means updating this order to match.
     */
    public InviteCopyLambda(Modifier modifier, int i, String str, TextStyle textStyle, long j, Function1 function1, int i2) {
        this.$this_InviteCopyView = modifier;
        this.$titleRes = i;
        this.$value = str;
        this.$textStyle = textStyle;
        this.$iconColor = j;
        this.$onCopy = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The change flags are always the constant 1 passed through updateChangedFlags. obj must
        // be a Composer or the cast throws, and onCopy is passed on rather than called here.
        InviteCopyViewKt.InviteCopyView(this.$this_InviteCopyView, this.$titleRes, this.$value, this.$textStyle, this.$iconColor, this.$onCopy, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
