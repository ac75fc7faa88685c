/*
 * Declares a Dagger Factory of OrdersHistoryViewModel, marked with Dagger's scope metadata,
 * qualifier metadata and DaggerGenerated annotations.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrdersHistoryViewModel_Factory implements Factory<OrdersHistoryViewModel> {
  @Override
  public OrdersHistoryViewModel get() {
    throw null;
  }
}
