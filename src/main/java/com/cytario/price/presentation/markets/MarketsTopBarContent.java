/*
 * Composable lambda that draws the markets top bar from a nullable MarketsUiModel. With no model
 * it only calls composer.N with one key; with a model it uses another key, starts an effect keyed
 * on isSearchingInFocus and remembers four callbacks bound to the view model or the focus manager.
 * It passes those callbacks, the search flag and the query to MarketsTopBar. Both branches end
 * with composer.H.
 */
package com.cytario.price.presentation.markets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MarketsTopBarContent implements Function3 {
  public final FocusManager focusManager;
  public final MarketsViewModel viewModel;

  public MarketsTopBarContent(FocusManager focusManager, MarketsViewModel marketsViewModel) {
    this.focusManager = focusManager;
    this.viewModel = marketsViewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    MarketsUiModel marketsUiModel = (MarketsUiModel) obj;
    Composer composer = (Composer) obj2;
    ((Number) obj3).intValue();
    if (marketsUiModel == null) {
      composer.N(1097093992);
    } else {
      composer.N(1097093993);
      // The flag is read here as a boxed Boolean for the effect key and again below as a plain
      // boolean for the bar.
      Boolean bool = marketsUiModel.isSearchingInFocus;
      // Each callback is remembered and only recreated when its inputs change.
      boolean A = composer.A(marketsUiModel) |
              composer.A(this.focusManager);
      FocusManager focusManager = this.focusManager;
      Object rememberedValue = composer.y();
      Object obj4 = Composer.Companion.b;
      if (A || rememberedValue == obj4) {
        // The effect body gets both the model and the focus manager, and is rebuilt when either
        // check reports a change.
        rememberedValue = new MarketsScreenKt$MarketsScreen$4$1$1$1(marketsUiModel, focusManager, null);
        composer.r(rememberedValue);
      }
      EffectsKt.e(composer, bool, (Function2) rememberedValue);
      boolean z = marketsUiModel.isSearchingInFocus;
      String str = marketsUiModel.searchQuery;
      boolean A2 = composer.A(viewModel);
      MarketsViewModel marketsViewModel = viewModel;
      Object rememberedValue2 = composer.y();
      if (A2 || rememberedValue2 == obj4) {
        // MarketsCallbacks with kind 1 becomes the bar's first Function1 argument.
        rememberedValue2 = new MarketsCallbacks(marketsViewModel, 1);
        composer.r(rememberedValue2);
      }
      Function1 function1 = (Function1) rememberedValue2;
      boolean A3 = composer.A(focusManager) |
              composer.A(marketsViewModel);
      Object rememberedValue3 = composer.y();
      if (A3 || rememberedValue3 == obj4) {
        // Kind 2 of MarketsStateCallback clears focus on this focus manager and then sends
        // CancelSearch.
        rememberedValue3 = new MarketsStateCallback(this.focusManager, marketsViewModel, 2);
        composer.r(rememberedValue3);
      }
      Function0 function0 = (Function0) rememberedValue3;
      boolean A4 = composer.A(marketsViewModel);
      Object rememberedValue4 = composer.y();
      if (A4 || rememberedValue4 == obj4) {
        // Kind 0 of MarketsActionCallback sends OpenFilterSheet to the view model.
        rememberedValue4 = new MarketsActionCallback(marketsViewModel, 0);
        composer.r(rememberedValue4);
      }
      Function0 function02 = (Function0) rememberedValue4;
      boolean A5 = composer.A(marketsViewModel);
      Object rememberedValue5 = composer.y();
      if (A5 || rememberedValue5 == obj4) {
        // MarketsCallbacks with kind 2 becomes the bar's last Function1 argument.
        rememberedValue5 = new MarketsCallbacks(marketsViewModel, 2);
        composer.r(rememberedValue5);
      }
      MarketsTopBarKt.MarketsTopBar(z, str, function1, function0, function02, (Function1) rememberedValue5, composer, 0);
    }
    composer.H();
    return Unit.INSTANCE;
  }
}
