/*
 * Wraps one of two composable calls as a Function2 of a Composer and a changed value, so the call
 * can be run again later with the same captured arguments. The nine-argument constructor that
 * takes two composable contents sets kind 0, which calls MagicBoxItem. The constructor that starts
 * with a Modifier sets kind 1, which calls CheckBoxIndicator. Both kinds share one set of fields,
 * and content1 and content2 hold different types for each kind, so the casts in invoke hold only
 * when kind matches the constructor that filled the fields.
 */
package com.cytario.club.presentation.tab.mission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.Bit24ProNewCheckBoxKt;
import com.cytario.core.ui.component.CheckBoxSize;
import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MagicBoxItemLambda implements Function2 {
    /**
     * Kind 0 selects MagicBoxItem; any other value takes the default branch, which calls
     * CheckBoxIndicator.
     */
    public final int kind;
    /**
     * Holds the first composable content for kind 0 and a CheckBoxSize for kind 1. content2
     * likewise holds the second content or a ViewState.
     */
    public final Object content1;
    public final Object content2;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final boolean isExpanded;
    /**
     * Changed bits captured at creation. invoke ORs in 1 and passes the result through
     * updateChangedFlags before each call.
     */
    public final int changedFlags;
    public final int defaultFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ComposableLambdaImpl firstContent = (ComposableLambdaImpl) this.content1;
                ComposableLambdaImpl secondContent = (ComposableLambdaImpl) this.content2;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the value; for
                // example, stored 6 becomes 7 before that adjustment.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MagicBoxItemKt.MagicBoxItem(firstContent, secondContent, this.onClick, this.modifier, this.isEnabled, this.isChecked, this.isExpanded, composer, changed, this.defaultFlags);
                break;
            default:
                CheckBoxSize checkBoxSize = (CheckBoxSize) this.content1;
                ViewState viewState = (ViewState) this.content2;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int checkBoxChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The argument order differs from the constructor: modifier comes first, viewState
                // comes after the three booleans, and onClick comes last.
                Bit24ProNewCheckBoxKt.CheckBoxIndicator(this.modifier, checkBoxSize, this.isEnabled, this.isChecked, this.isExpanded, viewState, this.onClick, composer2, checkBoxChanged, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public MagicBoxItemLambda(ComposableLambdaImpl content1, ComposableLambdaImpl content2, Function0 onClick, Modifier modifier, boolean isEnabled, boolean isChecked, boolean isExpanded, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.content1 = content1;
        this.content2 = content2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.isExpanded = isExpanded;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public MagicBoxItemLambda(Modifier modifier, CheckBoxSize checkBoxSize, boolean isEnabled, boolean isChecked, boolean isExpanded, ViewState viewState, Function0 onClick, int changedFlags, int defaultFlags) {
        // content1 and content2 take the size and view state here, which the default branch casts
        // back.
        this.kind = 1;
        this.modifier = modifier;
        this.content1 = checkBoxSize;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.isExpanded = isExpanded;
        this.content2 = viewState;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
