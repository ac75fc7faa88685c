/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call with no inputs, plus an
 * empty nested InstanceHolder class that holds no state.
 */
package com.cytario.auth.presentation.register.screen.set_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterSetPasswordScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
