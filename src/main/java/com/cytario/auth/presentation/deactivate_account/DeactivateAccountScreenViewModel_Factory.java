/*
 * Dagger factory type for DeactivateAccountScreenViewModel, carrying the scope, qualifier and
 * generated markers that Dagger reads when wiring the view model's bindings.
 */
package com.cytario.auth.presentation.deactivate_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeactivateAccountScreenViewModel_Factory implements Factory<DeactivateAccountScreenViewModel> {
  @Override
  public DeactivateAccountScreenViewModel get() {
    throw null;
  }
}
