/*
 * A Dagger Factory of Boolean whose get returns Boolean.TRUE on every call and needs no
 * dependencies; its nested InstanceHolder class is empty.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginPositionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
