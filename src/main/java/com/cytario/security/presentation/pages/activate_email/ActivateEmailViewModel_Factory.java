/*
 * Implements Dagger's Factory contract for ActivateEmailViewModel; get is the one method through
 * which the dependency graph asks this factory for that view model.
 */
package com.cytario.security.presentation.pages.activate_email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivateEmailViewModel_Factory implements Factory<ActivateEmailViewModel> {
  @Override
  public ActivateEmailViewModel get() {
    throw null;
  }
}
