/*
 * Provides a Boolean for the OpenOrdersTabViewModel key module: get reads no state and returns
 * Boolean.TRUE on every call, so each caller gets the same boxed value. The nested InstanceHolder
 * has no members.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OpenOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @SuppressWarnings("KotlinInternal")
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
