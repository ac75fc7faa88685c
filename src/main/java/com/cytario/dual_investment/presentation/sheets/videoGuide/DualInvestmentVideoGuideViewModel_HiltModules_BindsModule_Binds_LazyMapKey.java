/*
 * Holds the lazy class key of DualInvestmentVideoGuideViewModel for the BindsModule map binding;
 * the @KeepFieldType field keeps that class referenced for code shrinkers.
 */
package com.cytario.dual_investment.presentation.sheets.videoGuide;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DualInvestmentVideoGuideViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifier = 0;

  @KeepFieldType
  static DualInvestmentVideoGuideViewModel keepFieldType;
}
