/*
 * Composable content lambda that, when invoked with a Composer and a changed-flags Integer,
 * renders one of four UI pieces picked by kind, which each constructor fixes. The generic fields
 * are reused per kind with different types and cast back in invoke, so each field must hold the
 * type its constructor put there. Kind 0 draws BotsCoinListTile, kind 1 AssetsChartSection, kind 2
 * a ProChart with remembered state, and any other kind AddressListEmptyView.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.bot.presentation.component.smart_rebalance.BotsCoinListTileKt;
import com.cytario.core.ui.chart.ChartExtKt;
import com.cytario.core.ui.chart.ChartType;
import com.cytario.core.ui.chart.CustomDecoration;
import com.cytario.core.ui.component.Bit24ProChartKt;
import com.cytario.core.ui.component.TripleTextSwitcherSide;
import com.cytario.portfolio.prsentation.ui.components.AssetsChartSectionKt;
import com.cytario.security.presentation.components.AddressListEmptyViewKt;
import com.patrykandpatrick.vico.compose.chart.line.LineChartKt;
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter;
import com.patrykandpatrick.vico.core.chart.line.LineChart;
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider$Companion$fixed$1;
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import text.AxisFormatterLambda;

public final class ComposeContentRenderer implements Function2 {
    /**
     * Set to 0 to 3 by the constructors; any value other than 0, 1 or 2 falls to the empty-view
     * branch.
     */
    public final int kind;
    /**
     * Holds a Modifier for kinds 1 and 3, a TextStyle for kind 0 and the ChartEntryModelProducer
     * for kind 2.
     */
    public final Object modifier;
    /**
     * Holds a PersistentList (kind 1), a Function1 (kind 0), a TripleTextSwitcherSide (kind 2) or
     * the first Function0 (kind 3).
     */
    public final Object callback;
    /**
     * Holds a List for kinds 0 and 1, a PersistentList for kind 2 and the second Function0 for
     * kind 3.
     */
    public final Object items;
    public final boolean enabled;
    public final boolean expanded;

    /**
     * Builds kind 1. The changed argument is accepted but not stored, as in the kind 0 and kind 3
     * constructors.
     */
    public ComposeContentRenderer(Modifier modifier, PersistentList persistentList, List list, boolean enabled, boolean expanded, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.callback = persistentList;
        this.items = list;
        this.enabled = enabled;
        this.expanded = expanded;
    }

    public ComposeContentRenderer(boolean enabled, TextStyle textStyle, Function1 function1, List list, boolean expanded, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.modifier = textStyle;
        this.callback = function1;
        this.items = list;
        this.expanded = expanded;
    }

    public ComposeContentRenderer(boolean enabled, boolean expanded, ChartEntryModelProducer chartEntryModelProducer, TripleTextSwitcherSide tripleTextSwitcherSide, PersistentList persistentList) {
        this.kind = 2;
        this.enabled = enabled;
        this.expanded = expanded;
        this.modifier = chartEntryModelProducer;
        this.callback = tripleTextSwitcherSide;
        this.items = persistentList;
    }

    public ComposeContentRenderer(Modifier modifier, boolean enabled, boolean expanded, Function0 function0, Function0 secondFunction, int changed) {
        this.kind = 3;
        this.modifier = modifier;
        this.enabled = enabled;
        this.expanded = expanded;
        this.callback = function0;
        this.items = secondFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).getClass();
                // The tile's flags come from RecomposeScopeImplKt.a applied to a fixed constant;
                // the incoming changed Integer is only null-checked through getClass.
                int tileFlags = RecomposeScopeImplKt.a(385);
                BotsCoinListTileKt.BotsCoinListTile(this.enabled, (TextStyle) this.modifier, (Function1) this.callback, (List) this.items, this.expanded, (Composer) composerArg, tileFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                int sectionFlags = RecomposeScopeImplKt.a(65);
                AssetsChartSectionKt.AssetsChartSection((Modifier) this.modifier, (PersistentList) this.callback, (List) this.items, this.enabled, this.expanded, (Composer) composerArg, sectionFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // q receives bit 0 of the flags and whether the low two bits differ from 2; e.g.
                // flags 2 gives false as the second argument, flags 3 gives true. When q returns
                // false, F is called and nothing is drawn on this pass.
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    CustomDecoration decoration = ChartExtKt.rememberDecoration(0L, composer, 3);
                    boolean enabled = this.enabled;
                    AxisValuesOverrider$Companion$fixed$1 axisOverrider = enabled ? null : ChartExtKt.positiveAxisOverrider;
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    List decorations;
                    if (enabled) {
                        // N and H open and close a group around each branch, so both branches
                        // leave the composer's group nesting balanced, with distinct keys keeping
                        // their slots apart.
                        composer.N(-1666973010);
                        composer.H();
                        decorations = null;
                    } else {
                        composer.N(-1666960330);
                        boolean decorationChanged = composer.M(decoration);
                        Object rememberedDecorations = composer.y();
                        // The list is rebuilt and stored with r only when the decoration key
                        // changed or the slot still holds the Empty sentinel; otherwise the stored
                        // list is reused across recompositions.
                        if (decorationChanged || rememberedDecorations == empty) {
                            rememberedDecorations = CollectionsKt.K(decoration);
                            composer.r(rememberedDecorations);
                        }
                        decorations = (List) rememberedDecorations;
                        composer.H();
                    }
                    LineChart lineChart = LineChartKt.a(null, decorations, axisOverrider, composer, 43);
                    boolean expanded = this.expanded;
                    boolean expandedChanged = composer.b(expanded);
                    Object rememberedFormatter = composer.y();
                    // The axis formatter follows the same pattern, keyed on expanded: toggling
                    // expanded creates a new AxisFormatterLambda, while an unchanged value reuses
                    // the stored one.
                    if (expandedChanged || rememberedFormatter == empty) {
                        rememberedFormatter = new AxisFormatterLambda(expanded, 1);
                        composer.r(rememberedFormatter);
                    }
                    // With enabled false, the chart gets a fresh empty ChartEntryModelProducer,
                    // the single-decoration list and the positive axis overrider; with enabled
                    // true, it gets the stored producer, no decorations and no overrider.
                    Bit24ProChartKt.ProChart(null, null, lineChart, ChartType.AllAssets, (TripleTextSwitcherSide) this.callback, !enabled ? new ChartEntryModelProducer(new List[0]) : (ChartEntryModelProducer) this.modifier, null, null, 0, null, (AxisValueFormatter) rememberedFormatter, null, (PersistentList) this.items, composer, 3072, 6035);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).getClass();
                int emptyViewFlags = RecomposeScopeImplKt.a(1);
                AddressListEmptyViewKt.AddressListEmptyView((Modifier) this.modifier, this.enabled, this.expanded, (Function0) this.callback, (Function0) this.items, (Composer) composerArg, emptyViewFlags);
                return Unit.INSTANCE;
        }
    }
}
