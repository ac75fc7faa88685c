/*
 * Returns the shared Boolean.TRUE on each get call for ActivateEmailViewModel's key-module entry;
 * it keeps no state, so calls in any order give the same result.
 */
package com.cytario.security.presentation.pages.activate_email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivateEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
