/*
 * Lazy map key holder for the FAQ key module's provide entry; keepFieldType names
 * DualInvestmentFAQViewModel by its type, and keyId stays 0.
 */
package com.cytario.dual_investment.presentation.sheets.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DualInvestmentFAQViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DualInvestmentFAQViewModel keepFieldType;

  public static final int keyId = 0;
}
