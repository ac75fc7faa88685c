/*
 * Captures every argument of one call to the async image composable so that the call can be
 * replayed later with a Composer. The constructor copies its fifteen arguments into final fields,
 * and nothing changes them afterwards. invoke, the only other method, casts its first argument to
 * Composer and calls the image composable with the fields in constructor order, then returns Unit.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class AsyncImageLambda implements Function2 {
    public final float alpha;
    public final int alignment;
    public final float aspectRatio;
    public final ColorFilter colorFilter;
    /**
     * This second flags word is passed on exactly as stored and never goes through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final ContentScale contentScale;
    public final float borderWidth;
    public final long tint;
    public final Function4 loadingContent;
    public final Object model;
    public final Modifier modifier;
    public final Shape shape;
    public final boolean filterEnabled;
    public final Modifier imageModifier;
    /**
     * This first flags word gets bit 0 ORed in and is run through updateChangedFlags on each
     * invoke.
     */
    public final int changed;

    public AsyncImageLambda(Modifier modifier, Modifier imageModifier, Object model, float alpha, int alignment, ContentScale contentScale, ColorFilter colorFilter, boolean filterEnabled, float aspectRatio, Shape shape, float borderWidth, long tint, Function4 loadingContent, int changed, int changedFlags) {
        this.modifier = modifier;
        this.imageModifier = imageModifier;
        this.model = model;
        this.alpha = alpha;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.colorFilter = colorFilter;
        this.filterEnabled = filterEnabled;
        this.aspectRatio = aspectRatio;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.tint = tint;
        this.loadingContent = loadingContent;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // Example: a stored value of 6 becomes 6 | 1 = 7 before updateChangedFlags. A stored 7
        // stays 7, so the OR only ever adds bit 0.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Bit24ProAsyncImageKt.Bit24ProAsyncImage(this.modifier, this.imageModifier, this.model, this.alpha, this.alignment, this.contentScale, this.colorFilter, this.filterEnabled, this.aspectRatio, this.shape, this.borderWidth, this.tint, this.loadingContent, composer2, updatedChanged, this.changedFlags);
        return Unit.INSTANCE;
    }
}
