/*
 * Lazy map key holder for the key module's provide entry, tied to InvestmentResultViewModel
 * through the declared type of keepFieldType, with keyId fixed at 0.
 */
package com.cytario.dual_investment.presentation.invsetmentResult;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InvestmentResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static InvestmentResultViewModel keepFieldType;

  public static final int keyId = 0;
}
