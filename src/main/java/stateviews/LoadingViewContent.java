/*
 * Holds one loading-view call's modifier, size and color so Compose can repeat it on
 * recomposition. invoke casts the composer and calls ShowLoadingView with those values, the
 * constant 1 sent through updateChangedFlags as the changed mask, and the stored flags, then
 * returns Unit.
 */
package stateviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.view.Bit24ProLoadingViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose callback that calls ShowLoadingView again with the captured arguments.
public final class LoadingViewContent implements Function2 {
    public final long color;
    public final int flags;
    public final Modifier modifier;
    public final float size;

    public LoadingViewContent(Modifier modifier, float size, long color, int changed, int flags) {
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        // flags is the only mask kept and reaches ShowLoadingView unchanged as its last argument.
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Bit24ProLoadingViewKt.ShowLoadingView(this.modifier, this.size, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
