/*
 * Dagger Factory declared for MarginOpenOrdersTabViewModel. A call to get() never returns an
 * instance, because throwing null raises NullPointerException.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginOpenOrdersTabViewModel_Factory implements Factory<MarginOpenOrdersTabViewModel> {
  @Override
  public final MarginOpenOrdersTabViewModel get() {
    throw null;
  }
}
