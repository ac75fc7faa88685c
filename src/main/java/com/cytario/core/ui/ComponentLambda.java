/*
 * Makes one of four small composable calls with captured arguments, chosen by $kind. Kind 0 calls
 * Icon with a Modifier, 1 calls IconWithSize with an IconSize, 2 calls PagerIndicator with a
 * PagerState, and any other value calls DetailDataRow with a String. The shared $type field
 * carries whichever of those objects the kind needs, so the constructor and the kind must agree.
 */
package com.cytario.core.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ext.ComposeExtKt;
import com.cytario.core.ui.component.ext.IconSize;
import com.cytario.orders.core.DetailDataRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
    public final int $kind;
    public final Object $type;
    public final long $tint;
    /**
     * Forwarded as the final argument in kind 0, kind 2 and the default branch, but as the second
     * argument of IconWithSize in kind 1.
     */
    public final int $flag;
    public final int $resId;

    public ComponentLambda(int resId, int flag, long tint, IconSize iconSize, int changed) {
        this.$kind = 1;
        this.$resId = resId;
        this.$flag = flag;
        this.$tint = tint;
        this.$type = iconSize;
    }

    /**
     * The only constructor that takes the kind explicitly. The caller must pass an object that
     * matches it, for example a PagerState with kind 2 or a String with kind 3, or the cast in
     * invoke throws.
     */
    public ComponentLambda(int resId, Object type, long tint, int changed, int flag, int kind) {
        this.$kind = kind;
        this.$resId = resId;
        this.$type = type;
        this.$tint = tint;
        this.$flag = flag;
    }

    public ComponentLambda(Modifier modifier, int resId, long tint, int changed, int flag) {
        this.$kind = 0;
        this.$type = modifier;
        this.$resId = resId;
        this.$tint = tint;
        this.$flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // $type holds a different argument depending on $kind
        switch (this.$kind) {
            case 0: {
                Modifier modifier = (Modifier) this.$type;
                Composer composer = (Composer) composerArg;
                // The changed mask is built from the constant 1, not from a captured value. Kind 2
                // and the default branch do the same, while kind 1 uses the constant 3073.
                IconKt.Icon(modifier, this.$resId, this.$tint, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$flag);
                break;
            }
            case 1: {
                IconSize iconSize = (IconSize) this.$type;
                Composer composer = (Composer) composerArg;
                ComposeExtKt.IconWithSize(this.$resId, this.$flag, this.$tint, iconSize, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            }
            case 2: {
                PagerState pagerState = (PagerState) this.$type;
                Composer composer = (Composer) composerArg;
                ComposeExtKt.PagerIndicator(this.$resId, pagerState, this.$tint, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$flag);
                break;
            }
            default: {
                String text = (String) this.$type;
                Composer composer = (Composer) composerArg;
                DetailDataRowKt.DetailDataRow(this.$resId, text, this.$tint, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$flag);
            }
        }
        return Unit.INSTANCE;
    }
}
