/*
 * Serves as a Compose Function2 body for two unrelated layouts, and kind, fixed by the
 * constructor, picks between them. Kind 0 forwards a LoginTwoFaConfirmationScreenUiModel, a
 * callback and two flags to ConfirmationBody. Kind 1 builds a line chart, adding decorations and a
 * fixed axis override only when enabled is false, and a formatter keyed on selected, then draws
 * ProChart from a ChartEntryModelProducer and a PersistentList. Because primary and secondary hold
 * different types per kind, the casts in invoke only hold for the constructor that set that kind.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.ui.chart.ChartExtKt;
import com.cytario.core.ui.chart.ChartType;
import com.cytario.core.ui.chart.CustomDecoration;
import com.cytario.core.ui.component.Bit24ProChartKt;
import com.cytario.core.ui.component.TripleTextSwitcherSide;
import com.patrykandpatrick.vico.compose.chart.line.LineChartKt;
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter;
import com.patrykandpatrick.vico.core.chart.line.LineChart;
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider$Companion$fixed$1;
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import text.AxisFormatterLambda;

public final class TwoFaConfirmationContent implements Function2 {
    /**
     * Set to 0 by the UI model constructor and to 1 by the chart constructor; no other value is
     * ever assigned.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final boolean selected;

    /**
     * The trailing int is not stored; case 0 passes RecomposeScopeImplKt.a(1) no matter what was
     * given here.
     */
    public TwoFaConfirmationContent(LoginTwoFaConfirmationScreenUiModel loginTwoFaConfirmationScreenUiModel, Function1 function1, boolean z, boolean z2, int i) {
        this.kind = 0;
        this.primary = loginTwoFaConfirmationScreenUiModel;
        this.secondary = function1;
        this.enabled = z;
        this.selected = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // The second argument is only unboxed and its value is never used; a null there throws
            // NullPointerException.
            case 0:
                ((Integer) obj2).intValue();
                LoginTwoFaConfirmationScreenKt.ConfirmationBody((LoginTwoFaConfirmationScreenUiModel) this.primary, (Function1) this.secondary, this.enabled, this.selected, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    CustomDecoration rememberDecoration = ChartExtKt.rememberDecoration(0L, composer, 3);
                    // When enabled is true, both the overrider and the decoration list are null,
                    // so LineChartKt.a receives neither.
                    AxisValuesOverrider$Companion$fixed$1 axisValuesOverrider = !this.enabled ? ChartExtKt.positiveAxisOverrider : null;
                    // decorations are only drawn when the flag is off
                    List decorations;
                    if (this.enabled) {
                        // Each branch brackets its work between composer.N with its own key and
                        // composer.H, so both paths make the same pair of calls.
                        composer.N(2145725168);
                        composer.H();
                        decorations = null;
                    } else {
                        composer.N(2145742746);
                        boolean decorationChanged = composer.M(rememberDecoration);
                        Object rememberedDecorations = composer.y();
                        // The single-element list from CollectionsKt.K is rebuilt only when M
                        // reports a changed decoration or the stored value equals
                        // Composer.Companion.b.
                        if (decorationChanged || rememberedDecorations == Composer.Companion.b) {
                            rememberedDecorations = CollectionsKt.K(rememberDecoration);
                            composer.r(rememberedDecorations);
                        }
                        decorations = (List) rememberedDecorations;
                        composer.H();
                    }
                    LineChart lineChart = LineChartKt.a(null, decorations, axisValuesOverrider, composer, 43);
                    boolean selectedValue = this.selected;
                    boolean selectedChanged = composer.b(selectedValue);
                    Object rememberedFormatter = composer.y();
                    // The same reuse rule applies here, keyed on selected: flipping selected
                    // builds a new AxisFormatterLambda(selected, 1).
                    if (selectedChanged || rememberedFormatter == Composer.Companion.b) {
                        rememberedFormatter = new AxisFormatterLambda(selectedValue, 1);
                        composer.r(rememberedFormatter);
                    }
                    AxisValueFormatter axisValueFormatter = (AxisValueFormatter) rememberedFormatter;
                    // primary must be a ChartEntryModelProducer and secondary a PersistentList
                    // here, because only the kind-1 constructor sets them to those types.
                    Bit24ProChartKt.ProChart(null, null, lineChart, ChartType.AllAssets, TripleTextSwitcherSide.Right.instance, (ChartEntryModelProducer) this.primary, null, null, 0, null, axisValueFormatter, null, (PersistentList) this.secondary, composer, 3072, 6035);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }

    public TwoFaConfirmationContent(boolean z, boolean z2, ChartEntryModelProducer chartEntryModelProducer, PersistentList persistentList) {
        this.kind = 1;
        this.enabled = z;
        this.selected = z2;
        this.primary = chartEntryModelProducer;
        this.secondary = persistentList;
    }
}
