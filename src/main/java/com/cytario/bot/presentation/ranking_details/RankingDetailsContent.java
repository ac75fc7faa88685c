/*
 * Renders one of three Compose bodies for a profitable bot's details, chosen by variant and fed
 * from the same ProfitableBotDetails held in $queryData. Variant 0 and every value other than 0 or
 * 1 call LazyDslKt.b with a RankingDetailsLazyRowContent as the content function, using
 * sub-variants 1 and 0 respectively and differing in padding, arrangement and flags. Variant 1
 * turns chartData.values into indexed chart entries and passes them, with chartData.labels and a
 * remembered axis formatter, to Bit24ProChart. Each branch returns Unit.
 */
package com.cytario.bot.presentation.ranking_details;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.chart.ChartType;
import com.cytario.core.ui.component.Bit24ProChartKt;
import com.cytario.core.ui.component.TripleTextSwitcherSide;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotChartData;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails;
import com.cytario.util.common.ext.ListExtKt;
import com.patrykandpatrick.vico.compose.chart.line.LineChartKt;
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter;
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout;
import com.patrykandpatrick.vico.core.chart.line.LineChart;
import com.patrykandpatrick.vico.core.entry.ChartEntryExtensionsKt;
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

/**
 * Implements Function2 so an instance can be invoked with a Composer and an Integer of change
 * flags; both fields are fixed at construction and never reassigned.
 */
public final class RankingDetailsContent implements Function2 {
    /**
     * 0 selects the padded row, 1 the chart, and any other value the spaced row.
     */
    public final int variant;
    /**
     * May be null; only the chart branch checks for that, while both row branches hand it
     * unchecked to RankingDetailsLazyRowContent.
     */
    public final ProfitableBotDetails $queryData;

    public RankingDetailsContent(ProfitableBotDetails profitableBotDetails, int variant) {
        this.variant = variant;
        this.$queryData = profitableBotDetails;
    }

    // variant selects which composable body is rendered
    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.a;
        // Compared by reference against what composer.y() returns to decide whether a new object
        // must be created and passed to composer.r.
        Composer$Companion$Empty$1 empty = Composer.Companion.b;
        ProfitableBotDetails details = this.$queryData;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // Example: changed = 2 gives q(0, false) and changed = 3 gives q(1, true);
                    // when q returns false nothing is built and only composer.F runs.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // SizeKt.f gets 1.0F, then PaddingKt.j takes keylineBase and
                        // keylinePlusBase from the current theme dimensions, which are read from
                        // the composer once per value.
                        Modifier modifier = PaddingKt.j(SizeKt.f(Modifier.Companion, 1.0F), 0.0F,
                                Bit24ThemeKt.getCurrentProDimensions(composer).keylineBase, 0.0F,
                                Bit24ThemeKt.getCurrentProDimensions(composer).keylinePlusBase, 5);
                        Arrangement.Horizontal arrangement = Arrangement.a;
                        boolean detailsChanged = composer.A(details);
                        Object content = composer.y();
                        // A new content object is created only when A(details) is true or y()
                        // returned the empty value; otherwise the object from y() is passed on
                        // unchanged.
                        if (detailsChanged || content == empty) {
                            // This branch uses sub-variant 1 of the row content; the default
                            // branch uses sub-variant 0 with the same details.
                            content = new RankingDetailsLazyRowContent(details, 1);
                            composer.r(content);
                        }
                        LazyDslKt.b(modifier, null, null, false, arrangement, null, null, false, null,
                                (Function1) content, composer, 24576, 494);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        Object remembered = composer.y();
                        // The formatter takes no input, so unlike the row content it is recreated
                        // only when y() returns the empty value, never because details changed.
                        if (remembered == empty) {
                            remembered = new RankingDetailsAxisValueFormatter();
                            composer.r(remembered);
                        }
                        AxisValueFormatter formatter = (AxisValueFormatter) remembered;
                        Modifier modifier = SizeKt.h(Modifier.Companion,
                                Bit24ThemeKt.getCurrentProDimensions(composer).chartHeight);
                        List labels = null;
                        LineChart chart = LineChartKt.a(null, null, null, composer, 63);
                        HorizontalLayout.FullWidth layout = new HorizontalLayout.FullWidth(8.0F);
                        ProfitableBotChartData chartData;
                        Iterable values;
                        ArrayList entries;
                        // Entries stay null when details, chartData or values is null, and that
                        // null is then passed to toPersistentListOrEmpty below.
                        if (details != null && (chartData = details.chartData) != null
                                && (values = chartData.values) != null) {
                            // The initial capacity comes from CollectionsKt.r(values, 10).
                            entries = new ArrayList<>(CollectionsKt.r(values, 10));
                            int index = 0;
                            for (Object value : values) {
                                // index counts from 0, so each value's position becomes its x
                                // value: values "12.5" and "-3" yield entries (0, 12.5) and (1,
                                // -3).
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.n0();
                                    throw null;
                                }
                                String text = (String) value;
                                // Each value must be numeric text, since new BigDecimal throws
                                // NumberFormatException otherwise and the exception leaves this
                                // composable body.
                                entries.add(ChartEntryExtensionsKt.b(Integer.valueOf(index), new BigDecimal(text)));
                                index = nextIndex;
                            }
                        } else {
                            entries = null;
                        }
                        // A one-element array, so the producer receives a single series of
                        // entries.
                        List[] lists = {ListExtKt.toPersistentListOrEmpty(entries)};
                        ChartEntryModelProducer producer = new ChartEntryModelProducer(lists);
                        ChartType type = ChartType.PROFITABLE_BOT;
                        // Labels are read apart from values and stay null unless details and
                        // chartData are both non-null; their count is not checked against the
                        // number of entries.
                        if (details != null) {
                            ProfitableBotChartData data = details.chartData;
                            if (data != null) {
                                labels = data.labels;
                            }
                        }
                        PersistentList persistentLabels = ListExtKt.toPersistentListOrEmpty(labels);
                        Bit24ProChartKt.Bit24ProChart(modifier, null, chart, type, TripleTextSwitcherSide.Center.INSTANCE,
                                producer, null, layout, 0, null, formatter, null, persistentLabels, composer, 3072, 5778);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // Padding comes from listVerticalPadding, and item spacing from
                        // listItemSpacing through Arrangement.h, which is the arrangement passed
                        // below.
                        Modifier modifier = PaddingKt.h(SizeKt.f(Modifier.Companion, 1.0F), 0.0F,
                                Bit24ThemeKt.getCurrentProDimensions(composer).listVerticalPadding, 1);
                        Arrangement.Horizontal arrangement = Arrangement.a;
                        Arrangement.SpacedAligned spaced = Arrangement.h(
                                Bit24ThemeKt.getCurrentProDimensions(composer).listItemSpacing);
                        boolean detailsChanged = composer.A(details);
                        Object content = composer.y();
                        if (detailsChanged || content == empty) {
                            // Sub-variant 0 pairs with this branch; a new object is made only when
                            // A(details) is true or y() returned the empty value.
                            content = new RankingDetailsLazyRowContent(details, 0);
                            composer.r(content);
                        }
                        // Unlike variant 0, this call passes 0 instead of 24576 as the first flags
                        // value.
                        LazyDslKt.b(modifier, null, null, false, spaced, null, null, false, null,
                                (Function1) content, composer, 0, 494);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
        }
    }
}
