/*
 * Draws the margin wallet history tab strip as a Compose callback over a Composer and a boxed flag
 * word, with index choosing the part. With index 0 it passes the current tab's position, the theme
 * background and padding to TabRowKt, together with a nested instance of this class that has index
 * 1. That instance walks every MarginWalletHistoryTab entry and builds a resource-text label whose
 * colour marks the selected position. Each label's click goes through ClickableKt to a
 * TabSelectionCallback that wraps onTabSelected with the entry's index.
 */
package com.cytario.wallet_history.presentation.marginWallet.components;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.RippleKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.cytario.core.ui.TextKt;
import com.cytario.core.ui.component.TabSelectionCallback;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.security.presentation.pages.filter_address.WalletHistoryTabLambda;
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab;

import ir.myter.bit24.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.constraintlayout.core.widgets.a_2;

public final class MarginWalletHistoryTabsLambda implements Function2 {

    /**
     * Only its position field is read, both as the row's selected index and to pick which label
     * gets primaryText.
     */
    public final MarginWalletHistoryTab tab;
    /**
     * Case 0 passes this to the nested instance, and the label loop wraps it in one
     * TabSelectionCallback per entry.
     */
    public final Function1<? super MarginWalletHistoryTab, Unit> onTabSelected;
    /**
     * Selects what invoke draws: 0 gives the tab row and any other value gives the label loop. The
     * only value this class builds itself is 1.
     */
    public final int index;

    public MarginWalletHistoryTabsLambda(final MarginWalletHistoryTab tab, Function1<? super MarginWalletHistoryTab, Unit> function1, int type) {
        index = type;
        this.tab = tab;
        this.onTabSelected = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (index) {
            case 0: {
                // Work happens only when composer.q returns true for the low flag bit and the test
                // (flags & 3) != 2. For example, flags 2 give (0, false) and flags 5 give (1,
                // true).
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    int a = this.tab.position;
                    DynamicProvidableCompositionLocal localDarkMode = Bit24ThemeKt.LocalDarkMode;
                    // The last lambda argument is a new MarginWalletHistoryTabsLambda with index 1
                    // and the same tab and handler, so this class also supplies that part.
                    TabRowKt.a(a, null, Bit24Theme.currentColorSystem(composer).tabRowBackground, 0L, Bit24ThemeKt.currentDimensions(composer).edgePadding, ComposableLambdaKt.c(-1864629625, composer, new WalletHistoryTabLambda(this.tab, 25)), ComposableSingletons$MarginWalletHistoryTopBarKt.topBarLambda, ComposableLambdaKt.c(-1808920441, composer, new MarginWalletHistoryTabsLambda(this.tab, this.onTabSelected, 1)), composer, 14352384, 10);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // This local shadows the field index. Inside the loop it is the entry's
                    // position in entries, starting at 0.
                    int index = 0;
                    for (Object entry : (AbstractList) MarginWalletHistoryTab.entries) {
                        int index2 = index + 1;
                        // index turns negative only if the count wraps past Integer.MAX_VALUE, and
                        // in that case CollectionsKt.throwIndexOverflow is called.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        MarginWalletHistoryTab tab = (MarginWalletHistoryTab) entry;

                        long color;
                        // Positions are compared, not entries. With tab.position 2, the third
                        // entry gets primaryText and every other entry gets secondaryText.
                        if (this.tab.position == index) {
                            composer.N(-1323808253);
                            DynamicProvidableCompositionLocal localDarkMode = Bit24ThemeKt.LocalDarkMode;
                            color = Bit24Theme.currentColorSystem(composer).primaryText;
                        } else {
                            composer.N(-1323807483);
                            DynamicProvidableCompositionLocal localDarkMode = Bit24ThemeKt.LocalDarkMode;
                            color = Bit24Theme.currentColorSystem(composer).secondaryText;
                        }
                        composer.H();

                        // The colour chosen above is passed with the label "tabColor", and the
                        // resulting State<Color> is read once per entry to colour the text.
                        State<Color> animateColorAsState = SingleValueAnimationKt.a(color, null, "tabColor", composer, 384, 10);
                        int titleRes;
                        // The title comes from the ordinal of entries.get(index): 0 is transfers,
                        // 1 settlements, 2 fees and 3 tradeBonus__. Any further ordinal reaches
                        // NoWhenBranchMatchedException.
                        switch (((MarginWalletHistoryTab) MarginWalletHistoryTab.entries.get(index)).ordinal()) {
                            case 0:
                                titleRes = (R.string.transfers);
                                break;
                            case 1:
                                titleRes = (R.string.settlements);
                                break;
                            case 2:
                                titleRes = (R.string.fees);
                                break;
                            case 3:
                                titleRes = (R.string.tradeBonus__);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        TextStyle textStyle = Bit24ThemeKt.currentTypography(composer).tabLabel;
                        long tabColor = ((Color) animateColorAsState.getValue()).a;
                        Modifier background = ClipKt.a(Modifier.Companion, RoundedCornerShapeKt.a(Bit24ThemeKt.currentDimensions(composer).cornerRadius));
                        Role.Companion companion = Role.Companion;
                        companion.getClass();
                        IndicationNodeFactory ripple = RippleKt.a(7, 0L);
                        Role role = new Role(4);
                        // The non-short-circuit | makes sure composer.M on the handler and
                        // composer.d on index are both called, even when the first already returns
                        // true.
                        boolean changed = composer.M(this.onTabSelected) | composer.d(index);
                        Object onClick = composer.y();
                        // Reuse the remembered click callback unless the handler or the index changed
                        if (changed || onClick == Composer.Companion.b) {
                            // Each entry's callback captures that entry's index, the constant 4
                            // and the shared handler.
                            onClick = new TabSelectionCallback(index, 4, this.onTabSelected);
                            composer.r(onClick);
                        }
                        TextKt.ResourceText(PaddingKt.j(PaddingKt.h(PaddingKt.j(ClickableKt.b(background, null, ripple, true, role, (Function0) onClick, 8), 0.0f, Bit24ThemeKt.currentDimensions(composer).tabPadding, 0.0f, 0.0f, 13), Bit24ThemeKt.currentDimensions(composer).tabPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, Bit24ThemeKt.currentDimensions(composer).edgePadding, 7), titleRes, textStyle, tabColor, a_2.d(TextAlign.Companion, 3), 0, 0, composer, 0, 96);
                        // Advancing at the end keeps index equal to the current entry's position
                        // for the whole loop body, for example 0 for the first entry.
                        index = index2;
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
