/*
 * Draws the bank-account tab strip in Compose. Case 0 lays out a tab row aligned in its column,
 * coloured and elevated from the Bit24 theme. It uses a slot lambda as the indicator and a nested
 * instance of this class, with caseIndex 1, as the tab content. Any other caseIndex emits the two
 * tab items, card first and then IBAN. Both branches read selectedTabIndex from the same uiModel
 * and pass the same onTabSelected callback down, so a tap reaches whoever built the outer
 * instance.
 */
package com.cytario.bankCard.presentation.bank_account;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.bankCard.presentation.bank_account.component.TabItemKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// caseIndex 0: строка вкладок, иначе сами вкладки (карта и IBAN)
public final class BankAccountScreenTabsContent implements Function2 {

    public final int caseIndex;
    public final BankAccountScreenUiModel uiModel;
    public final Function1 onTabSelected;

    public BankAccountScreenTabsContent(BankAccountScreenUiModel uiModel, Function1 onTabSelected, int caseIndex) {
        this.caseIndex = caseIndex;
        this.uiModel = uiModel;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Function1 onTabSelected = this.onTabSelected;
        BankAccountScreenUiModel uiModel = this.uiModel;
        switch (caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The second argument is false only when the low two bits of changed equal 2.
                    // For example, changed 6 gives 6 & 3 = 2, while 0, 1 or 3 in those bits give
                    // true. When q returns false the branch calls F instead of drawing.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        Modifier.Companion companion = Modifier.Companion;
                        BiasAlignment.Horizontal alignment = Alignment.Companion.o;
                        Modifier modifier = ColumnScopeInstance.INSTANCE.align(companion, alignment);
                        DynamicProvidableCompositionLocal colorsLocal = Bit24ThemeKt.LocalColors;
                        long onPrimary = Bit24Theme.currentColorSystem(composer).onPrimary;
                        float tabRowElevation = Bit24ThemeKt.currentProDimensions(composer).tabRowElevation;
                        int selectedTabIndex = uiModel.selectedTabIndex;
                        // The indicator slot is a BankAccountScreenSlotLambda with case 1 over the
                        // same model, wrapped as a composable lambda under a fixed key.
                        ComposableLambdaImpl indicator = ComposableLambdaKt.c(167912842, composer,
                                new BankAccountScreenSlotLambda(uiModel, 1));
                        // The tabs slot re-enters this class with caseIndex 1, so the default
                        // branch below draws the tab items inside this row.
                        ComposableLambdaImpl tabs = ComposableLambdaKt.c(-738404470, composer,
                                new BankAccountScreenTabsContent(uiModel, onTabSelected, 1));
                        // The row receives the model's selectedTabIndex, the aligned modifier, the
                        // theme's onPrimary colour and tabRowElevation read above, and a shared
                        // singleton lambda from ComposableSingletons.
                        TabRowKt.a(selectedTabIndex, modifier, onPrimary, 0L, tabRowElevation, indicator,
                                ComposableSingletons$BankAccountScreenKt.composableLambda1, tabs, composer, 14352384, 8);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        String cardTitle = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.bankCard);
                        // Card is tab 0 and IBAN is tab 1, so any other selectedTabIndex leaves
                        // both items unselected.
                        boolean cardSelected = uiModel.selectedTabIndex == 0;
                        // If M reports that onTabSelected changed, or y returns the Empty marker,
                        // a new click lambda is built and stored with r. Otherwise the object from
                        // y is reused across recompositions.
                        boolean cardCallbackChanged = composer.M(onTabSelected);
                        Object cardClick = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.b;
                        if (cardCallbackChanged || cardClick == empty) {
                            // Case 1 of BankAccountTabSelectLambda sends OnSelectedTab(0), which
                            // matches the card tab's index 0.
                            cardClick = new BankAccountTabSelectLambda(1, onTabSelected);
                            composer.r(cardClick);
                        }
                        TabItemKt.TabItem(0, composer, null, cardTitle, (Function0) cardClick, cardSelected);
                        String ibanTitle = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.ibanNumber);
                        boolean ibanSelected = uiModel.selectedTabIndex == 1;
                        boolean ibanCallbackChanged = composer.M(onTabSelected);
                        Object ibanClick = composer.y();
                        // The IBAN tab repeats the same check on its own slot, so each click
                        // object is cached separately.
                        if (ibanCallbackChanged || ibanClick == empty) {
                            // Case 0 of BankAccountTabSelectLambda sends OnSelectedTab(1), the
                            // IBAN tab.
                            ibanClick = new BankAccountTabSelectLambda(0, onTabSelected);
                            composer.r(ibanClick);
                        }
                        TabItemKt.TabItem(0, composer, null, ibanTitle, (Function0) ibanClick, ibanSelected);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
        }
    }
}
