/*
 * Dagger Factory for the KeyModule's Boolean binding. Its get method returns Boolean.TRUE on every
 * call, and the nested InstanceHolder class has no members.
 */
package com.cytario.user.presentation.phoneCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneCallScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
