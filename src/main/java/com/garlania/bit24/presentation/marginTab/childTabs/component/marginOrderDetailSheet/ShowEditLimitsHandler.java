/*
 * Callback that, given a UI model whose order details hold a margin order, sends
 * ShowEditLimitsSheet with that order to the view model; otherwise it does nothing before
 * returning Unit.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet;

import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowEditLimitsHandler implements Function0 {
   public final MarginOrderDetailUiModel uiModel;
   public final MarginOrderDetailViewModel viewModel;

   public ShowEditLimitsHandler(MarginOrderDetailUiModel uiModel, MarginOrderDetailViewModel viewModel) {
      this.uiModel = uiModel;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // orderDetails is read without a null check, so the UI model must already hold details; only
      // a null marginOrder is tolerated.
      MarginOrder order = this.uiModel.orderDetails.marginOrder;
      if (order != null) {
         MarginOrderDetailUiAction.ShowEditLimitsSheet sheet = new MarginOrderDetailUiAction.ShowEditLimitsSheet(order);
         this.viewModel.onAction(sheet);
      }

      return Unit.INSTANCE;
   }
}
