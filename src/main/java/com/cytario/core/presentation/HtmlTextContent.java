/*
 * Captures the arguments of one HtmlText call, including a span style and a map of link styles,
 * and replays that call when invoked with a Composer and an int. The change mask is OR-ed with 1
 * and passed through RecomposeScopeImplKt.updateChangedFlags. The default mask goes back exactly
 * as stored.
 */
package com.cytario.core.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HtmlTextContent implements Function2 {
    public final long backgroundColor;
    public final int changedMask;
    public final long color;
    public final int defaultMask;
    /**
     * Kept by reference with no copy made here, so invoke passes on whatever the map holds at the
     * time it runs.
     */
    public final Map linkStyles;
    public final Modifier modifier;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final SpanStyle spanStyle;
    public final TextStyle style;
    public final String text;

    public HtmlTextContent(Modifier modifier, String str, SpanStyle spanStyle, Map map, long j, long j2, int i, boolean z, int i2, TextStyle textStyle, Function1 function1, int i3, int i4) {
        this.modifier = modifier;
        this.text = str;
        this.spanStyle = spanStyle;
        this.linkStyles = map;
        this.color = j;
        this.backgroundColor = j2;
        // The first int after the colors is stored as overflow and the second as maxLines, and
        // invoke passes them in that same order, so each value still lands in the slot it came
        // from.
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.style = textStyle;
        this.onTextLayout = function1;
        this.changedMask = i3;
        this.defaultMask = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is forced on; for example, a saved mask of 2 becomes 3 before updateChangedFlags
        // sees it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedMask | 1);
        // text and linkStyles are read through implicit this, just like the explicitly qualified
        // fields, so the call gets every stored value.
        HtmlTextKt.HtmlText(this.modifier, text, this.spanStyle, linkStyles, this.color, this.backgroundColor, this.overflow, this.softWrap, this.maxLines, this.style, this.onTextLayout, (Composer) obj, changed, this.defaultMask);
        return Unit.INSTANCE;
    }
}
