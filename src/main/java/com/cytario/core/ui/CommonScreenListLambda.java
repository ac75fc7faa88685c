/*
 * Captures the arguments of the ListContent screen composable, including its LazyListState, and
 * makes that call again with them whenever it is invoked with a Composer. It matches the screen
 * variant in flag handling. It differs in the extra list state and in taking a Function3 bottom
 * bar.
 */
package com.cytario.core.ui;

import androidx.compose.foundation.lazy.LazyListState;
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

public final class CommonScreenListLambda implements Function2 {
    public final Modifier $modifier;
    public final Function3 $topBar;
    public final UiModel $uiModel;
    public final boolean $showContent;
    public final long $backgroundColor;
    public final long $contentColor;
    public final boolean $enabled;
    public final StickyState $stickyState;
    public final Function1 $onAction;
    public final Function4 $content;
    /**
     * A Function3 here, unlike the Function4 bottom bar of the screen variant, so ListContent must
     * accept that arity.
     */
    public final Function3 $bottomBar;
    public final SnackbarHostState $snackbarHostState;
    /**
     * Passed through as the same reference, so each repeated call works on the caller's list state
     * object rather than a new one.
     */
    public final LazyListState $lazyListState;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters arrive in ListContent's order, and invoke forwards them in that same order, with
     * lazyListState last before the composer and masks.
     */
    public CommonScreenListLambda(Modifier modifier, Function3 topBar, UiModel uiModel, boolean showContent, long backgroundColor, long contentColor, boolean enabled, StickyState stickyState, Function1 onAction, Function4 content, Function3 bottomBar, SnackbarHostState snackbarHostState, LazyListState lazyListState, int changed, int defaults) {
        this.$modifier = modifier;
        this.$topBar = topBar;
        this.$uiModel = uiModel;
        this.$showContent = showContent;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$enabled = enabled;
        this.$stickyState = stickyState;
        this.$onAction = onAction;
        this.$content = content;
        this.$bottomBar = bottomBar;
        this.$snackbarHostState = snackbarHostState;
        this.$lazyListState = lazyListState;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Same flag handling as the screen variant. The bit 1 is ORed into changed only, then the
        // changed flags are updated; the defaults mask is passed back as it was.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;

        // Example: a saved changed value of 4 becomes 5 before updateChangedFlags, and the second
        // invoke argument plays no part.
        CommonScreenKt.ListContent(
                this.$modifier,
                this.$topBar,
                this.$uiModel,
                this.$showContent,
                this.$backgroundColor,
                this.$contentColor,
                this.$enabled,
                this.$stickyState,
                this.$onAction,
                this.$content,
                this.$bottomBar,
                this.$snackbarHostState,
                this.$lazyListState,
                composer,
                changed,
                defaults);
        return Unit.INSTANCE;
    }
}
