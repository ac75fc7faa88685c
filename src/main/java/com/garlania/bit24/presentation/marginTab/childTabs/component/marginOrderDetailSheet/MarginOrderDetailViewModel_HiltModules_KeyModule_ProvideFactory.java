/*
 * Dagger Factory of Boolean for the MarginOrderDetailViewModel key module. Its get() takes no
 * input and returns Boolean.TRUE on every call, and InstanceHolder declares no members.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
