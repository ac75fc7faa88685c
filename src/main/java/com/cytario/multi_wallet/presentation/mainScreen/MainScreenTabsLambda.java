/*
 * Composable lambda for the main screen's wallet tab row. Case 0 hands the selected index, theme
 * background and spacing to TabRowKt.a, along with a nested MainScreenTabsLambda for case 1. Case
 * 1 emits one clickable text item per entry of model.tabs. Each item's color is animated between
 * the theme's primary and secondary text colors, and a click runs a TabLambda for that position.
 */
package com.cytario.multi_wallet.presentation.mainScreen;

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

import com.cytario.core.domain.model.WalletType;
import com.cytario.core.ui.TextKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsComposables;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainScreenTabsLambda implements Function2 {
    /**
     * 0 builds the row and any other value builds the items; uiModel and viewModel are shared by
     * both branches and passed unchanged to the nested lambda.
     */
    public final int caseIndex;
    public final MultiWalletMainScreenUiModel uiModel;
    public final MultiWalletMainScreenViewModel viewModel;

    public MainScreenTabsLambda(int i, MultiWalletMainScreenUiModel multiWalletMainScreenUiModel, MultiWalletMainScreenViewModel multiWalletMainScreenViewModel) {
        this.caseIndex = i;
        this.uiModel = multiWalletMainScreenUiModel;
        this.viewModel = multiWalletMainScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Work is done only when composer.q returns true, given bit 0 of the flags and
                // whether the two low bits differ from 2; otherwise composer.F() runs and the
                // branch returns Unit.
                if (composer.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MultiWalletMainScreenUiModel model = this.uiModel;
                    MultiWalletMainScreenViewModel vm = this.viewModel;
                    int selectedIndex = model.selectedTab.index;
                    DynamicProvidableCompositionLocal colorLocal = Bit24ThemeKt.LocalColorSystem;
                    // The nested MainScreenTabsLambda(1, model, vm) and a
                    // TermsAndAprsComposables(model, 9) lambda are each wrapped by
                    // ComposableLambdaKt.c, so both read the same model snapshot.
                    TabRowKt.a(selectedIndex, null, Bit24Theme.currentColorSystem(composer).tabRowBackground, 0L, Bit24ThemeKt.currentProDimensions(composer).verticalSpacing, ComposableLambdaKt.c(1016441124, composer, new TermsAndAprsComposables(model, 9)), ComposableSingletons$MultiWalletMainScreenContainerKt.dividerLambda, ComposableLambdaKt.c(2061523748, composer, new MainScreenTabsLambda(1, model, vm)), composer, 14352384, 10);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer2.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    MultiWalletMainScreenUiModel model2 = this.uiModel;
                    MultiWalletMainScreenViewModel vm2 = this.viewModel;
                    intValue = 0;
                    for (Object obj3 : model2.tabs) {
                        int i = intValue + 1;
                        if (intValue < 0) {
                            CollectionsKt.n0();
                            throw null;
                        }
                        WalletType walletType = (WalletType) obj3;
                        long tabColor;
                        // Example: with selectedTab.index 1, the item at position 1 takes
                        // textPrimary and every other item takes textSecondary; composer2.N gets a
                        // different key in each branch and composer2.H follows either one.
                        if (model2.selectedTab.index == intValue) {
                            composer2.N(1866531763);
                            DynamicProvidableCompositionLocal colorLocal = Bit24ThemeKt.LocalColorSystem;
                            tabColor = Bit24Theme.currentColorSystem(composer2).textPrimary;
                        } else {
                            composer2.N(1866532533);
                            DynamicProvidableCompositionLocal colorLocal = Bit24ThemeKt.LocalColorSystem;
                            tabColor = Bit24Theme.currentColorSystem(composer2).textSecondary;
                        }
                        composer2.H();
                        // The chosen color goes to SingleValueAnimationKt.a with the label
                        // "tabColor"; the text color used below is read from the State it returns.
                        State animatedColor = SingleValueAnimationKt.a(tabColor, null, "tabColor", composer2, 384, 10);
                        // The title comes from the ordinal of the WalletType at this position: 0
                        // overall_view, 1 main_wallet, 2 trading_bots, 3 margin, 4 investment. Any
                        // other ordinal throws NoWhenBranchMatchedException, so a tab whose
                        // ordinal is 3 is labelled R.string.margin.
                        int ordinal = ((WalletType) model2.tabs.get(intValue)).ordinal();
                        int titleRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            throw new NoWhenBranchMatchedException(0);
                                        }
                                        titleRes = ir.myter.bit24.R.string.investment;
                                    } else {
                                        titleRes = ir.myter.bit24.R.string.margin;
                                    }
                                } else {
                                    titleRes = ir.myter.bit24.R.string.trading_bots;
                                }
                            } else {
                                titleRes = ir.myter.bit24.R.string.main_wallet;
                            }
                        } else {
                            titleRes = ir.myter.bit24.R.string.overall_view;
                        }
                        TextStyle labelStyle = Bit24ThemeKt.currentTypography(composer2).labelStyle;
                        long textColor = ((Color) animatedColor.getValue()).a;
                        // The item modifier starts from Modifier.Companion passed through ClipKt.a
                        // with a rounded corner shape sized by the theme's cornerRadius.
                        Modifier modifier = ClipKt.a(Modifier.Companion, RoundedCornerShapeKt.a(Bit24ThemeKt.currentProDimensions(composer2).cornerRadius));
                        IndicationNodeFactory ripple = RippleKt.a(7, 0L);
                        Role role = new Role(4);
                        int index = intValue;
                        // The handler is rebuilt when composer2.A or composer2.d report a change
                        // in the view model, the model or this position; index pins the position
                        // for this item while intValue keeps advancing.
                        boolean changed = composer2.A(vm2) | composer2.A(model2) | composer2.d(index);
                        Object onClick = composer2.y();
                        // Reuse the remembered click handler unless its inputs changed
                        if (changed || onClick == Composer.Companion.b) {
                            // Each TabLambda captures its own position, so clicking the third item
                            // sends OnChangeTab with model.tabs.get(2).
                            onClick = new TabLambda(index, model2, vm2);
                            composer2.r(onClick);
                        }
                        // ClickableKt.b combines the modifier with the ripple, the role and the
                        // remembered handler. Three PaddingKt calls then take the theme's
                        // horizontal and vertical spacing, and ResourceText gets titleRes,
                        // labelStyle and the animated color.
                        TextKt.ResourceText(PaddingKt.j(PaddingKt.h(PaddingKt.j(ClickableKt.b(modifier, null, ripple, true, role, (Function0) onClick, 8), 0.0f, Bit24ThemeKt.currentProDimensions(composer2).horizontalSpacing, 0.0f, 0.0f, 13), Bit24ThemeKt.currentProDimensions(composer2).horizontalSpacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, Bit24ThemeKt.currentProDimensions(composer2).verticalSpacing, 7), titleRes, labelStyle, textColor, androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), 0, 0, composer2, 0, 96);
                        // Advancing only after the item is emitted keeps intValue equal to the
                        // position used for its color, title and click.
                        intValue = i;
                    }
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
