/*
 * Composable callback for the asset section that takes a Composer and a changed-flags Integer.
 * Which body runs depends on kind, which is fixed by the constructor used. Kind 0 reads colours
 * and padding from the current theme and passes the selected tab index, a remembered draw value
 * and two lambdas to TabRowKt.a; the lambdas are built from the asset type, the asset list and the
 * reducer state. Kind 1 calls assetsSection again with the same three values, and both kinds
 * return Unit.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import com.cytario.bot.presentation.home.ComposeContentLambda;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabStateReducer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AssetsTabRowLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final AssetType assetType;
    public final List assets;
    public final WalletOverviewTabStateReducer state;

    /**
     * The three-argument form always yields kind 0, the tab-row body.
     */
    public AssetsTabRowLambda(AssetType assetType, List assets, WalletOverviewTabStateReducer state) {
        this.kind = 0;
        this.assetType = assetType;
        this.assets = assets;
        this.state = state;
    }

    /**
     * The trailing int is ignored; this form always yields kind 1, the body that calls
     * assetsSection.
     */
    public /* synthetic */ AssetsTabRowLambda(AssetType assetType, List assets, WalletOverviewTabStateReducer state, int i) {
        this.kind = 1;
        this.assetType = assetType;
        this.assets = assets;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        WalletOverviewTabStateReducer state = this.state;
        List assets = this.assets;
        AssetType assetType = this.assetType;
        switch (i) {
            case 0:
                // Draws the tab row for the asset sections
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The check receives the low bit of the flags and whether the low two bits differ
                // from 2. For example, flags 2 give false as the second argument and flags 3 give
                // true. When the check fails, the group is skipped instead of drawn.
                if (composer.q(1 & intValue, (intValue & 3) != 2)) {
                    DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = Bit24ThemeKt.LocalDarkMode;
                    long color = Bit24Theme.currentColorSystem(composer).tabRowDrawColor;
                    Modifier.Companion companion = Modifier.Companion;
                    boolean e = composer.changed(color);
                    Object rememberedValue = composer.rememberedValue();
                    // The draw value is rebuilt only when the colour has changed or nothing is
                    // remembered yet, so recompositions with the same colour reuse the stored
                    // object.
                    if (e || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new androidx.compose.foundation.text.c(11, color);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier modifier = DrawModifierKt.b(companion, (Function1) rememberedValue);
                    int selectedIndex = assetType.tabIndex;
                    long indicatorColor = Bit24Theme.currentColorSystem(composer).tabRowContainer;
                    float spacing = Bit24ThemeKt.currentProDimensions(composer).tabRowEdgePadding;
                    ComposableLambdaImpl tabContent = ComposableLambdaKt.c(1443533296, composer, new com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsComposables(assetType, 14));
                    ComposableLambdaImpl indicatorContent = ComposableLambdaKt.c(129736688, composer, new ComposeContentLambda(27, assets, state));
                    // Arguments go by position: the asset type's tabIndex, the modifier, the
                    // tabRowContainer colour, 0L, the edge padding, the first lambda, the
                    // ComposableSingletons$AssetsSectionKt value, the second lambda, then the
                    // composer and two fixed ints.
                    TabRowKt.a(selectedIndex, modifier, indicatorColor, 0L, spacing, tabContent, ComposableSingletons$AssetsSectionKt.b, indicatorContent, composer, 14352384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Recomposes the whole assets section
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are not used; changed flags are recomputed from 1 before the
                // call.
                AssetsSectionKt.assetsSection(assetType, assets, state, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
