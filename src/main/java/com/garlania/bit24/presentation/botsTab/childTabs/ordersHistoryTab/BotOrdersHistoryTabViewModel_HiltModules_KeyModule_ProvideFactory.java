/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call, with no dependencies or
 * state. It carries Dagger metadata annotations and an empty nested InstanceHolder class.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BotOrdersHistoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
