/*
 * Declares a Dagger Factory for GoogleSupportCodeViewModel, marked as Dagger-generated and
 * carrying empty scope and qualifier metadata annotations.
 */
package com.cytario.security.presentation.pages.google_support_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleSupportCodeViewModel_Factory implements Factory<GoogleSupportCodeViewModel> {
  @Override
  public GoogleSupportCodeViewModel get() {
    throw null;
  }
}
