/*
 * Dagger factory for the key module's Boolean binding for ConfirmOrderScreenViewModel, with
 * activity-retained scope metadata and no qualifier.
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
public final class ConfirmOrderScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Each call returns the shared Boolean.TRUE constant, so nothing new is boxed.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
