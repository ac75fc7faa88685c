/*
 * Composable lambda, taking a Composer and an int flags value, that draws the prices filter sheet
 * for the markets screen. It reads the sort options and the selected option from the captured
 * MarketsUiModel and remembers two callbacks bound to the view model. It then hands these to
 * PricesFilterSheet, so the sheet shows the model's state and reports back through the view model.
 */
package com.cytario.price.presentation.markets;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.model.MarketSortOption;
import com.cytario.price.presentation.component.PricesFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class MarketsFilterSheetContent implements Function2 {
  public final MarketsUiModel uiModel;
  public final MarketsViewModel viewModel;

  public MarketsFilterSheetContent(MarketsUiModel uiModel, MarketsViewModel marketsViewModel) {
    this.uiModel = uiModel;
    this.viewModel = marketsViewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Only the low two bits of the flags are kept; the low bit and whether the value differs from
    // 2 decide between drawing the sheet and the else branch.
    int intValue = ((Number) obj2).intValue() & 3;
    if (composer.q(intValue & 1, intValue != 2)) {
      PersistentList persistentList = this.uiModel.priceSortingOptions;
      MarketSortOption marketSortOption = this.uiModel.selectedSortingOption;
      // Callbacks are remembered and only recreated when the view model changes.
      boolean A = composer.A(this.viewModel);
      MarketsViewModel marketsViewModel = this.viewModel;
      Object rememberedValue = composer.y();
      Object obj3 = Composer.Companion.b;
      if (A || rememberedValue == obj3) {
        // Kind 1 of MarketsActionCallback sends DismissFilterSheet; it becomes the sheet's
        // Function0 argument.
        rememberedValue = new MarketsActionCallback(marketsViewModel, 1);
        composer.r(rememberedValue);
      }
      Function0 function0 = (Function0) rememberedValue;
      boolean A2 = composer.A(this.viewModel);
      MarketsViewModel marketsViewModel2 = this.viewModel;
      Object rememberedValue2 = composer.y();
      if (A2 || rememberedValue2 == obj3) {
        // MarketsCallbacks with kind 3 becomes the sheet's Function1 argument.
        rememberedValue2 = new MarketsCallbacks(marketsViewModel2, 3);
        composer.r(rememberedValue2);
      }
      PricesFilterSheetKt.PricesFilterSheet(null, persistentList, marketSortOption, true, function0, null, null, (Function1) rememberedValue2, composer, 196608);
    } else {
      composer.F();
    }
    return Unit.INSTANCE;
  }
}
