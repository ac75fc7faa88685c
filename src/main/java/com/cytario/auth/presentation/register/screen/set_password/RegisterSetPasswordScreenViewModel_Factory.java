/*
 * Declares the Dagger Factory for RegisterSetPasswordScreenViewModel, carrying empty scope and
 * qualifier metadata annotations, which the dependency graph asks through get.
 */
package com.cytario.auth.presentation.register.screen.set_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterSetPasswordScreenViewModel_Factory implements Factory<RegisterSetPasswordScreenViewModel> {
  @Override
  public RegisterSetPasswordScreenViewModel get() {
    throw null;
  }
}
