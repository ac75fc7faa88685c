/*
 * Dagger Factory of Boolean whose get ignores all state and returns Boolean.TRUE; the nested
 * InstanceHolder class is empty.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpiredScoreTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns a shared constant, so every call hands back the same Boolean instance.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
