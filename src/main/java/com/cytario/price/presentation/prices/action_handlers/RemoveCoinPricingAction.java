/*
 * Removes one CoinPricing from the prices screen model held by the view model and reports the
 * result as a StickyState.Success. The model is changed in place, so the value read after removal
 * is that same model, now missing the pricing; kind 0 and any other kind run the same steps.
 */
package com.cytario.price.presentation.prices.action_handlers;

import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.price.presentation.prices.PricesScreenUiModel;
import com.cytario.price.presentation.prices.PricesScreenViewModel;
import com.cytario.services.lite.otc.domain.entity.CoinPricing;

import kotlin.jvm.functions.Function0;

public final class RemoveCoinPricingAction implements Function0<StickyState<?>> {
   public final int kind;
   public final PricesScreenViewModel viewModel;
   public final CoinPricing pricing;

   public RemoveCoinPricingAction(PricesScreenViewModel viewModel, CoinPricing pricing, int kind) {
      super();
      this.kind = kind;
      this.viewModel = viewModel;
      this.pricing = pricing;
   }

   /**
    * If the flow holds no model, nothing is removed and the result is a Success wrapping null.
    */
   public final StickyState<?> invoke() {
      switch (this.kind) {
         case 0: {
            BaseViewModel baseViewModel = this.viewModel;
            PricesScreenUiModel model = (PricesScreenUiModel) baseViewModel.getResourceFlow().getValue();
            if (model != null) {
               model.coinPricings.remove(this.pricing);
            }
            // Reads the flow value again after removal rather than reusing model, so the wrapped
            // value is whatever the flow holds at that moment.
            return new StickyState.Success<>(baseViewModel.getResourceFlow().getValue());
         }
         default: {
            BaseViewModel baseViewModel = this.viewModel;
            PricesScreenUiModel model = (PricesScreenUiModel) baseViewModel.getResourceFlow().getValue();
            if (model != null) {
               model.coinPricings.remove(this.pricing);
            }
            // Same as kind 0: for example, a model with pricings A, B and C and pricing B gives a
            // Success wrapping the model with A and C.
            return new StickyState.Success<>(baseViewModel.getResourceFlow().getValue());
         }
      }
   }
}
