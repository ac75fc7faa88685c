/*
 * Dagger Factory of Boolean for the edit-base-info view model's key module. get returns
 * Boolean.TRUE on every call, and the nested InstanceHolder class declares no members.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginEditBaseInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
