/*
 * Dagger factory for OrdersHistoryViewModel. Each get() call builds a new instance with the
 * no-argument constructor, so no instance is shared through this factory.
 */
package com.garlania.bit24.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrdersHistoryViewModel_Factory implements Factory<OrdersHistoryViewModel> {
  public static final class InstanceHolder {
  }

  @Override
  public OrdersHistoryViewModel get() {
    return new OrdersHistoryViewModel();
  }
}
