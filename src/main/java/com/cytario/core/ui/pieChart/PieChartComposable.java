/*
 * Captures the arguments of one PieChart call: the modifier, item list, label and value switches,
 * text style, colour index, stroke width, radius and two flag masks. invoke then calls PieChart
 * again with the same values on a supplied Composer.
 */
package com.cytario.core.ui.pieChart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieChartComposable implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final boolean showLabels;
    public final boolean showValues;
    public final TextStyle textStyle;
    public final int colorIndex;
    public final int strokeWidth;
    public final float radius;
    public final int changedFlags;
    public final int changedFlags2;

    public PieChartComposable(Modifier modifier, List items, boolean showLabels, boolean showValues, TextStyle textStyle, int colorIndex, int strokeWidth, float radius, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.items = items;
        this.showLabels = showLabels;
        this.showValues = showValues;
        this.textStyle = textStyle;
        this.colorIndex = colorIndex;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    // Recomposes the pie chart with the captured arguments
    public final Object invoke(Object obj, Object obj2) {
        // The casts fail fast, so a wrong first argument throws ClassCastException before PieChart
        // runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the mask is the force bit, so after updateChangedFlags PieChart recomposes even
        // when none of its captured arguments changed; changedFlags2 goes through unmodified.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PieChartKt.PieChart(modifier, items, showLabels, showValues, textStyle, colorIndex, strokeWidth, radius, composer, i, changedFlags2);
        return Unit.INSTANCE;
    }
}
