/*
 * Dagger Factory declared for ConsentSheetViewModel, carrying Dagger's generated, qualifier and
 * scope metadata annotations; get is its only member.
 */
package com.cytario.margin.core.consentSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConsentSheetViewModel_Factory implements Factory<ConsentSheetViewModel> {
  @Override
  public ConsentSheetViewModel get() {
    throw null;
  }
}
