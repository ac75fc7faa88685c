/*
 * Replays one bottom sheet call: the twelve constructor arguments are kept in final fields, and
 * invoke calls the bottom sheet composable with them plus the Composer it receives. Only the
 * changed word is altered, by setting bit 0 and passing the result through updateChangedFlags.
 * changedFlags and every other field go through as stored.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.dokar.sheets.BottomSheetState;
import com.dokar.sheets.DialogSheetBehaviors;
import com.dokar.sheets.PeekHeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    public final BottomSheetState sheetState;
    public final Function0 onDismiss;
    public final boolean dragEnabled;
    public final long scrimColor;
    public final PeekHeight peekHeight;
    public final float cornerRadius;
    public final boolean isModal;
    public final DialogSheetBehaviors behaviors;
    /**
     * The sheet body arrives already typed as a ComposableLambdaImpl and is forwarded as it
     * stands.
     */
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    public final int changed;
    public final int changedFlags;

    public BottomSheetLambda(Modifier modifier, BottomSheetState sheetState, Function0 onDismiss, boolean dragEnabled, long scrimColor, PeekHeight peekHeight, float cornerRadius, boolean isModal, DialogSheetBehaviors behaviors, ComposableLambdaImpl content, int changed, int changedFlags) {
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.dragEnabled = dragEnabled;
        this.scrimColor = scrimColor;
        this.peekHeight = peekHeight;
        this.cornerRadius = cornerRadius;
        this.isModal = isModal;
        this.behaviors = behaviors;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException before the sheet is
        // called.
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // The flags update is inlined into the call. For example, a stored changed of 4 reaches
        // the composable as updateChangedFlags(5), while changedFlags keeps its stored value.
        Bit24ProBottomSheetKt.Bit24ProBottomSheet(this.modifier, this.sheetState, this.onDismiss, this.dragEnabled, this.scrimColor, this.peekHeight, this.cornerRadius, this.isModal, this.behaviors, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
