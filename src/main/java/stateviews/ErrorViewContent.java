/*
 * Holds the arguments of one error-view call so Compose can repeat it on recomposition. invoke
 * casts the composer, passes the captured modifier, error, styling, retry settings and onRetry
 * callback back in declaration order, and returns Unit. The changed mask for that call is the
 * constant 1 sent through updateChangedFlags, and flags is forwarded as stored.
 */
package stateviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.domain.NetworkError;
import com.cytario.core.ui.view.Bit24ProErrorViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose callback that calls ShowErrorView again with the captured arguments.
public final class ErrorViewContent implements Function2 {
    public final long backgroundColor;
    public final long color;
    public final long contentColor;
    public final NetworkError error;
    /**
     * Comes from the constructor's last argument and goes out as ShowErrorView's final parameter
     * without change.
     */
    public final int flags;
    public final int iconRes;
    /**
     * Kept as given and handed back to ShowErrorView, so after recomposition the retry action is
     * the one captured here.
     */
    public final Function0 onRetry;
    public final Modifier modifier;
    public final boolean showRetry;
    public final TextStyle subtitleStyle;
    public final long subtitleTextColor;
    public final TextStyle textStyle;
    public final int titleRes;

    public ErrorViewContent(Modifier modifier, NetworkError error, int iconRes, long color, TextStyle textStyle, long subtitleTextColor, TextStyle subtitleStyle, boolean showRetry, int titleRes, long backgroundColor, long contentColor, Function0 onRetry, int changed, int flags) {
        this.modifier = modifier;
        this.error = error;
        this.iconRes = iconRes;
        this.color = color;
        this.textStyle = textStyle;
        this.subtitleTextColor = subtitleTextColor;
        this.subtitleStyle = subtitleStyle;
        this.showRetry = showRetry;
        this.titleRes = titleRes;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Four long colors sit in this list (color, subtitleTextColor, backgroundColor,
        // contentColor); their positions have to match ShowErrorView's, since a swap would compile
        // and quietly change the colors shown.
        Bit24ProErrorViewKt.ShowErrorView(this.modifier, this.error, this.iconRes, this.color, this.textStyle, this.subtitleTextColor, this.subtitleStyle, this.showRetry, this.titleRes, this.backgroundColor, this.contentColor, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
