/*
 * Stores the full setup of a Vico chart, so Bit24ProChartKt.ProChart can be run later through a
 * Function2 that supplies only the Composer. The setup includes the chart, its model producer,
 * scroll spec, horizontal layout, start and bottom axis renderers, start axis formatter and
 * persistent marker list, plus density, chart type and switcher side. Nothing is computed here:
 * invoke passes the saved values in constructor order, followed by the two masks.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

import com.cytario.core.ui.chart.ChartType;
import com.patrykandpatrick.vico.compose.chart.scroll.ChartScrollSpec;
import com.patrykandpatrick.vico.core.axis.AxisRenderer;
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter;
import com.patrykandpatrick.vico.core.chart.Chart;
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout;
import com.patrykandpatrick.vico.core.entry.ChartModelProducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class ProChartLambda implements Function2 {
    public final Modifier modifier;
    public final Density density;
    public final TripleTextSwitcherSide side;
    public final HorizontalLayout layout;
    public final PersistentList markers;
    public final int changed;
    public final int changedBits;
    public final ChartModelProducer modelProducer;
    public final AxisValueFormatter startAxisFormatter;
    public final AxisRenderer startAxisRenderer;
    public final AxisRenderer bottomAxisRenderer;
    public final Chart chart;
    public final ChartType chartType;
    public final ChartScrollSpec scrollSpec;
    /**
     * Taken from the int that follows layout in the constructor and passed in that same position
     * to ProChart.
     */
    public final int mode;


    /**
     * The unnamed parameters map in order: i to mode, axisRenderer to startAxisRenderer,
     * valueFormatter to startAxisFormatter, axisRenderer2 to bottomAxisRenderer, i2 to changed and
     * i3 to changedBits.
     */
    public ProChartLambda(Modifier modifier, Density density, Chart chart, ChartType chartType, TripleTextSwitcherSide side, ChartModelProducer modelProducer, ChartScrollSpec chartScrollSpec, HorizontalLayout layout, int i, AxisRenderer axisRenderer, AxisValueFormatter valueFormatter, AxisRenderer axisRenderer2, PersistentList markers, int i2, int i3) {
        this.modifier = modifier;
        this.density = density;
        this.chart = chart;
        this.chartType = chartType;
        this.side = side;
        this.modelProducer = modelProducer;
        this.scrollSpec = chartScrollSpec;
        this.layout = layout;
        mode = i;
        startAxisRenderer = axisRenderer;
        startAxisFormatter = valueFormatter;
        bottomAxisRenderer = axisRenderer2;
        this.markers = markers;
        changed = i2;
        changedBits = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The two AxisRenderer arguments have the same type, so their order is not checked by the
        // compiler. The start renderer comes before the formatter and the bottom renderer after
        // it. changed gets bit 0 set, so 4 becomes 5, and changedBits is passed raw.
        Bit24ProChartKt.ProChart(modifier, density, chart, chartType, side, modelProducer, scrollSpec, layout, mode, startAxisRenderer, startAxisFormatter, bottomAxisRenderer, markers, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedBits);
        return Unit.INSTANCE;
    }
}
