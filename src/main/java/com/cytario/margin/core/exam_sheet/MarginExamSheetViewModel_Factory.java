/*
 * Dagger Factory declared for MarginExamSheetViewModel, carrying Dagger's generated, qualifier and
 * scope metadata annotations; get is its only member.
 */
package com.cytario.margin.core.exam_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MarginExamSheetViewModel_Factory implements Factory<MarginExamSheetViewModel> {
  @Override
  public MarginExamSheetViewModel get() {
    throw null;
  }
}
