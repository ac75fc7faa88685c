/*
 * Dagger factory for OrderDetailsScreenViewModel, carrying Hilt's activity-retained scope metadata
 * and no qualifier; get is the Provider method Dagger calls for this view model.
 */
package com.cytario.trade.presentation.lite.order_details;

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
public final class OrderDetailsScreenViewModel_Factory implements Factory<OrderDetailsScreenViewModel> {
  @Override
  public OrderDetailsScreenViewModel get() {
    throw null;
  }
}
