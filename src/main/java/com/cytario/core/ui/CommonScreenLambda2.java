/*
 * Captures every argument of the StateContent screen composable and calls it again with them each
 * time it is invoked with a Composer. Nothing is computed besides the changed mask, and the result
 * is always Unit.
 */
package com.cytario.core.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.core.ui.viewmodel.UiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class CommonScreenLambda2 implements Function2 {
    public final boolean $enabled;
    public final Function3 $topBar;
    public final Modifier $modifier2;
    /**
     * Typed as Function4 here, whereas the list variant takes a Function3 bottom bar, so the two
     * are not interchangeable.
     */
    public final Function4 $bottomBar;
    public final Function4 $content;
    public final SnackbarHostState $snackbarHostState;
    public final UiModel $uiModel;
    public final Function1 $onAction;
    public final boolean $showContent;
    public final long $backgroundColor;
    public final int $$changed;
    public final int $$default;
    public final StickyState $stickyState;
    public final long $contentColor;

    /**
     * Argument order here matches StateContent, and invoke forwards the fields in this same order.
     * The field declarations follow a different order, so read invoke, not the field list, when
     * mapping positions.
     */
    public CommonScreenLambda2(Modifier modifier, Function3 topBar, Function4 content, UiModel uiModel, boolean showContent, long backgroundColor, long contentColor, boolean enabled, StickyState stickyState, Function1 onAction, Function4 bottomBar, SnackbarHostState snackbarHostState, int changed, int defaults) {
        this.$modifier2 = modifier;
        this.$topBar = topBar;
        this.$content = content;
        this.$uiModel = uiModel;
        this.$showContent = showContent;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$enabled = enabled;
        this.$stickyState = stickyState;
        this.$onAction = onAction;
        this.$bottomBar = bottomBar;
        this.$snackbarHostState = snackbarHostState;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit is set on the saved changed flags before they are updated. The saved
        // defaults mask is passed back as it was: it holds one bit per parameter, not changed flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The defaults mask is read from the field rather than from the second invoke argument,
        // which this method never reads.
        int defaults = this.$$default;

        // Example: with $$changed equal to 0, StateContent receives updateChangedFlags(1) and the
        // defaults mask exactly as captured.
        CommonScreenKt.StateContent(
                this.$modifier2,
                this.$topBar,
                this.$content,
                this.$uiModel,
                this.$showContent,
                this.$backgroundColor,
                this.$contentColor,
                this.$enabled,
                this.$stickyState,
                this.$onAction,
                this.$bottomBar,
                this.$snackbarHostState,
                composer,
                changed,
                defaults);
        return Unit.INSTANCE;
    }
}
