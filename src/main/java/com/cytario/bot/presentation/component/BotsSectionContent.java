/*
 * Shared restart lambda for nine composables from different features, each taking a modifier, a
 * title string and a value string. The variant chosen at construction picks which one invoke
 * calls, using the captured arguments and the given Composer. Each branch computes its own changed
 * flags, and the constructor's changed argument is never stored.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.details.smart_rebalance.components.AssetsDetailsSheetContentKt;
import com.cytario.margin.presentation.leverageChooserSheet.component.LeverageFAQItemKt;
import com.cytario.market_detail.presentation.component.ProEachMarketSingleOrderTypeSectionKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.component.HistoryDetailItemKt;
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginAssetItemKt;
import com.cytario.pages.presentation.calculator.component.ProMarketItemKt;
import com.cytario.wallet.presentation.smallBalance.component.AssetsItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes one of several two-text composables; the variant selects which one. */
public final class BotsSectionContent implements Function2 {
  /**
   * Values 0 through 7 each pick a fixed composable; any other value, negative or above 7, goes to
   * CoinIconPair.
   */
  public final int variant;
  public final Modifier modifier;
  public final String title;
  public final String value;

  /**
   * The argument order starts with changed and then variant, unlike the field order, and changed
   * is dropped.
   */
  public BotsSectionContent(int changed, int variant, Modifier modifier, String title, String value) {
    this.variant = variant;
    this.modifier = modifier;
    this.title = title;
    this.value = value;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The variant is copied to a local before the casts. The Integer in obj2 is unboxed, but its
    // value is ignored.
    int variant = this.variant;
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    switch (variant) {
      case 0:
        // Only this branch passes 7 rather than 1 to updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
        BotTextFieldKt.LabelWithTooltip(this.modifier, title, value, composer, $changed);
        break;
      case 1:
        // From here on every branch passes 1 to updateChangedFlags.
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
        CountDownKt.CountDownUnit(this.modifier, title, value, composer, $changed2);
        break;
      case 2:
        int $changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
        MarginAssetItemKt.MarginAssetRow(this.modifier, title, value, composer, $changed3);
        break;
      case 3:
        int $changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
        LeverageFAQItemKt.LeverageFAQItem(this.modifier, title, value, composer, $changed4);
        break;
      case 4:
        int $changed5 = RecomposeScopeImplKt.updateChangedFlags(1);
        AssetsDetailsSheetContentKt.LastPriceRow(this.modifier, title, value, composer, $changed5);
        break;
      case 5:
        int $changed6 = RecomposeScopeImplKt.updateChangedFlags(1);
        ProEachMarketSingleOrderTypeSectionKt.SingleOrderTypeSection(this.modifier, title, value, composer, $changed6);
        break;
      case 6:
        int $changed7 = RecomposeScopeImplKt.updateChangedFlags(1);
        AssetsItemKt.LabeledValueRow(this.modifier, title, value, composer, $changed7);
        break;
      case 7:
        int $changed8 = RecomposeScopeImplKt.updateChangedFlags(1);
        HistoryDetailItemKt.HistoryDetailItem(this.modifier, title, value, composer, $changed8);
        break;
      default:
        // Reached for variant 8 and for any value outside 0 to 7, such as 12 or -1.
        int $changed9 = RecomposeScopeImplKt.updateChangedFlags(1);
        ProMarketItemKt.CoinIconPair(this.modifier, title, value, composer, $changed9);
        break;
    }
    return Unit.INSTANCE;
  }
}
