/*
 * Supplies a Boolean through Dagger's Factory interface for the key module of
 * ClubMainScreenViewModel, and every get() call returns the same constant.
 */
package com.cytario.club.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubMainScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // The result does not depend on any state, so each call yields Boolean.TRUE.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
