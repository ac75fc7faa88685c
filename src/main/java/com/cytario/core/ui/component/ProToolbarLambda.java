/*
 * Replays a Bit24ProToolbar call. The constructor records the toolbar's title sources, styling,
 * paddings, colours, per-side ViewState values and click callbacks. invoke passes them back to
 * Bit24ProToolbar with a new Composer. Three changed words accompany the twenty-six forwarded
 * values; they are refreshed on each invoke, while everything else is sent exactly as stored.
 */
package com.cytario.core.ui.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProToolbarLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Both a nullable resource id and a String title are kept; this class forwards both and leaves
     * the choice between them to Bit24ProToolbar.
     */
    public final Integer titleResId;
    public final String title;
    public final TextStyle titleStyle;
    public final long titleColor;
    /**
     * The three PaddingValues are stored by reference and passed on in constructor order: content
     * padding, then action padding, then navigation padding.
     */
    public final PaddingValues contentPadding;
    public final Alignment alignment;
    public final Integer iconResId;
    public final Integer subtitleResId;
    public final boolean showDivider;
    public final int maxLines;
    public final boolean centered;
    /**
     * These colour longs share one type with titleColor, iconTint and actionTint, so swapping any
     * of them in the call would compile without error.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long navigationColor;
    public final float elevation;
    public final long iconTint;
    public final long actionTint;
    public final PaddingValues actionPadding;
    public final PaddingValues navigationPadding;
    public final ViewState leadingState;
    public final ViewState trailingState;
    public final Function0 onNavigationClick;
    public final Function0 onActionClick;
    /**
     * actionContent takes two parameters, unlike the zero-argument callbacks around it; this class
     * stores and forwards it but never invokes it.
     */
    public final Function2 actionContent;
    public final Function0 onDismiss;
    /**
     * Of the three changed words, only the first gains the force bit in invoke.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    /**
     * defaultFlags is forwarded without conversion, unlike the changed words.
     */
    public final int defaultFlags;

    public ProToolbarLambda(Modifier modifier, Integer titleResId, String title, TextStyle titleStyle, long titleColor, PaddingValues contentPadding, Alignment alignment, Integer iconResId, Integer subtitleResId, boolean showDivider, int maxLines, boolean centered, long backgroundColor, long contentColor, long navigationColor, float elevation, long iconTint, long actionTint, PaddingValues actionPadding, PaddingValues navigationPadding, ViewState leadingState, ViewState trailingState, Function0 onNavigationClick, Function0 onActionClick, Function2 actionContent, Function0 onDismiss, int changedFlags, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.modifier = modifier;
        this.titleResId = titleResId;
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.contentPadding = contentPadding;
        this.alignment = alignment;
        this.iconResId = iconResId;
        this.subtitleResId = subtitleResId;
        this.showDivider = showDivider;
        this.maxLines = maxLines;
        this.centered = centered;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.navigationColor = navigationColor;
        this.elevation = elevation;
        this.iconTint = iconTint;
        this.actionTint = actionTint;
        this.actionPadding = actionPadding;
        this.navigationPadding = navigationPadding;
        this.leadingState = leadingState;
        this.trailingState = trailingState;
        this.onNavigationClick = onNavigationClick;
        this.onActionClick = onActionClick;
        this.actionContent = actionContent;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        // The force bit in the first word makes the replayed toolbar run rather than reuse a
        // skipped result.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags3);
        // Arguments are passed in constructor order, followed by the composer, the three refreshed
        // masks and, last, defaultFlags.
        Bit24ProToolbarKt.Bit24ProToolbar(modifier, titleResId, title, titleStyle, titleColor, contentPadding, alignment, iconResId, subtitleResId, showDivider, maxLines, centered, backgroundColor, contentColor, navigationColor, elevation, iconTint, actionTint, actionPadding, navigationPadding, leadingState, trailingState, onNavigationClick, onActionClick, actionContent, onDismiss, composer, changed, changed2, changed3, defaultFlags);
        return Unit.INSTANCE;
    }
}
