/*
 * Dagger factory for the key module's Boolean provision, which reports that UpdateEmailViewModel
 * has a key-module entry.
 */
package com.cytario.security.presentation.pages.update_email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Every call returns the shared Boolean.TRUE constant, so the factory keeps no state between
    // calls.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
