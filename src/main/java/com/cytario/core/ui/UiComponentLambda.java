/*
 * Replays one of three small UI items chosen by variant: BottomBarKt.BottomBarItemView (0),
 * SupportButtonKt.SupportOptionItem (1) or AddressBookItemKt.InfoRow (2). Each constructor fixes
 * its own variant and fills shared fields whose meaning shifts with that variant. invoke casts the
 * fields back, supplies the Composer and returns Unit.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.security.presentation.components.AddressBookItemKt;
import com.cytario.user.presentation.profile.component.SupportButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UiComponentLambda implements Function2 {
    /**
     * Holds the Function0 click handler for variants 0 and 1 and the String text for variant 2,
     * and invoke casts it to match.
     */
    public final Object onClick;
    public final int variant;
    public final Modifier modifier;
    public final boolean selected;
    public final int labelRes;
    /**
     * Variants 0 and 1 pass this as a second Int to the item, while variant 2 uses it to carry the
     * change mask.
     */
    public final int extra;
    public final boolean enabled;
    public final int defaults;

    public UiComponentLambda(Modifier modifier, boolean selected, int labelRes, int extra, Function0 onClick, boolean enabled, int defaults, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.selected = selected;
        this.labelRes = labelRes;
        this.extra = extra;
        this.onClick = onClick;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    /**
     * The parameter order differs from the first constructor: labelRes and extra come before the
     * booleans, and onClick follows them.
     */
    public UiComponentLambda(Modifier modifier, int labelRes, int extra, boolean selected, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.labelRes = labelRes;
        this.extra = extra;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    /**
     * Variant 2 has no click handler and no extra Int, so text is stored in onClick and changed in
     * extra.
     */
    public UiComponentLambda(Modifier modifier, int labelRes, boolean selected, String text, boolean enabled, int changed, int defaults) {
        this.variant = 2;
        this.modifier = modifier;
        this.labelRes = labelRes;
        this.selected = selected;
        this.onClick = text;
        this.enabled = enabled;
        this.extra = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int defaults = this.defaults;
        switch (variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Variants 0 and 1 give updateChangedFlags fixed masks, 7 and 1 respectively,
                // rather than a stored value, and defaults is forwarded.
                BottomBarKt.BottomBarItemView(this.labelRes, this.extra, defaults, RecomposeScopeImplKt.updateChangedFlags(7), (Composer) obj, this.modifier, (Function0) this.onClick, this.selected, this.enabled);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                SupportButtonKt.SupportOptionItem(this.labelRes, this.extra, RecomposeScopeImplKt.updateChangedFlags(1), defaults, (Composer) obj, this.modifier, (Function0) this.onClick, this.selected, this.enabled);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Variant 2 sets the lowest bit of the stored mask, so a changed value of 6
                // reaches updateChangedFlags as 7, and defaults goes through unchanged.
                AddressBookItemKt.InfoRow(this.modifier, this.labelRes, this.selected, (String) this.onClick, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.extra | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
