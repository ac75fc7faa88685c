/*
 * Declares the Dagger Factory type that the generated graph looks up for
 * LitePriceFilterBottomSheetViewModel; its only member is the Factory get method.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LitePriceFilterBottomSheetViewModel_Factory implements Factory<LitePriceFilterBottomSheetViewModel> {
  @Override
  public LitePriceFilterBottomSheetViewModel get() {
    throw null;
  }
}
