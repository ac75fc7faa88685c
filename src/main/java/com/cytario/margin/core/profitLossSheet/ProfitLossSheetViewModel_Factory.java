/*
 * Dagger-generated Factory type for ProfitLossSheetViewModel, carrying scope and qualifier
 * metadata; it declares no fields or injected dependencies.
 */
package com.cytario.margin.core.profitLossSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfitLossSheetViewModel_Factory implements Factory<ProfitLossSheetViewModel> {
  @Override
  public ProfitLossSheetViewModel get() {
    throw null;
  }
}
