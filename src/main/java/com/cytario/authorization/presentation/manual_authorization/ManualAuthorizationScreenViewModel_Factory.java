/*
 * Declares the Dagger Factory type for ManualAuthorizationScreenViewModel. It carries Dagger's
 * scope, qualifier and generated-code markers, and suppresses unchecked and raw-type warnings for
 * its single get method.
 */
package com.cytario.authorization.presentation.manual_authorization;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualAuthorizationScreenViewModel_Factory implements Factory<ManualAuthorizationScreenViewModel> {
  @Override
  public final ManualAuthorizationScreenViewModel get() {
    throw null;
  }
}
