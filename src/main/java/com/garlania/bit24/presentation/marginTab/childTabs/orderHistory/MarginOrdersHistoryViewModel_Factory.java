/*
 * Declares a Dagger Factory for MarginOrdersHistoryViewModel with no fields or constructor
 * arguments, marked with Dagger's ScopeMetadata, QualifierMetadata and DaggerGenerated
 * annotations.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginOrdersHistoryViewModel_Factory implements Factory<MarginOrdersHistoryViewModel> {
  @Override
  public MarginOrdersHistoryViewModel get() {
    throw new NullPointerException();
  }
}
