/*
 * Dagger-generated Factory declared for SpotOrderDetailSheetViewModel and marked with scope and
 * qualifier metadata annotations; get is its only member.
 */
package com.cytario.orders.core.spotOrderDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotOrderDetailSheetViewModel_Factory implements Factory<SpotOrderDetailSheetViewModel> {
  @Override
  public final SpotOrderDetailSheetViewModel get() {
    throw null;
  }
}
