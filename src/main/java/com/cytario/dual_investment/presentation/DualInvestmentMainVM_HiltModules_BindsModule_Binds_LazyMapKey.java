/*
 * Dagger map-key marker for the BindsModule binding, with ordinal 0 and a KeepFieldType static
 * field whose declared type is DualInvestmentMainVM.
 */
package com.cytario.dual_investment.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DualInvestmentMainVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int ordinal = 0;

  @KeepFieldType
  static DualInvestmentMainVM keepFieldType;
}
