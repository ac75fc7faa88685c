/*
 * Composable lambda that draws one bottom navigation bar item. It captures every argument of
 * BottomBarItem at construction and, when Compose invokes it with a Composer, forwards them
 * unchanged along with freshly computed changed flags. The Function2 shape (composer, changed) is
 * the form a recompose scope calls to restart the item.
 */
package main.navigation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.navigation.Bit24ProBottomBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomBarContentLambda
        implements Function2 {

    public final int $badgeCount;
    public final boolean $enabled;
    public final int $iconRes;
    public final MutableInteractionSource $interactionSource;
    public final String $label;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final boolean $selected;
    public final int $tabIndex;
    public final boolean $visible;

    /**
     * The trailing changed argument is accepted but not stored; invoke() derives its flags from a
     * constant.
     */
    public BottomBarContentLambda(
            Modifier modifier,
            boolean selected,
            int badgeCount,
            boolean enabled,
            String label,
            int iconRes,
            Function0 onClick,
            boolean visible,
            MutableInteractionSource interactionSource,
            int tabIndex,
            int changed
    ) {
        this.$modifier = modifier;
        this.$selected = selected;
        this.$badgeCount = badgeCount;
        this.$enabled = enabled;
        this.$label = label;
        this.$iconRes = iconRes;
        this.$onClick = onClick;
        this.$visible = visible;
        this.$interactionSource = interactionSource;
        this.$tabIndex = tabIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // the item is recomposed with a fixed set of changed flags
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(100663303);
        // Arguments are passed in the order they were captured, which must stay in step with
        // BottomBarItem's parameter order.
        Bit24ProBottomBarKt.BottomBarItem(
                this.$modifier,
                this.$selected,
                this.$badgeCount,
                this.$enabled,
                this.$label,
                this.$iconRes,
                this.$onClick,
                this.$visible,
                this.$interactionSource,
                this.$tabIndex,
                composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }

}
