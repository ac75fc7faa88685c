/*
 * Dagger factory for the key module's Boolean binding for the lite price filter view model. Its
 * get method always returns Boolean.TRUE, which marks the key as present.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LitePriceFilterBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
