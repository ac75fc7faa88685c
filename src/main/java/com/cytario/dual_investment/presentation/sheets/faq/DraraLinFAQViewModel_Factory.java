package com.cytario.dual_investment.presentation.sheets.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DraraLinFAQViewModel_Factory implements Factory<DraraLinFAQViewModel> {
  /**
   * Always throws; this factory never yields a view model instance.
   */
  @Override
  public final DraraLinFAQViewModel get() {
    throw null;
  }
}
