/*
 * Declares the Dagger Factory for RegisterUpdateUserInfoScreenViewModel, carrying empty scope and
 * qualifier metadata annotations, which the dependency graph asks through get.
 */
package com.cytario.auth.presentation.register.screen.update_user_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterUpdateUserInfoScreenViewModel_Factory implements Factory<RegisterUpdateUserInfoScreenViewModel> {
  @Override
  public RegisterUpdateUserInfoScreenViewModel get() {
    throw null;
  }
}
