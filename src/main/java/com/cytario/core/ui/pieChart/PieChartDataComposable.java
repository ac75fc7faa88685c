/*
 * Captures the arguments of one PieChartCanvas call: the modifier, items, start and sweep angles,
 * chart data, animate and clockwise switches, inner radius, padding, stroke width and corner
 * radius. invoke then calls PieChartCanvas again with them on a supplied Composer.
 */
package com.cytario.core.ui.pieChart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieChartDataComposable implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final float startAngle;
    public final ChartData data;
    public final float sweepAngle;
    public final boolean animate;
    public final boolean clockwise;
    public final float innerRadius;
    public final float padding;
    public final float strokeWidth;
    public final float cornerRadius;

    public PieChartDataComposable(Modifier modifier, List items, float startAngle, ChartData data, float sweepAngle, boolean animate, boolean clockwise, float innerRadius, float padding, float strokeWidth, float cornerRadius, int changedFlags) {
        this.modifier = modifier;
        this.items = items;
        this.startAngle = startAngle;
        this.data = data;
        this.sweepAngle = sweepAngle;
        this.animate = animate;
        this.clockwise = clockwise;
        this.innerRadius = innerRadius;
        this.padding = padding;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
    }

    @Override
    // Recomposes the chart canvas with the captured arguments
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast and the Integer check below throw for a wrong-typed first or second
        // argument.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is built from the constant 1 alone, which sets only the force bit, so
        // PieChartCanvas recomposes on every invoke whatever its captured arguments are.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        PieChartKt.PieChartCanvas(modifier, items, startAngle, data, sweepAngle, animate, clockwise, innerRadius, padding, strokeWidth, cornerRadius, composer, i);
        return Unit.INSTANCE;
    }
}
