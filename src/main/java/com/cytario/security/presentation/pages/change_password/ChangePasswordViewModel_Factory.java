/*
 * Declares a Dagger Factory typed to ChangePasswordViewModel, annotated as Dagger-generated with
 * scope and qualifier metadata markers read by the Dagger processor.
 */
package com.cytario.security.presentation.pages.change_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  @Override
  public final ChangePasswordViewModel get() {
    throw null;
  }
}
