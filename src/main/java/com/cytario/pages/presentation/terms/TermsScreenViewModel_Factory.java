/*
 * Declares a Dagger Factory typed to TermsScreenViewModel; the class has no fields or constructor
 * parameters, so get() has no injected dependencies to build from.
 */
package com.cytario.pages.presentation.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
    }
)
public final class TermsScreenViewModel_Factory implements Factory<TermsScreenViewModel> {
  @Override
  public TermsScreenViewModel get() {
    throw null;
  }
}
