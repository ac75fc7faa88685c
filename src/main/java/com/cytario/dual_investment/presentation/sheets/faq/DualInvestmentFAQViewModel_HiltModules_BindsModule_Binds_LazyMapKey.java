/*
 * Lazy map key holder for the FAQ view model's binds entry; the declared type of keepFieldType
 * names DualInvestmentFAQViewModel, and keyId is 0.
 */
package com.cytario.dual_investment.presentation.sheets.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DualInvestmentFAQViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DualInvestmentFAQViewModel keepFieldType;

  public static final int keyId = 0;
}
