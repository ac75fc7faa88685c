/*
 * Lazy map key holder for the InvestmentResultViewModel binds entry: the declared type of
 * keepFieldType ties it to the view model, and keyId is 0.
 */
package com.cytario.dual_investment.presentation.invsetmentResult;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InvestmentResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static InvestmentResultViewModel keepFieldType;

  public static final int keyId = 0;
}
