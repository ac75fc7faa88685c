/*
 * Dagger Factory typed to LoginEditBaseInfoScreenViewModel, with get as its only provision method.
 * Its scope and qualifier metadata annotations carry no values.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginEditBaseInfoScreenViewModel_Factory implements Factory<LoginEditBaseInfoScreenViewModel> {
  @Override
  public LoginEditBaseInfoScreenViewModel get() {
    throw null;
  }
}
