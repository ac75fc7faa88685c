/*
 * Declares the Dagger Factory typed to RatingBottomSheetViewModel, carrying the scope and
 * qualifier metadata annotations that Dagger reads when it builds the view model bindings.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingBottomSheetViewModel_Factory implements Factory<RatingBottomSheetViewModel> {
  @Override
  public final RatingBottomSheetViewModel get() {
    throw null;
  }
}
