/*
 * Re-invokes the SelectedImageCard composable with the image, click callback, modifier and two
 * colours held in this instance, so the composer can call it again with the same arguments when it
 * recomposes.
 */
package selectedimage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.ticket.presentation.chat.component.SelectedImageCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectedImageCardComposable implements Function2 {
    public final /* synthetic */ long $primaryColor;
    public final /* synthetic */ long $secondaryColor;
    public final /* synthetic */ Object $image;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Modifier modifier;

    public /* synthetic */ SelectedImageCardComposable(Object image, Function0 onClick, Modifier modifier, long primaryColor, long secondaryColor, int changed) {
        this.$image = image;
        this.$onClick = onClick;
        this.modifier = modifier;
        this.$primaryColor = primaryColor;
        this.$secondaryColor = secondaryColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags for the inner call come from the fixed value 1 through updateChangedFlags, not
        // from changedArg.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SelectedImageCardKt.SelectedImageCard(this.$image, this.$onClick, this.modifier, this.$primaryColor, this.$secondaryColor, composer, flags);
        return Unit.INSTANCE;
    }
}
