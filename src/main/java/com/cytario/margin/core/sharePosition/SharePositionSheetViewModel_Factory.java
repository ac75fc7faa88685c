/*
 * Declares the Dagger Factory type for SharePositionSheetViewModel, annotated with Dagger's
 * DaggerGenerated, QualifierMetadata and ScopeMetadata markers; it holds no dependencies.
 */
package com.cytario.margin.core.sharePosition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SharePositionSheetViewModel_Factory implements Factory<SharePositionSheetViewModel> {
  @Override
  public final SharePositionSheetViewModel get() {
    throw null;
  }
}
