/*
 * Implements Dagger's Factory interface for GoogleCodeViewModel. It keeps no provider fields, so
 * get() takes nothing from the graph.
 */
package com.cytario.security.presentation.pages.google_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GoogleCodeViewModel_Factory implements Factory<GoogleCodeViewModel> {
  @Override
  public final GoogleCodeViewModel get() {
    throw null;
  }
}
