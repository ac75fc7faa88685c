/*
 * Dagger factory for ConfirmOrderScreenViewModel, carrying Hilt's activity-retained scope metadata
 * and no qualifier; get is the Provider method Dagger calls for this view model.
 */
package com.cytario.trade.presentation.lite.confirm_order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConfirmOrderScreenViewModel_Factory implements Factory<ConfirmOrderScreenViewModel> {
  @Override
  public ConfirmOrderScreenViewModel get() {
    throw null;
  }
}
