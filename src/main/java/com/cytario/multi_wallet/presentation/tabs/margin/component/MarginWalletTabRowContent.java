/*
 * Draws either the margin wallet's tab row or its assets and positions section, chosen by
 * caseIndex, from a MarginWalletTab and a MarginWalletActionMapper. Case 0 reads colors and
 * dimensions from the theme. It passes them to TabRowKt.a together with a border draw modifier and
 * with indicator and tab lambdas built from tab and viewModel. Case 1 hands both fields straight
 * to AssetsAndPositionsSection.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component;

import androidx.compose.foundation.text.c;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsComposables;
import com.cytario.multi_wallet.presentation.tabs.margin.MarginWalletActionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarginWalletTabRowContent implements Function2 {
    // 0 draws the tab row, 1 draws the assets and positions section
    public final int caseIndex;
    public final MarginWalletTab tab;
    /**
     * Named viewModel but typed as MarginWalletActionMapper; it goes to the tab lambda in case 0
     * and to AssetsAndPositionsSection in case 1.
     */
    public final MarginWalletActionMapper viewModel;

    public MarginWalletTabRowContent(MarginWalletTab marginWalletTab, MarginWalletActionMapper marginWalletActionMapper) {
        this.caseIndex = 0;
        this.tab = marginWalletTab;
        this.viewModel = marginWalletActionMapper;
    }

    /**
     * Stores the same two fields as the first constructor; only this overload sets caseIndex to 1.
     */
    public MarginWalletTabRowContent(MarginWalletTab marginWalletTab, MarginWalletActionMapper marginWalletActionMapper, int i) {
        this.caseIndex = 1;
        this.tab = marginWalletTab;
        this.viewModel = marginWalletActionMapper;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) o;
                // Unboxing the Integer means a null second argument throws NullPointerException
                // here.
                int changed = (Integer) o2;
                // Only the low two bits of changed are read: for changed = 2 the call gets 0 and
                // false, and for changed = 3 it gets 1 and true. A false result skips the row and
                // calls composer.F().
                if (composer.q(1 & changed, (changed & 3) != 2)) {
                    // Read on every pass through this branch; the value feeds both composer.e and
                    // any new c built below.
                    long borderColor = Bit24Theme.colors(composer).tabRowBorderColor;
                    Modifier.Companion companion = Modifier.Companion;
                    boolean colorChanged = composer.e(borderColor);
                    Object drawBorder = composer.y();
                    // Rebuild the draw lambda only when the color changed or nothing is remembered yet
                    if (colorChanged || drawBorder == Composer.Companion.b) {
                        // The new lambda captures the current borderColor and is handed to
                        // composer.r before use.
                        drawBorder = new c(10, borderColor);
                        composer.r(drawBorder);
                    }
                    // The border lambda is attached to a bare Modifier.Companion, so no
                    // caller-supplied modifier reaches the row.
                    Modifier modifier = DrawModifierKt.b(companion, (Function1) drawBorder);
                    // Reading the index from tab ties the row's first argument to the same
                    // MarginWalletTab that the indicator lambda captures.
                    int selectedIndex = this.tab.index;
                    long containerColor = Bit24Theme.colors(composer).tabRowContainerColor;
                    float edgePadding = Bit24ThemeKt.dimens(composer).tabRowEdgePadding;
                    // Both lambdas come from ComposableLambdaKt.c with a fixed integer key and the
                    // composer; the indicator wraps tab and the tab content wraps viewModel.
                    ComposableLambdaImpl indicator = ComposableLambdaKt.c(1388567102, composer,
                            new TermsAndAprsComposables(this.tab, 12));
                    ComposableLambdaImpl tabs = ComposableLambdaKt.c(-1165727682, composer,
                            new androidx.compose.animation.core.c(this.viewModel, 13));
                    TabRowKt.a(selectedIndex, modifier, containerColor, 0L, edgePadding, indicator,
                            ComposableSingletons$AssetsAndPositionsSectionKt.divider, tabs, composer, 14352384, 8);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default:
                // Any caseIndex other than 0 lands here.
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                AssetsAndPositionsSectionKt.AssetsAndPositionsSection(this.tab, this.viewModel, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
