/*
 * Composable function object whose role is fixed by the constructor used. With kind 0 it builds
 * the coin info tab row body for the captured selected ProCoinInfoTab and hands the pieces to
 * TabRowKt.a. With any other kind it calls CoinInfoTabRowKt.CoinInfoTabRow again with the same
 * captured modifier, tab, list and callback.
 */
package com.cytario.spot_trade.components;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.security.presentation.pages.filter_address.TabIndicatorLambda;
import com.cytario.spot_trade.core.ProCoinInfoTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoinInfoTabRowLambda implements Function2<Composer, Integer, Unit> {
  /**
   * Chooses the branch in invoke: 0 for the tab row body, any other value for the CoinInfoTabRow
   * call; a constructor sets it once.
   */
  public final int kind;

  public final Modifier modifier;

  public final ProCoinInfoTab tab;

  public final List<ProCoinInfoTab> tabs;

  public final Function1<ProCoinInfoTab, Unit> onTabSelected;

  /**
   * Sets kind 1, so invoke calls CoinInfoTabRow again with flags from updateChangedFlags(3079).
   */
  public CoinInfoTabRowLambda(Modifier modifier, ProCoinInfoTab tab, List<ProCoinInfoTab> tabs,
      Function1<ProCoinInfoTab, Unit> onTabSelected, int changed) {
    kind = 1;
    this.modifier = modifier;
    this.tab = tab;
    this.tabs = tabs;
    this.onTabSelected = onTabSelected;
  }

  @Override
  public final Unit invoke(Composer $composer, Integer $changed) {
    switch (kind) {
      case 0:
        {
          int intValue = $changed;
          // Passes bit 0 of $changed and whether its low two bits differ from 2, e.g. $changed 2
          // gives (0, false) and 3 gives (1, true); when q returns false, F runs instead of the
          // body.
          if ($composer.q(intValue & 1, (intValue & 3) != 2)) {
            ProCoinInfoTab selected = tab;
            // The selected position given to TabRowKt.a is the tab's own index field, not a lookup
            // in tabs.
            int selectedIndex = selected.index;
            DynamicProvidableCompositionLocal themeLocal = Bit24ThemeKt.LocalTheme;
            long containerColor = Bit24Theme.getColors($composer).tabRowColor;
            float edgePadding = Bit24ThemeKt.getDimens($composer).tabRowEdgePadding;
            long contentColor = Bit24Theme.getColors($composer).tabRowColor;
            // Both lambdas capture the selected tab; the tabs lambda also captures the full list
            // and onTabSelected.
            ComposableLambdaImpl indicator = ComposableLambdaKt.c(-497156430, $composer,
                new TabIndicatorLambda(selected, 1));
            ComposableLambdaImpl tabsContent = ComposableLambdaKt.c(-201903950, $composer,
                new CoinInfoTabsLambda(tabs, selected, onTabSelected));
            TabRowKt.a(selectedIndex, modifier, containerColor, contentColor, edgePadding, indicator,
                ComposableSingletons$CoinInfoTabRowKt.divider, tabsContent, $composer, 14352384, 0);
          } else {
            $composer.F();
          }
          return Unit.INSTANCE;
        }
      default:
        {
          // Flags here come from a fixed value rather than $changed; the captured arguments are
          // passed on unchanged.
          int flags = RecomposeScopeImplKt.updateChangedFlags(3079);
          CoinInfoTabRowKt.CoinInfoTabRow(modifier, tab, tabs, onTabSelected, $composer, flags);
          return Unit.INSTANCE;
        }
    }
  }

  /**
   * Sets kind 0, the tab row body; putting tab before modifier tells this overload apart from the
   * kind 1 constructor.
   */
  public CoinInfoTabRowLambda(ProCoinInfoTab tab, Modifier modifier, List<ProCoinInfoTab> tabs,
      Function1<ProCoinInfoTab, Unit> onTabSelected) {
    kind = 0;
    this.tab = tab;
    this.modifier = modifier;
    this.tabs = tabs;
    this.onTabSelected = onTabSelected;
  }
}
