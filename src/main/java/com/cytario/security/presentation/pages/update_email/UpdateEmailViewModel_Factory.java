/*
 * Dagger-generated factory that Hilt calls through the Factory interface's get method whenever it
 * needs an UpdateEmailViewModel instance.
 */
package com.cytario.security.presentation.pages.update_email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateEmailViewModel_Factory implements Factory<UpdateEmailViewModel> {
  @Override
  public UpdateEmailViewModel get() {
    throw null;
  }
}
