/*
 * Dagger Factory typed to LoginConfirmPasswordScreenViewModel, with get as its only provision
 * method. Its scope and qualifier metadata annotations carry no values.
 */
package com.cytario.auth.presentation.login.screen.confirm_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginConfirmPasswordScreenViewModel_Factory implements Factory<LoginConfirmPasswordScreenViewModel> {
  @Override
  public LoginConfirmPasswordScreenViewModel get() {
    throw null;
  }
}
