/*
 * Dagger factory type for ConfirmMobileScreenViewModel, carrying the scope, qualifier and
 * generated markers that Dagger reads when wiring its bindings.
 */
package com.cytario.auth.presentation.confirmMobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmMobileScreenViewModel_Factory implements Factory<ConfirmMobileScreenViewModel> {
  @Override
  public ConfirmMobileScreenViewModel get() {
    throw null;
  }
}
