/*
 * Dagger factory for a Boolean whose get returns Boolean.TRUE on every call, using no inputs and
 * holding no state; InstanceHolder is an empty nested class.
 */
package com.cytario.club.presentation.tab.award;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AwardTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
