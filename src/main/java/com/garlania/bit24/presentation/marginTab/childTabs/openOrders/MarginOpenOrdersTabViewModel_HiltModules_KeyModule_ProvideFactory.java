/*
 * Dagger Factory of Boolean for the open-orders view model's key module. Its get() has no inputs
 * and returns Boolean.TRUE on every call, and InstanceHolder has no members.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginOpenOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
