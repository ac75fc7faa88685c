/*
 * Replays one of two text item composables with stored arguments when invoked with a Composer. The
 * first constructor sets variant 0 and holds an AnnotatedString for clickableText, while the
 * second sets variant 1 and holds a String for TabListItemRow. The two variants use the flags
 * field differently: variant 0 forwards it as an ordinary argument and builds its changed word
 * from the constant 1, while variant 1 treats flags as the changed word and sets bit 0 on it.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.component.TabListItemRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextItemLambda implements Function2 {
    /**
     * Only ever 0 or 1. It picks both the target and the type that text is cast to.
     */
    public final int variant;
    public final Modifier modifier;
    public final int index;
    /**
     * Holds an AnnotatedString for variant 0 and a String for variant 1; the casts in invoke
     * depend on this pairing.
     */
    public final CharSequence text;
    public final TextStyle style;
    public final boolean enabled;
    public final Function1 callback;
    /**
     * For variant 0 this is a plain argument of clickableText. For variant 1 it is the changed
     * word, so a stored 4 is sent as updateChangedFlags(5).
     */
    public final int flags;
    public final int defaultFlags;

    // The changed argument of this constructor is not stored.
    public TextItemLambda(Modifier modifier, AnnotatedString text, TextStyle style, boolean enabled, int index, int flags, Function1 callback, int changed, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.index = index;
        this.flags = flags;
        this.callback = callback;
        this.defaultFlags = defaultFlags;
    }

    public TextItemLambda(Modifier modifier, int index, String text, TextStyle style, boolean enabled, Function1 callback, int flags, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.index = index;
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        switch (this.variant) {
            case 0:
                // Here flags sits between index and callback as data, so the changed word is
                // always updateChangedFlags(1), whatever was stored.
                Bit24ProTextKt.clickableText(this.modifier, (AnnotatedString) this.text, this.style, this.enabled, this.index, this.flags, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaultFlags);
                break;
            default:
                // Reached only for variant 1, where text was stored as a String.
                TabListItemRowKt.TabListItemRow(this.modifier, this.index, (String) this.text, this.style, this.enabled, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
