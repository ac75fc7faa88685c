/*
 * Dagger factory for the key module's Boolean binding tied to DeactivateAccountScreenViewModel.
 * Its get() always returns Boolean.TRUE, and the nested InstanceHolder declares no members.
 */
package com.cytario.auth.presentation.deactivate_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeactivateAccountScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
