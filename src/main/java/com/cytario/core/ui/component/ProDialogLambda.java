/*
 * Keeps the full argument set of one Bit24ProDialog call, including its content and header
 * composable lambdas and the dismiss callback, so the dialog can be called again with a new
 * Composer. invoke changes nothing except the changed masks; every other value reaches
 * Bit24ProDialog exactly as it was captured.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProDialogLambda implements Function2 {
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final float width;
    public final float height;
    public final float radius;
    public final int maxLines;
    public final int minLines;
    public final long backgroundColor;
    public final boolean dismissable;
    public final float elevation;
    public final float borderWidth;
    /**
     * Unlike backgroundColor and shadowColor, which are packed longs, the border colour is held as
     * a Color object, matching the type the callee takes at that position.
     */
    public final Color borderColor;
    public final long shadowColor;
    public final ComposableLambdaImpl header;
    public final Function0 onDismiss;
    /**
     * Two changed words cover the fifteen forwarded parameters; defaultFlags records which of them
     * used defaults.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public ProDialogLambda(Modifier modifier, ComposableLambdaImpl content, float width, float height, float radius, int maxLines, int minLines, long backgroundColor, boolean dismissable, float elevation, float borderWidth, Color borderColor, long shadowColor, ComposableLambdaImpl header, Function0 onDismiss, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.content = content;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.backgroundColor = backgroundColor;
        this.dismissable = dismissable;
        this.elevation = elevation;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.header = header;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        // The force bit is added to the first word only, so the redrawn dialog runs its body
        // instead of being skipped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Fields must be passed in constructor order; swapping two floats such as width and height
        // would still compile and would silently change the layout.
        Bit24ProDialogKt.Bit24ProDialog(modifier, content, width, height, radius, maxLines, minLines, backgroundColor, dismissable, elevation, borderWidth, borderColor, shadowColor, header, onDismiss, composer, changed, changed2, defaultFlags);
        return Unit.INSTANCE;
    }
}
