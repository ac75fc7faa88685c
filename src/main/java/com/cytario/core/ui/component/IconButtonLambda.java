/*
 * Replays one IconButton call from seventeen stored values: fourteen UI arguments and three int
 * words. invoke casts its first argument to Composer, discards the numeric second argument, and
 * calls IconButton with the fields in constructor order. Of the three words, changed gets bit 0
 * set before updateChangedFlags, changedFlags goes through updateChangedFlags as it is, and
 * defaultFlags is passed raw.
 */
package com.cytario.core.ui.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.CurveType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final float cornerRadius;
    public final boolean enabled;
    public final boolean pressed;
    public final ViewState viewState;
    public final Modifier modifier;
    public final IconButtonType type;
    public final int iconRes;
    public final IconButtonSize size;
    public final CurveType curve;
    public final PaddingValues padding;
    public final Function0 onClick;
    public final int changed;
    public final int changedFlags;
    /**
     * This third int word is passed to IconButton exactly as stored; no step in invoke alters it.
     */
    public final int defaultFlags;

    public IconButtonLambda(Modifier modifier, IconButtonType type, int iconRes, IconButtonSize size, CurveType curve, PaddingValues padding, long backgroundColor, float cornerRadius, long contentColor, boolean enabled, boolean pressed, ViewState viewState, long borderColor, Function0 onClick, int changed, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.type = type;
        this.iconRes = iconRes;
        this.size = size;
        this.curve = curve;
        this.padding = padding;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.pressed = pressed;
        this.viewState = viewState;
        this.borderColor = borderColor;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // Example: a stored changed of 2 becomes 3 before the update, and a value that already has
        // bit 0 set keeps it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Unlike changed, no bit is ORed in here, so a stored 0 reaches updateChangedFlags as 0.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // The Composer sits after onClick and is followed by the two updated words and then
        // defaultFlags; otherwise the order matches the constructor.
        Bit24ProNewIconButtonKt.IconButton(this.modifier, this.type, this.iconRes, this.size, this.curve, this.padding, this.backgroundColor, this.cornerRadius, this.contentColor, this.enabled, this.pressed, this.viewState, this.borderColor, this.onClick, composer2, updatedChanged, updatedChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
