/*
 * Dagger Factory type bound to TermsAndAprsViewModel, the provider class through whose get()
 * method Dagger supplies that view model.
 */
package com.cytario.dual_investment.presentation.termsAndAprs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsAndAprsViewModel_Factory implements Factory<TermsAndAprsViewModel> {
  @Override
  public TermsAndAprsViewModel get() {
    throw null;
  }
}
