/*
 * Renders a history tab strip from one Function2 class whose $id picks the behaviour. With $id 0
 * it passes TabRowKt.a the selected tab's index, the theme's tab background and small spacing, an
 * indicator lambda and a content lambda. That content lambda is a new instance of this class with
 * $id 1, sharing the same tab and onTabSelected. Any other $id walks HistoryTab.entries and emits
 * one padded, clickable label per entry. Each label's colour animates between textPrimary for the
 * selected entry and textSecondary for the rest, and its click handler is built from the entry's
 * index and onTabSelected.
 */
package app.compose.screens;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.RippleKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.cytario.core.ui.TextKt;
import com.cytario.core.ui.component.IndexedClickAction;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.wallet_history.presentation.component.ComposableSingletons$MainScreenTopBarKt;
import com.cytario.wallet_history.presentation.component.HistoryTab;
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.OrdersHistoryLambda;

import ir.myter.bit24.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each instance is one composable lambda whose three fields are set at construction and read on
 * every invocation, so changing the tab or callback needs a new instance.
 */
public final class HistoryTabsComposable implements Function2 {
    /**
     * 0 selects the tab-row body; any other value selects the per-entry label body.
     */
    public final /* synthetic */ int $id;
    public final /* synthetic */ Function1 $onTabSelected;
    /**
     * tab.index is compared with each entry's position in HistoryTab.entries, so it decides which
     * label is drawn as selected.
     */
    public final /* synthetic */ HistoryTab tab;

    public /* synthetic */ HistoryTabsComposable(HistoryTab tab, Function1 onTabSelected, int id) {
        this.$id = id;
        this.tab = tab;
        this.$onTabSelected = onTabSelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.$id;
        Unit unit = Unit.INSTANCE;
        Function1 onTabSelected = this.$onTabSelected;
        HistoryTab historyTab = this.tab;
        switch (id) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The composer gets the low bit and a test on the low two bits of the changed
                // flags; when it reports that the body need not run, the else branch calls F() and
                // emits nothing new.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    int selectedIndex = historyTab.index;
                    DynamicProvidableCompositionLocal darkModeLocal = Bit24ThemeKt.LocalDarkMode;
                    long containerColor = Bit24Theme.currentColorSystem(composer).tabBackground;
                    float spacing = Bit24ThemeKt.currentProDimensions(composer).spacingSmall;
                    // Wraps OrdersHistoryLambda, built with the same tab and the value 18, as a
                    // composable lambda under a fixed key; the key must stay the same across
                    // recompositions so the composer can match the group.
                    ComposableLambdaImpl indicator = ComposableLambdaKt.c(77040538, composer, new OrdersHistoryLambda(historyTab, 18));
                    // The last lambda is this class again with $id 1, so the labels below become
                    // the row's content and use the same tab and callback; the trailing integers
                    // are flags passed through as they are.
                    TabRowKt.a(selectedIndex, null, containerColor, 0L, spacing, indicator, ComposableSingletons$MainScreenTopBarKt.MainScreenTopBarLambda, ComposableLambdaKt.c(130455962, composer, new HistoryTabsComposable(historyTab, onTabSelected, 1)), composer, 14352384, 10);
                } else {
                    composer.F();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Entries are walked in declaration order, with index counted by hand, so
                    // index equals the position of the current entry.
                    Iterable<HistoryTab> iterable = (AbstractList) HistoryTab.entries;
                    int index = 0;
                    for (HistoryTab entry : iterable) {
                        int nextIndex = index + 1;
                        // Guards against index overflow: once index would be negative,
                        // throwIndexOverflow runs instead of drawing.
                        if (index >= 0) {
                            long targetColor;
                            // Example: with tab.index 2, only the third entry gets textPrimary;
                            // every other entry gets textSecondary.
                            if (historyTab.index == index) {
                                // Each branch opens a group under its own key, and the H() call
                                // after the branches closes whichever group was opened, so the
                                // open and close calls must stay paired.
                                composer2.N(387076015);
                                DynamicProvidableCompositionLocal darkModeLocal = Bit24ThemeKt.LocalDarkMode;
                                targetColor = Bit24Theme.currentColorSystem(composer2).textPrimary;
                            } else {
                                composer2.N(387076785);
                                DynamicProvidableCompositionLocal darkModeLocal = Bit24ThemeKt.LocalDarkMode;
                                targetColor = Bit24Theme.currentColorSystem(composer2).textSecondary;
                            }
                            composer2.H();
                            // The colour is animated toward targetColor rather than set at once,
                            // so switching tabs fades the old and new labels; the State is read
                            // below on each recomposition.
                            State state = SingleValueAnimationKt.a(targetColor, null, "tabColor", composer2, 384, 10);
                            // The ordinal comes from the entry at the same index, which is the
                            // loop entry itself; ordinals 0 to 5 map to label strings, and any
                            // other ordinal throws NoWhenBranchMatchedException, so a new
                            // HistoryTab entry needs a branch here.
                            int ordinal = ((HistoryTab) HistoryTab.entries.get(index)).ordinal();
                            int labelRes;
                            if (ordinal == 0) {
                                labelRes = R.string.all;
                            } else if (ordinal == 1) {
                                labelRes = R.string.deposit;
                            } else if (ordinal == 2) {
                                labelRes = R.string.withdraw;
                            } else if (ordinal == 3) {
                                labelRes = R.string.otc;
                            } else if (ordinal == 4) {
                                labelRes = R.string.spot;
                            } else {
                                if (ordinal != 5) {
                                    throw new NoWhenBranchMatchedException(0);
                                }
                                labelRes = R.string.transfer;
                            }
                            TextStyle textStyle = Bit24ThemeKt.currentTypography(composer2).label;
                            long textColor = ((Color) state.getValue()).a;
                            // The clip comes before clickable in the chain, so the click ripple
                            // stays inside the rounded corners.
                            Modifier clipped = ClipKt.a(Modifier.Companion, RoundedCornerShapeKt.a(Bit24ThemeKt.currentProDimensions(composer2).cornerRadius));
                            float zero = 0;
                            Role.Companion.getClass();
                            // The checks are joined with | rather than ||, so both always run;
                            // each records its value in the composer, and skipping one would
                            // misalign later reads.
                            boolean changed = composer2.M(onTabSelected) | composer2.d(index);
                            Object onClick = composer2.y();
                            // Recreate the click handler when the callback or index changed
                            if (changed || onClick == Composer.Companion.b) {
                                // The handler captures this iteration's index, so each label keeps
                                // its own position even though all labels share one callback.
                                onClick = new IndexedClickAction(index, 5, onTabSelected);
                                composer2.r(onClick);
                            }
                            // Padding is added after clickable, so the spacingMedium and
                            // spacingSmall insets lie inside the clipped, clickable area and widen
                            // the touch target.
                            TextKt.ResourceText(PaddingKt.j(PaddingKt.h(PaddingKt.j(ClickableKt.b(clipped, null, RippleKt.a(7, 0L), true, new Role(4), (Function0) onClick, 8), zero, Bit24ThemeKt.currentProDimensions(composer2).spacingMedium, zero, zero, 13), Bit24ThemeKt.currentProDimensions(composer2).spacingMedium, zero, 2), zero, zero, zero, Bit24ThemeKt.currentProDimensions(composer2).spacingSmall, 7), labelRes, textStyle, textColor, androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), 0, 0, composer2, 0, 96);
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                } else {
                    // Skip path: nothing is emitted again and the earlier output stays.
                    composer2.F();
                }
                return unit;
        }
    }
}
